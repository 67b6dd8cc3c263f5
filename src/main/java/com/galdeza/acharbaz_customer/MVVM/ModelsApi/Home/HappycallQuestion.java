/*
 * Maps a JSON object keyed "1" to "6" onto six String fields, one per question. Only these six
 * keys are read: Gson ignores any other key, and any missing key leaves its field null.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home;

import com.google.gson.annotations.SerializedName;

public class HappycallQuestion {
    @SerializedName("1")
    private String mQuestion1;
    @SerializedName("2")
    private String mQuestion2;
    @SerializedName("3")
    private String mQuestion3;
    @SerializedName("4")
    private String mQuestion4;
    @SerializedName("5")
    private String mQuestion5;
    @SerializedName("6")
    private String mQuestion6;

    public String getmQuestion1() {
        return mQuestion1;
    }

    public void setmQuestion1(String mQuestion1) {
        this.mQuestion1 = mQuestion1;
    }

    public String getmQuestion2() {
        return mQuestion2;
    }

    public void setmQuestion2(String mQuestion2) {
        this.mQuestion2 = mQuestion2;
    }

    public String getmQuestion3() {
        return mQuestion3;
    }

    public void setmQuestion3(String mQuestion3) {
        this.mQuestion3 = mQuestion3;
    }

    public String getmQuestion4() {
        return mQuestion4;
    }

    public void setmQuestion4(String mQuestion4) {
        this.mQuestion4 = mQuestion4;
    }

    public String getmQuestion5() {
        return mQuestion5;
    }

    public void setmQuestion5(String mQuestion5) {
        this.mQuestion5 = mQuestion5;
    }

    public String getmQuestion6() {
        return mQuestion6;
    }

    public void setmQuestion6(String mQuestion6) {
        this.mQuestion6 = mQuestion6;
    }

}

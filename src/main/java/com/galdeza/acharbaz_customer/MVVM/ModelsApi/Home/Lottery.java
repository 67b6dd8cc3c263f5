/*
 * Holds the fields of both lottery shapes in one class: Gson fills whichever keys the JSON has and
 * leaves the rest at their defaults. In the Home block the result and message keys are absent, so
 * mResult stays false and mMessage null there, and only the setlottery reply makes them
 * meaningful.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Home's "lottery" block and also the whole reply of setlottery, which adds "result" and
 * "message".
 */
public class Lottery {

    @Expose
    @SerializedName("result")
    private boolean mResult;
    @Expose
    @SerializedName("message")
    private String mMessage;
    /**
     * The field is isenable while the key is "is_enable"; an absent key leaves it false.
     */
    @Expose
    @SerializedName("is_enable")
    private boolean isenable;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Score is text, not a number, so a caller that does arithmetic with it must parse it first.
     */
    @Expose
    @SerializedName("score")
    private String score;

    /**
     * Accessor names keep the m prefix of the fields, hence getmResult and getmMessage.
     */
    public boolean getmResult() {
        return mResult;
    }

    public void setmResult(boolean mResult) {
        this.mResult = mResult;
    }

    public String getmMessage() {
        return mMessage;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public boolean getIsenable() {
        return isenable;
    }

    public void setIsenable(boolean isenable) {
        this.isenable = isenable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}

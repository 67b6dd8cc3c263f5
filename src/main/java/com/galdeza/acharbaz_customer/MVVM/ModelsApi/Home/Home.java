/*
 * Models the response read into Home. It holds the user's name, family, score and credit as
 * Strings, a credit message, and nested sections: advertisement banner, offers, lottery,
 * happycall, top services, current service and a list of alerts. Gson builds the whole tree from
 * one JSON object, with each key named by @SerializedName. Any section missing from the JSON is
 * null, so callers check each one before use. A result flag and a message sit beside the data in
 * the same object.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Home {

    /**
     * Keys here are case-sensitive: "Name", "Score", "Credit" and "Family" start uppercase, while
     * the nested sections use lowercase or snake_case keys.
     */
    @SerializedName("Name")
    private String mName;
    @SerializedName("Score")
    private String mScore;
    @SerializedName("Credit")
    private String mCredit;
    @SerializedName("Family")
    private String mFamily;
    @SerializedName("advertisement_banner")
    private AdvertisementBanner mAdvertisementBanner;
    @SerializedName("offers")
    private Offers mOffers;
    @SerializedName("lottery")
    private Lottery mLottery;
    @SerializedName("happycall")
    private Happycall mHappycall;
    /**
     * An ArrayList filled from the "alert" JSON array; it is null, not empty, if the key is
     * absent.
     */
    @SerializedName("alert")
    private ArrayList<Alert> mAlert;
    @SerializedName("message_credit")
    private String mMessageCredit;
    @SerializedName("top_services")
    private TopServices mTopServices;
    @SerializedName("currentService")
    private CurrentService mCurrentService;
    /**
     * This is a boxed Boolean, so it is null when "result" is absent. Comparing it with
     * Boolean.TRUE avoids an unboxing NullPointerException.
     */
    @SerializedName("result")
    private Boolean result;
    @SerializedName("message")
    private String message;

    public AdvertisementBanner getAdvertisementBanner() {
        return mAdvertisementBanner;
    }

    public void setAdvertisementBanner(AdvertisementBanner data) {
        mAdvertisementBanner = data;
    }

    public ArrayList<Alert> getAlert() {
        return mAlert;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getAlert.
     */
    public void setmAlert(ArrayList<Alert> data) {
        mAlert = data;
    }

    public String getCredit() {
        return mCredit;
    }

    public void setCredit(String data) {
        mCredit = data;
    }

    public CurrentService getCurrentService() {
        return mCurrentService;
    }

    public void setCurrentService(CurrentService data) {
        mCurrentService = data;
    }

    public String getFamily() {
        return mFamily;
    }

    public void setFamily(String family) {
        mFamily = family;
    }

    public Happycall getHappycall() {
        return mHappycall;
    }

    public void setHappycall(Happycall data) {
        mHappycall = data;
    }

    public Lottery getLottery() {
        return mLottery;
    }

    public void setLottery(Lottery data) {
        mLottery = data;
    }

    public String getMessageCredit() {
        return mMessageCredit;
    }

    public void setMessageCredit(String s) {
        mMessageCredit = s;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Offers getOffers() {
        return mOffers;
    }

    public void setOffers(Offers data) {
        mOffers = data;
    }

    public String getScore() {
        return mScore;
    }

    public void setScore(String score) {
        mScore = score;
    }

    public TopServices getTopServices() {
        return mTopServices;
    }

    public void setTopServices(TopServices data) {
        mTopServices = data;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}

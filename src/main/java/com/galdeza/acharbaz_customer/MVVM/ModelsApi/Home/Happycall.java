/*
 * Carries the happycall block of the home payload. It holds the serviceman's name, id and avatar,
 * a job time, category, subcategory and ticket id as Strings, plus a favourite flag and a nested
 * HappycallQuestion set. Gson fills each field from its lowercase JSON key, and any absent key
 * leaves its field null.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Happycall {

    @SerializedName("servicemanname")
    @Expose
    private String serviceManName;
    @SerializedName("servicemanid")
    @Expose
    private String serviceManId;
    @SerializedName("servicemanavatar")
    @Expose
    private String serviceManAvatar;
    /**
     * Read from the key "jobtime"; the mixed-case field name has no effect on the mapping.
     */
    @SerializedName("jobtime")
    @Expose
    private String jobtIme;
    /**
     * This is a boxed Boolean, so it is null when "is_favourite" is missing. Unboxing it into a
     * boolean would then throw a NullPointerException.
     */
    @SerializedName("is_favourite")
    @Expose
    private Boolean isFavourite;
    /**
     * Holds the nested "questions" object, whose numbered keys HappycallQuestion maps one by one.
     */
    @SerializedName("questions")
    @Expose
    private HappycallQuestion mQuestions;
    @SerializedName("cat")
    @Expose
    private String cat;
    @SerializedName("subcat")
    @Expose
    private String subcat;
    @SerializedName("ticketid")
    @Expose
    private String ticketid;

    public String getmServiceManName() {
        return serviceManName;
    }

    public void setmServiceManName(String serviceManName) {
        this.serviceManName = serviceManName;
    }

    public String getmServiceManId() {
        return serviceManId;
    }

    public void setmServiceManId(String serviceManId) {
        this.serviceManId = serviceManId;
    }

    public String getmServiceManAvatar() {
        return serviceManAvatar;
    }

    public void setmServiceManAvatar(String serviceManAvatar) {
        this.serviceManAvatar = serviceManAvatar;
    }

    public String getmJobtIme() {
        return jobtIme;
    }

    public void setmJobtIme(String jobtIme) {
        this.jobtIme = jobtIme;
    }

    /**
     * Returns the boxed value as it is, so a missing flag comes back as null, not false.
     */
    public Boolean getmIsFavourite() {
        return isFavourite;
    }

    public void setmIsFavourite(Boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public HappycallQuestion getmQuestions() {
        return mQuestions;
    }

    public void setmQuestions(HappycallQuestion mQuestions) {
        this.mQuestions = mQuestions;
    }

    public String getmCat() {
        return cat;
    }

    public void setmCat(String cat) {
        this.cat = cat;
    }

    public String getmSubcat() {
        return subcat;
    }

    public void setmSubcat(String subcat) {
        this.subcat = subcat;
    }

    public String getmTicketid() {
        return ticketid;
    }

    public void setmTicketid(String ticketid) {
        this.ticketid = ticketid;
    }

}

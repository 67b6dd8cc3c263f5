/*
 * Describes one favourite service man as four strings, code, name, score and avatar, that Gson
 * reads from JSON keys of the same names.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One favourite service man. "code" is his id, sent on as idServiceMan.
 */
public class FavoriteServiceManItem {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Score stays text here; showing it as a number or rating means parsing it in the caller,
     * which throws on null or empty text.
     */
    @Expose
    @SerializedName("score")
    private String score;
    /**
     * Avatar is the raw string from the reply and is used as given, with no check or default
     * applied here.
     */
    @Expose
    @SerializedName("avatar")
    private String avatar;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

}

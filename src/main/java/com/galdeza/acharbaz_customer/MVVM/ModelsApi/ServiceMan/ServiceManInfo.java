/*
 * Gson maps a serviceman profile object onto these fields: identity and avatar text, score and
 * counters kept as Strings, a favourite flag, and a nested list of Comment objects parsed from the
 * comments array. Getters and setters pass values through without conversion.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Public profile of a serviceman. "favourite" tells whether the user marked him.
 */
public class ServiceManInfo {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("family")
    private String family;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    /**
     * Score, service count and experience are Strings, so numbers arrive as text and any
     * arithmetic or sorting must parse them first.
     */
    @Expose
    @SerializedName("score")
    private String score;
    @Expose
    @SerializedName("number_of_service")
    private String numberOfService;
    @Expose
    @SerializedName("work_experience")
    private String workExperience;
    /**
     * An absent favourite key reads as false, the same as not marked.
     */
    @Expose
    @SerializedName("favourite")
    private boolean favourite;
    /**
     * Null rather than empty when the reply has no comments key; an empty JSON array gives an
     * empty list, so callers must handle both.
     */
    @Expose
    @SerializedName("comments")
    private ArrayList<Comment> arrayList_comment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getNumberOfService() {
        return numberOfService;
    }

    public void setNumberOfService(String numberOfService) {
        this.numberOfService = numberOfService;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * object.
     */
    public ArrayList<Comment> getArrayList_comment() {
        return arrayList_comment;
    }

    public void setArrayList_comment(ArrayList<Comment> arrayList_comment) {
        this.arrayList_comment = arrayList_comment;
    }

}

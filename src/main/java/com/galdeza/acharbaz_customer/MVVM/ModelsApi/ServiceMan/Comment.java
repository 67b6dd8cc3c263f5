/*
 * Gson maps one comment object's name, comment_score and comment keys onto these String fields,
 * exposed through plain getters and setters.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer's comment on a serviceman.
 */
public class Comment {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The score is kept as the text sent, so any numeric use needs parsing by the caller; it is
     * null when the key is absent.
     */
    @Expose
    @SerializedName("comment_score")
    private String commentScore;
    @Expose
    @SerializedName("comment")
    private String comment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}

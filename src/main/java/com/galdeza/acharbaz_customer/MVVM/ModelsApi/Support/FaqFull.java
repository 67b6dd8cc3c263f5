/*
 * Gson maps one FAQ entry's question, answer, like and dislike keys onto fields exposed by getters
 * and setters.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of FaqFullResult. Like and dislike counts are plain numbers.
 */
public class FaqFull {

    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("answer")
    private String answer;
    /**
     * Missing like or dislike keys leave the count at 0, indistinguishable from a real zero.
     */
    @Expose
    @SerializedName("like")
    private int like;
    @Expose
    @SerializedName("dislike")
    private int dislike;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getDislike() {
        return dislike;
    }

    public void setDislike(int dislike) {
        this.dislike = dislike;
    }

}

/*
 * Gson reads each element of the service detail's "tickets" array into a question and answer text
 * pair.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DetailService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A message sent on a service and its answer, if any.
 */
public class Tiket {

    @Expose
    @SerializedName("question")
    private String question;
    /**
     * Null when the key is absent, which differs from an empty string; a check for no answer must
     * cover both.
     */
    @Expose
    @SerializedName("answer")
    private String answer;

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

}

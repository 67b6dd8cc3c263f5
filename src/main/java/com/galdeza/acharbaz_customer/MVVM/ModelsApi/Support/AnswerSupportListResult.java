/*
 * Reply wrapper: result and message come from the top level, and the data array is parsed into
 * AnswerSupportItem entries in the order the server lists them.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of answer1: the user's support questions and their answers.
 */
public class AnswerSupportListResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when data is absent and an empty list when data is an empty array.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<AnswerSupportItem> arrayList_answer;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<AnswerSupportItem> getArrayList_answer() {
        return arrayList_answer;
    }

    public void setArrayList_answer(ArrayList<AnswerSupportItem> arrayList_answer) {
        this.arrayList_answer = arrayList_answer;
    }

}

/*
 * Gson maps one support ticket entry onto six String fields (id, ticket number, department, time,
 * question and answer), each exposed unchanged through a getter and a setter.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One support question. An empty or missing answer means it is not answered yet.
 */
public class AnswerSupportItem {

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Kept apart from id because the reply carries the two under different keys.
     */
    @Expose
    @SerializedName("ticket_number")
    private String ticketNumber;
    @Expose
    @SerializedName("department")
    private String department;
    /**
     * Time is stored as the raw text the server sends; no parsing or time zone handling happens
     * here.
     */
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("question")
    private String question;
    /**
     * A test for an unanswered item has to check both null (key absent) and the empty string,
     * since either can arrive.
     */
    @Expose
    @SerializedName("answer")
    private String answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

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

/*
 * Describes one notification as title, body and date text plus read and question flags, each
 * filled by Gson from its JSON key.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification. A question notification opens the support answers on tap.
 */
public class NotificationBar {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("body")
    private String body;
    /**
     * The date is stored as text exactly as received.
     */
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * The key is "is_read" but the field is read, with accessors isRead and setRead; an absent key
     * means false.
     */
    @Expose
    @SerializedName("is_read")
    private boolean read;
    /**
     * Mapped from "is_question" in the same way; it stays false unless the reply sets it.
     */
    @Expose
    @SerializedName("is_question")
    private boolean question;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isQuestion() {
        return question;
    }

    public void setQuestion(boolean question) {
        this.question = question;
    }

}

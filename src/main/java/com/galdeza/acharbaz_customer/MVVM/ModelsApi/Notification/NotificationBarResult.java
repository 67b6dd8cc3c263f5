/*
 * Wraps the notification list: Gson puts the "data" array into an ArrayList of NotificationBar
 * beside the result flag and message, and the caller checks getResult before using the list.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of notifications1.
 */
public class NotificationBarResult {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * A missing or null "data" leaves this null, while an empty array gives an empty list; callers
     * that loop must check for null.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<NotificationBar> arrayList_notifacation;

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
     * Returns the stored ArrayList itself, so marking entries as read through it changes this
     * reply's data.
     */
    public ArrayList<NotificationBar> getArrayList_notifacation() {
        return arrayList_notifacation;
    }

    public void setArrayList_notifacation(ArrayList<NotificationBar> arrayList_notifacation) {
        this.arrayList_notifacation = arrayList_notifacation;
    }

}

/*
 * Gson parses the help data object into an answer count string and two lists, faqlist and
 * traininglist, both holding Faqlist entries.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The "data" object of SupportResult. "answer" is the number of answers, as text.
 */
public class SupportItem {

    @Expose
    @SerializedName("answer")
    private String answer;
    /**
     * Both lists use the same Faqlist type; each is null when its own key is missing,
     * independently of the other.
     */
    @Expose
    @SerializedName("faqlist")
    private ArrayList<Faqlist> faqlist;
    @Expose
    @SerializedName("traininglist")
    private ArrayList<Faqlist> traininglist;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public ArrayList<Faqlist> getFaqlist() {
        return faqlist;
    }

    public void setFaqlist(ArrayList<Faqlist> faqlist) {
        this.faqlist = faqlist;
    }

    public ArrayList<Faqlist> getTraininglist() {
        return traininglist;
    }

    public void setTraininglist(ArrayList<Faqlist> traininglist) {
        this.traininglist = traininglist;
    }

}

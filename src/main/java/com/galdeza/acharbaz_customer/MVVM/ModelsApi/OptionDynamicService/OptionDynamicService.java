/*
 * Gson fills one dynamic question from a JSON object: its key, label, kind, warning and the nested
 * list of ItemsOfOption choices. All scalar fields are text, so the kind arrives as a string such
 * as "2" and must be compared as a string, not a number.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.OptionDynamicService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One dynamic question of the new-service form. "type" is 1 text, 2 spinner or 3 checkboxes.
 */
public class OptionDynamicService {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * "item" is a separate key from "items": this one is plain text, while the list below holds
     * the decoded choices.
     */
    @Expose
    @SerializedName("item")
    private String item;
    @Expose
    @SerializedName("warning_text")
    private String warningText;
    /**
     * Null when the reply has no "items" key, so a caller reading it for a question without
     * choices must expect null rather than an empty list.
     */
    @Expose
    @SerializedName("items")
    private ArrayList<ItemsOfOption> arrayItemsOfOptions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getWarningText() {
        return warningText;
    }

    public void setWarningText(String warningText) {
        this.warningText = warningText;
    }

    public ArrayList<ItemsOfOption> getArrayItemsOfOptions() {
        return arrayItemsOfOptions;
    }

    public void setArrayItemsOfOptions(ArrayList<ItemsOfOption> arrayItemsOfOptions) {
        this.arrayItemsOfOptions = arrayItemsOfOptions;
    }

}

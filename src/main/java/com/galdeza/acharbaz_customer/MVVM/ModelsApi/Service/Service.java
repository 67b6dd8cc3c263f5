/*
 * Gson decodes one entry of the current-services list: id, category name and icon, status text
 * with its id, and creation time, all kept as text.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One current service of the user. "status_id" is compared with the tiket_status_id_* strings.
 */
public class Service {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("category")
    private String category;
    /**
     * Icon reference as text, null when the key is absent.
     */
    @Expose
    @SerializedName("category_icon")
    private String categoryIcon;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Compare as a string: Gson turns a JSON number 2 into "2", so equals with "2" matches but a
     * comparison with "02" does not.
     */
    @Expose
    @SerializedName("status_id")
    private String statusId;
    /**
     * Kept as the raw text from the reply; no date parsing happens here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}

/*
 * Gson decodes the full detail of one service: identity and tracking code, category with its
 * subcategory list of Items, address, status text and id, price, creation time, the serviceman's
 * name, code, image and score, the chosen company as a nested SelectedCompany, and the tickets
 * exchanged on it. Every scalar is a String, so numbers in the JSON arrive as their text, and only
 * the tickets list has a non-null starting value.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DetailService;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Details of one service. A missing or "0" serviceman code means no serviceman is assigned.
 */
public class DetileServiceInfoItem {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("tracker_code")
    private String trackerCode;
    @Expose
    @SerializedName("category")
    private String category;
    /**
     * Unlike category, which is one text value, subcategories come as a list of Items; null when
     * the key is absent.
     */
    @Expose
    @SerializedName("sub_category")
    private ArrayList<Items> subCategory;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Text id next to the status text; compare it as a string, since a JSON 3 and a JSON "3" both
     * become "3".
     */
    @Expose
    @SerializedName("status_id")
    private String statusId;
    /**
     * JSON numbers arrive as text, e.g. 150000 becomes "150000", so any arithmetic needs parsing
     * first.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("serviceman")
    private String serviceman;
    /**
     * Test for null before comparing with "0", since an absent key leaves null and calling equals
     * on it would throw.
     */
    @Expose
    @SerializedName("serviceman_code")
    private String servicemanCode;
    @Expose
    @SerializedName("serviceman_image")
    private String servicemanImage;
    @Expose
    @SerializedName("serviceman_score")
    private String servicemanScore;
    /**
     * A nested object, null when the reply has no "selected_company" key.
     */
    @Expose
    @SerializedName("selected_company")
    private SelectedCompany selectedCompany;
    /**
     * Starts as an empty list so the getter returns non-null when the key is absent; a JSON null
     * or a setTickets(null) call replaces it with null.
     */
    @Expose
    @SerializedName("tickets")
    private ArrayList<Tiket> tickets = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrackerCode() {
        return trackerCode;
    }

    public void setTrackerCode(String trackerCode) {
        this.trackerCode = trackerCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<Items> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(ArrayList<Items> subCategory) {
        this.subCategory = subCategory;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getServiceman() {
        return serviceman;
    }

    public void setServiceman(String serviceman) {
        this.serviceman = serviceman;
    }

    public String getServicemanCode() {
        return servicemanCode;
    }

    public void setServicemanCode(String servicemanCode) {
        this.servicemanCode = servicemanCode;
    }

    public String getServicemanImage() {
        return servicemanImage;
    }

    public void setServicemanImage(String servicemanImage) {
        this.servicemanImage = servicemanImage;
    }

    public String getServicemanScore() {
        return servicemanScore;
    }

    public void setServicemanScore(String servicemanScore) {
        this.servicemanScore = servicemanScore;
    }

    public SelectedCompany getSelectedCompany() {
        return selectedCompany;
    }

    public void setSelectedCompany(SelectedCompany selectedCompany) {
        this.selectedCompany = selectedCompany;
    }

    public ArrayList<Tiket> getTickets() {
        return tickets;
    }

    public void setTickets(ArrayList<Tiket> tickets) {
        this.tickets = tickets;
    }

}

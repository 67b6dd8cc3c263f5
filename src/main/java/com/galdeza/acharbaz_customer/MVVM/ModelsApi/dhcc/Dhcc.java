/*
 * Gson parses one reply holding a result flag and message plus five separate arrays: categories,
 * cities, category cities, places and confirmation entries. The lists sit at the top level rather
 * than under a data key, and each is read through its own getter.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of dhcc2: categories, cities, place units and the categories that need a confirmation.
 */
public class Dhcc {

    @Expose
    @SerializedName("result")
    private boolean result;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("cat")
    private ArrayList<Cat> cat;
    @Expose
    @SerializedName("city")
    private ArrayList<City> city;
    /**
     * Uses the City type under its own key cat_cities; it is parsed independently of city and may
     * hold different entries.
     */
    @Expose
    @SerializedName("cat_cities")
    private ArrayList<City> catCities;
    @Expose
    @SerializedName("place")
    private ArrayList<Place> place;
    /**
     * Any of these lists is null when its key is missing from the reply, so each needs its own
     * null check before iterating.
     */
    @Expose
    @SerializedName("categories_confirmation")
    private ArrayList<CategoriesConfirmation> categories_confirmation;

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
     * Getters return the stored lists themselves, so changing one changes this reply.
     */
    public ArrayList<Cat> getCat() {
        return cat;
    }

    public void setCat(ArrayList<Cat> cat) {
        this.cat = cat;
    }

    public ArrayList<City> getCity() {
        return city;
    }

    public void setCity(ArrayList<City> city) {
        this.city = city;
    }

    public ArrayList<City> getCatCities() {
        return catCities;
    }

    public void setCatCities(ArrayList<City> catCities) {
        this.catCities = catCities;
    }

    public ArrayList<Place> getPlace() {
        return place;
    }

    public void setPlace(ArrayList<Place> place) {
        this.place = place;
    }

    public ArrayList<CategoriesConfirmation> getCategories_confirmation() {
        return categories_confirmation;
    }

    public void setCategories_confirmation(ArrayList<CategoriesConfirmation> categories_confirmation) {
        this.categories_confirmation = categories_confirmation;
    }

}

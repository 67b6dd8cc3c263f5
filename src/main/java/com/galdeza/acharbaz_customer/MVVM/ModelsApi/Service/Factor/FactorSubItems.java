/*
 * Gson decodes one invoice row: id, name, type, quantity, and unit and total prices, all as text.
 * Because every field has a setter, rows can also be built in code and filled one field at a time.
 */
package com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One invoice row. ViewFactor also builds rows for transport, tax and discount.
 */
public class FactorSubItems {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * A JSON number such as 2 arrives as "2", so multiplying by unit_price needs parsing.
     */
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("unit_price")
    private String unit_price;
    /**
     * Taken from the reply as given; nothing here derives it from number and unit_price, e.g. 2
     * and "50000" are not turned into "100000".
     */
    @Expose
    @SerializedName("total_price")
    private String total_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

}

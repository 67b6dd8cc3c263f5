/*
 * Request body holding only a request id, set once at construction.
 */
package com.galdeza.acharbaz_customer.MVVM.BodyParameter;

public class DetailServiceInfo_bodyParameter {


    private String request_id;

    public DetailServiceInfo_bodyParameter(String request_id) {

        this.request_id = request_id;
    }

}

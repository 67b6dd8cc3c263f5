/*
 * Request body pairing a request id with message text, fixed at construction with no getters or
 * setters.
 */
package com.galdeza.acharbaz_customer.MVVM.BodyParameter;

public
class AddTicketOnOrder_bodyParameter {
    private String request_id;
    private String message;
    public AddTicketOnOrder_bodyParameter(String request_id,String message){
        this.request_id=request_id;
        this.message=message;
    }
}

package com.galdeza.acharbaz_customer.MVVM.BodyParameter;

/**
 * Body linking a request to a company. Both ids are fixed at construction.
 */
public class SetCompanyIdForService_bodyParameter {
    private String request_id;
    private String company_id;

    public SetCompanyIdForService_bodyParameter(String request_id, String company_id) {
        this.request_id = request_id;
        this.company_id = company_id;
    }
}

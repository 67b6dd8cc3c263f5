/*
 * Request body holding a single cellphone string, set once at construction.
 */
package com.galdeza.acharbaz_customer.MVVM.BodyParameter;

public
class ForgetPassword_bodyParameter {
    private String cellphone;

    public ForgetPassword_bodyParameter(String cellphone) {
        this.cellphone = cellphone;
    }
}

/*
 * Lazily creates one ActionsRetrotit implementation from the shared Retrofit setup and hands that
 * same object back on later calls.
 */
package com.galdeza.acharbaz_customer.MVVM.RetrofitPkage;

public class ApiProvider {

    public static ActionsRetrotit actionsRetrotit;

    public static ActionsRetrotit apiProvider() {
        if (actionsRetrotit == null) {
            actionsRetrotit = ConfigRetrofit.getConfig().create(ActionsRetrotit.class);

        }
        return actionsRetrotit;
    }
}

/*
 * Records a Metrix event under the given name, carrying the shared attribute map and the
 * click-value map.
 */
package com.galdeza.acharbaz_customer.Metrix;

import ir.metrix.sdk.Metrix;

public class B_SetMetrix {
    public static void setMetrix(String nameBtn) {
        Metrix.getInstance().newEvent(nameBtn,
                Metix_GlobalAttribute.attributes(),
                Metix_GlobalAttribute.value());
    }
}

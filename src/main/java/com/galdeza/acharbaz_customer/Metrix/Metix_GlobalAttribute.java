/*
 * Builds the maps that B_SetMetrix attaches to its events: user fields as string attributes, and a
 * fixed numeric click count.
 */
package com.galdeza.acharbaz_customer.Metrix;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;

import java.util.HashMap;
import java.util.Map;

public class Metix_GlobalAttribute {
    public static Map<String, String> attributes() {
        // A new map is made on each call, so it holds the UserInformation values current at that
        // moment.
        Map<String, String> attributes = new HashMap<>();
        attributes.put("first_name", UserInformation.Name);
        attributes.put("last_name", UserInformation.Family);
        attributes.put("phone", UserInformation.Cellphone);
        attributes.put("city", UserInformation.CityName);
        return attributes;
    }

    public static Map<String, Double> value() {
        Map<String, Double> value = new HashMap<>();
        value.put("Click", 1.0);
        return value;
    }
}

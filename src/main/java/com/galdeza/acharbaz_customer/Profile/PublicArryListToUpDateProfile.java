/*
 * Static brand lists held at class level, so every user of this class sees the same two lists;
 * only the selected list starts non-null and empty.
 */
package com.galdeza.acharbaz_customer.Profile;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Brand.Brand;

import java.util.ArrayList;
import java.util.List;

public class PublicArryListToUpDateProfile {

    public static List<Brand> publicArrayList_brand;
    public static List<Brand> selected_publicArrayList_brand = new ArrayList<>();

    Brand brand;

}

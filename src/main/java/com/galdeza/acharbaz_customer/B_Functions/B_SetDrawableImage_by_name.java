/*
 * Maps a drawable name to its resource id, falling back to the id of gol_0_defult_icon when the
 * name is empty, null or not found.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.content.Context;
import android.content.res.Resources;

public class B_SetDrawableImage_by_name {
    public B_SetDrawableImage_by_name() {

    }

    public static int SetDrawableImage(Context context,String name ){
        // A null name becomes the text "null" here, so the check below catches it and swaps in the
        // default icon name.
        String imageUrl=String.valueOf(name);
        Resources res = context.getResources();

        if(imageUrl.isEmpty() || imageUrl.equals("null") || imageUrl ==null)
            imageUrl="gol_0_defult_icon";

        int resId = res.getIdentifier(imageUrl, "drawable", context.getPackageName());
        if(resId ==0){
            resId=res.getIdentifier("gol_0_defult_icon", "drawable", context.getPackageName());
        }

        return resId;
    }
}

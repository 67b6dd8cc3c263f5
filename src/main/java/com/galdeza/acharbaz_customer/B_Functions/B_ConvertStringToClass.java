/*
 * Loads a class whose name is given relative to the app's package name, and returns null when no
 * class with that name can be loaded.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.content.Context;
import android.util.Log;

//Base

public class B_ConvertStringToClass {
    Context context;

    public B_ConvertStringToClass(Context context) {
        this.context = context;
    }

    public Class Convert(String get_class_name_from_fcm) {
        Class newClass = null;
        String new_Name_Class ="";
        try {
            // Example: "Login.Login" becomes the package name plus ".Login.Login". getPackageName
            // gives the application id, so this works only while that id matches the Java package.
            new_Name_Class = context.getPackageName() + "." + get_class_name_from_fcm;
            newClass = Class.forName(new_Name_Class);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Log.i("new_Name_Class: ", new_Name_Class);
        return newClass;
    }
}

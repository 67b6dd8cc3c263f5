package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

public class B_Language {

    /**
     * Sets "fa" as the default locale and updates the application's resources in place. From API 17
     * the configuration gets it through setLocale; older versions set its locale field.
     */
    public static void SetLanguage(Application application) {
        try{
            Locale locale = new Locale("fa");
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                configuration.setLocale(locale);
                application.getResources().updateConfiguration(
                        configuration,
                        application.getResources().getDisplayMetrics());
            } else {
                configuration.locale = locale;
                application.getResources().updateConfiguration(
                        configuration,
                        application.getResources().getDisplayMetrics());
            }
        }catch (Exception ex){
            Log.e("error_map_language", ex.getMessage());
        }
    }
}

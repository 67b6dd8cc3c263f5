package com.galdeza.acharbaz_customer;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * Application class. Holds the running instance for code without a context of its own and does
 * the start-up set-up that screens rely on before any of them runs.
 */
public class G extends Application {

    private static G instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Screens such as OnBoardingApp write GlobalValue.preferences without setting it first.
        GlobalValue.setPreferences(this);

        // B_SetImage and the adapters use the shared loader without configuring it.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    /**
     * The running application; null only before onCreate.
     */
    public static synchronized G getInstance() {
        return instance;
    }

    /**
     * One queue for the whole app, created on first use.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built as Volley.newRequestQueue does on API 9 and up; that class also holds a
            // pre-9 branch on the old Apache client, which the JVM under Robolectric can't load.
            requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }
}

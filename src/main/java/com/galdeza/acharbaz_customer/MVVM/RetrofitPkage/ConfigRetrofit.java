/*
 * Lazily builds and caches one Retrofit instance with the base URL from WebService_Url.Api_path,
 * Gson converters and an OkHttp client that has a 40-second connect and 60-second read and write
 * timeouts. Later calls return the cached instance, so changed settings take effect only once the
 * static field is null again.
 */
package com.galdeza.acharbaz_customer.MVVM.RetrofitPkage;

import com.galdeza.acharbaz_customer.MVVM.WebService_Url;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ConfigRetrofit {

    public static Retrofit retrofit;

    public static Retrofit getConfig() {
        if (retrofit == null) {

            // With this Gson, a field named cityId maps to the JSON key CityId, and null fields
            // are written out rather than skipped.
            Gson gson = new GsonBuilder()
                    .enableComplexMapKeySerialization()
                    .serializeNulls()
                    .setDateFormat(DateFormat.LONG)
                    .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                    .setPrettyPrinting()
                    .setLenient()
                    .create();

            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(40, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();


            // Retrofit requires the base URL to end in a slash; endpoint paths such as update1 are
            // then appended after it.
            retrofit = new Retrofit.Builder()
                    .baseUrl(WebService_Url.Api_path)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();


        }

        return retrofit;
    }
}

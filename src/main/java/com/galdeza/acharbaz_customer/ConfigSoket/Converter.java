/*
 * Turns a map of string pairs into one brace-wrapped text object, and parses text into a
 * JSONObject, logging each result. Values that hold brackets or braces are inserted raw as nested
 * structures, other values are single-quoted with inner quotes escaped, and an empty key splices
 * its value in bare.
 */
package com.galdeza.acharbaz_customer.ConfigSoket;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Converter {

    /**
     * Entries come out in HashMap iteration order, so their order in the output is not fixed; for
     * example, {a=1} gives {'a':'1'}.
     */
    public static String SetStringToEvent(HashMap<String, String> data) {

        int mapSize = data.size();
        Set<String> keys = data.keySet();
        Iterator iter = keys.iterator();
        String key;
        String value;

        String result = "{";
        for (int i = 0; i < mapSize; i++) {
            key = (String) iter.next();
            value = data.get(key);

            if (value != null && (value.contains("[") || value.contains("]") || value.contains("{") || value.contains("}"))) {
                result = result + "'" + key + "':" + value;
            } else {
                if (key.equals("")) {
                    result = result + value;
                } else {
                    result = result + "'" + key + "':'" + String.valueOf(value).replace("'", "\\'") + "'";
                }
            }
            if (i != mapSize - 1) {
                result = result + ",";
            }
        }
        result = result + "}";
        Log.i("message", result);

        return result;
    }


    /**
     * Returns null when the text is not valid JSON, so callers must check the result before they
     * use it.
     */
    public static JSONObject CreateObject(String data) {
        JSONObject object = null;
        try {
            object = new JSONObject(data);
            Log.i("CreatObject", String.valueOf(object));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }


}

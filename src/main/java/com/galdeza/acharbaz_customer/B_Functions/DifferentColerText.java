/*
 * Builds one styled Spanned from two lists by interleaving them: entry i of the strings, then
 * entry i of the numbers, with the shorter list padded with empty text. A non-zero color resource
 * wraps its part in an HTML font tag. The assembled HTML is parsed once with Html.fromHtml.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import java.util.ArrayList;

public class DifferentColerText {
    public static Spanned SetColerToText(Context context, ArrayList<String> arrayList_string,
                                         ArrayList<String> arrayList_numbers,
                                         int string_color, int number_color) {

        Spanned sp = Html.fromHtml("");
        String html = "";

        // The loop runs to the larger size. For example, strings ["Total ", " items"] and numbers
        // ["5"] give max_size 2 and the text "Total 5 items", with the missing second number
        // becoming "".
        int string_size = arrayList_string.size();
        int num_size = arrayList_numbers.size();
        int max_size = 0;

        if (string_size <= num_size) {
            max_size = num_size;
        } else if (string_size > num_size) {
            max_size = string_size;
        } else if (string_size < num_size) {
            max_size = num_size;
        }


        // A color of 0 means that part gets no font tag; with both 0 no part gets one. string_color
        // is checked first.
        if (string_color == 0) {
            for (int i = 0; i < max_size; i++) {
                String tempStr = "";
                String tempNum = "";
                if (i < string_size)
                    tempStr = arrayList_string.get(i);
                if (i < num_size)
                    tempNum = arrayList_numbers.get(i);

                // Each pass appends its part's HTML; the whole is parsed once, after the loop.
                html += tempStr + (number_color == 0 ? tempNum : "<font color='" + context.getResources().getColor(number_color) + "'>" + tempNum + "</font>");
            }
        } else if (number_color == 0) {
            for (int i = 0; i < max_size; i++) {
                String tempStr = "";
                String tempNum = "";
                if (i < string_size)
                    tempStr = arrayList_string.get(i);
                if (i < num_size)
                    tempNum = arrayList_numbers.get(i);

                // The color resource id is resolved with getColor into an int color, which is
                // written into the tag as its decimal value.
                html += "<font color='" + context.getResources().getColor(string_color) + "'>" + tempStr + "</font>" + tempNum;
            }
        } else {
            // With both colors non-zero, every string and every number gets its own font tag.
            for (int i = 0; i < max_size; i++) {
                String tempStr = "";
                String tempNum = "";
                if (i < string_size)
                    tempStr = arrayList_string.get(i);
                if (i < num_size)
                    tempNum = arrayList_numbers.get(i);

                html += "<font color='" + context.getResources().getColor(string_color) + "'>" + tempStr + "</font>" +
                        "<font color='" + context.getResources().getColor(number_color) + "'>" + tempNum + "</font>";
            }
        }

        sp = Html.fromHtml(html);

        return sp;
    }
}

/*
 * Supplies list rows that each pair a title with an icon. The titles and the drawable resource ids
 * come in as two parallel arrays, and index i of each array belongs to the same row.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdeza.acharbaz_customer.R;

import java.util.Arrays;
import java.util.List;

public class Adapte_Review_List_Dialobox extends ArrayAdapter<String> {


    private List<Integer> images;
    private List<String> item;

    Activity activity ;
    public Adapte_Review_List_Dialobox(@NonNull Activity activity, String[] item, Integer[] images) {
        super(activity, R.layout.item_for_review_dialog_list, item);
        this.activity=activity;
        // images must be at least as long as item, because getView calls images.get(position) for
        // every title position that the base ArrayAdapter counts.
        this.images= Arrays.asList(images);
        this.item = Arrays.asList(item);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        LayoutInflater inflater =  LayoutInflater.from(activity);

        // A new row is inflated on every call and convertView is not reused. Passing a null parent
        // means the root layout parameters from the row layout are not applied.
        View rowView = inflater.inflate(R.layout.item_for_review_dialog_list, null, false);

        TextView txtTitle = rowView.findViewById(R.id.text1);
        ImageView imageView = rowView.findViewById(R.id.ImageView_icone);

        txtTitle.setText(item.get(position));

        imageView.setImageDrawable(activity.getResources().getDrawable(images.get(position)));

        return rowView;

    }
}

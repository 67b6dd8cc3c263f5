/*
 * Shows a service's sub-category names: the constructor keeps the given Items list, and
 * onBindViewHolder writes each item's name into the single text view of its row.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Items;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only list of a service's sub-category names on the service detail page. A null list shows
 * no rows.
 */
public class Adapter_SubCat_List extends RecyclerView.Adapter<Adapter_SubCat_List.ViewHolder> {

    List<Items> arrayList;
    Activity activity;

    public Adapter_SubCat_List(Activity activity, List<Items> arrayList) {
        this.activity = activity;
        // The caller's list is kept by reference, so later edits to it appear after a notify call;
        // a null list is swapped for an empty one so getItemCount returns 0.
        this.arrayList = arrayList != null ? arrayList : new ArrayList<Items>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_sub_cat_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = arrayList.get(position).getName();
        // A null name is written as "", leaving the row blank.
        holder.TextView_subCatName.setText(name == null ? "" : name);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_subCatName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain TextView_subCatName, or binding fails on a null view.
            TextView_subCatName = itemView.findViewById(R.id.TextView_subCatName);
        }
    }
}

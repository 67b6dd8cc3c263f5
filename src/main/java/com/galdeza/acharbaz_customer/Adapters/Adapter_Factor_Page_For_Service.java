/*
 * Shows the service lines of an invoice page, one row per FactorServiceItems with its category and
 * subcategory text. The view type equals the position, so each row's holder is pooled only for
 * that position.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor.FactorServiceItems;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Factor_Page_For_Service extends RecyclerView.Adapter<Adapter_Factor_Page_For_Service.ViewHolder> {

    /**
     * The constructor swaps in the caller's list, which must not be null because getItemCount
     * reads its size.
     */
    List<FactorServiceItems> arrayList = new ArrayList<>();

    Activity activity;


    public Adapter_Factor_Page_For_Service(Activity activity, List<FactorServiceItems> arrayList) {
        this.arrayList = arrayList;
        this.activity = activity;
    }


    @Override
    public Adapter_Factor_Page_For_Service.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_factor_service_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The category and subcategory are shown without null checks or formatting.
        holder.TextView_category.setText(arrayList.get(position).getCat());
        holder.TextView_subCategory.setText(arrayList.get(position).getSubcat());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // With a distinct view type per position, a holder created for row 3 is only ever rebound
        // to row 3.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TextView_category, TextView_subCategory;


        public ViewHolder(View view) {
            super(view);


            // These ids must exist in item_for_factor_service_list, or the fields stay null and
            // the next bind fails.
            TextView_category = view.findViewById(R.id.TextView_category);
            TextView_subCategory = view.findViewById(R.id.TextView_subCategory);

        }
    }

}

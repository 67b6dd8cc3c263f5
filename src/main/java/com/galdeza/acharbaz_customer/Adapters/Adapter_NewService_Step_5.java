/*
 * Builds the last step's summary list from the shared new-service selections. The constructor
 * reads PublicArryListToNewService once: it keeps the sub-category list by reference and copies
 * the first selected category's name as a fallback label. onBindViewHolder then fills each row
 * from that list, preferring the sub-category's own category name, and getItemCount follows the
 * same list.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat.SubCategory;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

/**
 * Read-only summary rows for the final step: one row per selected sub-category, with its icon and
 * the selected category's name. The list is the shared selection itself, so it shows whatever the
 * earlier steps left there.
 */
public class Adapter_NewService_Step_5 extends RecyclerView.Adapter<Adapter_NewService_Step_5.ViewHolder> {

    ArrayList<SubCategory> arrayList;
    Activity activity;
    /**
     * Fallback label for every row. It stays "" when no category is selected, and it may become
     * null if the first category has no name; binding treats null like empty.
     */
    String catName = "";

    public Adapter_NewService_Step_5(Activity activity) {
        this.activity = activity;
        // When the shared list is null, an empty private list is used instead, so getItemCount
        // returns 0. That list is not tied to the shared field, so a selection made later is not
        // shown by this adapter.
        this.arrayList = PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm;
        if (this.arrayList == null)
            this.arrayList = new ArrayList<>();
        // Only index 0 is read, so with several selected categories the others never serve as the
        // fallback.
        if (PublicArryListToNewService.selected_publicArrayList_category_Mvvm != null
                && !PublicArryListToNewService.selected_publicArrayList_category_Mvvm.isEmpty()) {
            catName = PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_new_service_step_5, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubCategory subCategory = arrayList.get(position);
        holder.TextView_subCatName.setText(subCategory.getName());

        // The sub-category's own category name wins over the selected category's.
        String catName = this.catName;
        if (subCategory.getCatName() != null && !subCategory.getCatName().equals(""))
            catName = subCategory.getCatName();
        // Visibility is set in both branches because a recycled holder may still be GONE from an
        // earlier row that had no category name.
        if (catName == null || catName.equals("")) {
            holder.TextView_catName.setVisibility(View.GONE);
        } else {
            holder.TextView_catName.setVisibility(View.VISIBLE);
            holder.TextView_catName.setText(catName);
        }

        // Same SVG icon as the sub-category list of step 2.
        if (subCategory.getIcon() != null && !subCategory.getIcon().equals(""))
            new B_Set_ImageView(activity, subCategory.getIcon(), holder.AppCompatImageView_icon);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_subCatName, TextView_catName;
        private AppCompatImageView AppCompatImageView_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            TextView_subCatName = itemView.findViewById(R.id.TextView_subCatName);
            TextView_catName = itemView.findViewById(R.id.TextView_catName);
            AppCompatImageView_icon = itemView.findViewById(R.id.AppCompatImageView_icon);
        }
    }
}

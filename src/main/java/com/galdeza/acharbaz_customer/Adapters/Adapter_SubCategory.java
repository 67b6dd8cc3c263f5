/*
 * Shows subcategory tiles, one per SubCategory, with a name, an icon and the list animation.
 * Binding hands the holder, the position and that position's selection flag to display, which
 * fills the views. A tap first calls ActionOnclick.onClick with the position and then sets that
 * position's flag to true. The edit flag passed in is stored on the adapter.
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
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat.SubCategory;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_SubCategory extends RecyclerView.Adapter<Adapter_SubCategory.ViewHolder> {

    ArrayList<SubCategory> arrayList;
    Activity activity;
    ActionOnclick actionOnclick;
    boolean selectItem[];
    boolean edit;

    public Adapter_SubCategory(Activity activity, ArrayList<SubCategory> arrayList, boolean edit, ActionOnclick actionOnclick) {
        this.arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        this.activity = activity;
        this.edit = edit;
        this.actionOnclick = actionOnclick;
        // The flag array is sized from the list at construction. If the list later grows past this
        // size, binding a new row would index past the array and throw.
        selectItem = new boolean[arrayList.size()];


        for (int i = 0; i < this.arrayList.size(); i++) {
            selectItem[i] = false;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_cate_goury_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // Reads the flag for this position, so position must be below the array length.
        display(holder, position, selectItem[position]);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before the flag is set, so the host still sees false for this
                // position while it handles the tap.
                actionOnclick.onClick(position);
                selectItem[position] = true;
            }
        });

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Sets the name and icon and starts the row animation. The B_Set_ImageView instance is not
     * kept, since constructing it is the whole step.
     */
    public void display(final ViewHolder holder, final int position, boolean select) {

        holder.textView.setText(arrayList.get(position).getName());

        new B_Set_ImageView(activity, arrayList.get(position).getIcon(), holder.AppCompatImageView_icon);


        // Runs on every bind, so a tile animates again each time it is rebound.
        GlobalValue.setAnimate_RecycleListView(activity, holder.itemView);

    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same tile.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private AppCompatImageView AppCompatImageView_icon;

        public ViewHolder(View itemView) {
            super(itemView);


            textView = itemView.findViewById(R.id.TextView_titleCategury);
            AppCompatImageView_icon = itemView.findViewById(R.id.AppCompatImageView_icon);

        }
    }


    /**
     * The host receives the tapped position within the list passed to the adapter.
     */
    public interface ActionOnclick {
        void onClick(int position);
    }

}

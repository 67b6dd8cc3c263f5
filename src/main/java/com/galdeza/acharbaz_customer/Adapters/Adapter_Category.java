/*
 * Shows categories as rows with a name and an icon, using the shared category row layout. A tap is
 * reported to the caller through ActionOnClick as the row's index. Tapping does not change how the
 * row looks.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_Category extends RecyclerView.Adapter<Adapter_Category.ViewHolder> {


    Activity activity;
    ArrayList<Cat> arrayList = new ArrayList<>();

    ActionOnClick actionOnClick;

    boolean[] selectItem;


    public Adapter_Category(Activity activity, ArrayList<Cat> arrayList, ActionOnClick actionOnClick) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.actionOnClick = actionOnClick;
        selectItem = new boolean[arrayList.size()];

        for (int i = 0; i < this.arrayList.size(); i++)
            selectItem[i] = false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_cate_goury_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {



        display(viewHolder, position, selectItem[position]);
        GlobalValue.setAnimate_RecycleListView(activity, viewHolder.itemView);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the index captured at bind time rather than the Cat itself. The caller
                // looks the item up in the list it passed to the constructor.
                actionOnClick.onClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    /**
     * Fills one row from arrayList at index and hands the icon value to B_Set_ImageView together
     * with the row's image view.
     */
    public void display(ViewHolder viewHolder, int index, boolean display) {
        viewHolder.textView.setText(arrayList.get(index).getName());
        // getIcon() must not be null here, because toString runs on it before the image is set.
        // The text is logged under the tag Icon_cat_curent.
        Log.i("Icon_cat_curent", (arrayList.get(index).getIcon()).toString());
        new B_Set_ImageView(activity, arrayList.get(index).getIcon(), viewHolder.AppCompatImageView_icon);
        GlobalValue.setAnimate_RecycleListView(activity, viewHolder.itemView);
    }

    /**
     * Each position is its own view type, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * onClick receives an index into the list given to the constructor.
     */
    public interface ActionOnClick {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private AppCompatImageView AppCompatImageView_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.TextView_titleCategury);
            this.AppCompatImageView_icon = itemView.findViewById(R.id.AppCompatImageView_icon);


        }
    }

}

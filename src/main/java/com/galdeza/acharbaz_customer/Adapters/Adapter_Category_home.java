/*
 * Shows categories on the profile row layout and hands the whole tapped Cat back through
 * OnclickItems, so the caller does not need the index. Each bind sets the name and the icon, logs
 * the icon, and passes the row view to GlobalValue.setAnimate_RecycleListView.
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

public class Adapter_Category_home extends RecyclerView.Adapter<Adapter_Category_home.ViewHolder> {


    Activity activity;
    ArrayList<Cat> arrayList = new ArrayList<>();
    OnclickItems onclickItems;

    boolean[] selectItem;

    /**
     * Implemented by the caller, which receives the tapped Cat object itself.
     */
    public interface  OnclickItems{
        void onClick(Cat cat);
    }
    public Adapter_Category_home(Activity activity, ArrayList<Cat> arrayList, OnclickItems onclickItems) {
        this.arrayList = arrayList;
        this.activity = activity;
        selectItem = new boolean[arrayList.size()];

        for (int i = 0; i < this.arrayList.size(); i++)
            selectItem[i] = false;
        // The listener is stored after the flag loop. Binding and taps only read it, so the order
        // here has no effect.
        this.onclickItems=onclickItems;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_cate_goury_list_profile, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        viewHolder.textView.setText(arrayList.get(position).getName());
        // toString is called on getIcon(), so a Cat with a null icon throws here, before its image
        // is set.
        Log.i("Icon_cat_curent", (arrayList.get(position).getIcon()).toString());
        new B_Set_ImageView(activity, arrayList.get(position).getIcon(), viewHolder.AppCompatImageView_icon);
        GlobalValue.setAnimate_RecycleListView(activity, viewHolder.itemView);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Cat is read from arrayList at tap time using the position captured at bind
                // time. The list must not change without a rebind, or a different Cat is returned
                // or the call throws.
                onclickItems.onClick(arrayList.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private AppCompatImageView AppCompatImageView_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.TextView_titleCategury);
            this.AppCompatImageView_icon =  itemView.findViewById(R.id.AppCompatImageView_icon);
        }
    }

}

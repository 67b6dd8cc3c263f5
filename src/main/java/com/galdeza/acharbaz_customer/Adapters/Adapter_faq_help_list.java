/*
 * Lists help FAQ entries by title and reports which entry was tapped through ActionOnClick so the
 * host can act on it. Each bind sets the title, runs GlobalValue.setAnimate_RecycleListView on the
 * row view and installs a click listener with the bound position.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.Faqlist;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_faq_help_list extends RecyclerView.Adapter<Adapter_faq_help_list.ViewHolder> {

    ArrayList<Faqlist> arrayList = new ArrayList<>();

    Activity activity;
    String nameCat;
    ActionOnClick actionOnClick;

    public Adapter_faq_help_list(Activity activity, ArrayList<Faqlist> faqItems, String nameCat, ActionOnClick actionOnClick) {

        this.arrayList = faqItems;
        this.activity = activity;
        this.nameCat = nameCat;
        this.actionOnClick = actionOnClick;
    }


    @Override
    public Adapter_faq_help_list.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_for_faq_list, parent, false);

        return new Adapter_faq_help_list.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_faq_help_list.ViewHolder viewHolder, int position) {


        viewHolder.TextView_title.setText(arrayList.get(position).getTittle());
        // The animation helper is called on every bind, so it runs again whenever a row is
        // rebound, such as when it scrolls back into view.
        GlobalValue.setAnimate_RecycleListView(activity, viewHolder.itemView);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position passed is an index into the list given to the constructor, which
                // the adapter holds rather than copies.
                actionOnClick.onClickItem(position);
            }
        });

    }


    /**
     * With no getItemViewType override here, all rows share one view type and holders are reused
     * across positions.
     */
    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    public static interface ActionOnClick {
        void onClickItem(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView TextView_title;


        public ViewHolder(View view) {
            super(view);


            TextView_title = view.findViewById(R.id.TextView_title);

        }

    }

}

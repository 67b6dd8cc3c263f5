/*
 * Lets the user pick at most one company from a radio list and reports each change to the host
 * through ActionOnClick. Rows reuse the address list layout, so the company name goes into the
 * view with id TextView_address. A row tap and a radio tap both go through SelectCompany. It
 * toggles the choice, then passes the new selected index to the callback, or -1 when the choice is
 * cleared.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyItems;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_companyList_NewService extends RecyclerView.Adapter<Adapter_companyList_NewService.ViewHolder> {
    ArrayList<CompanyItems> arrayList = new ArrayList<>();
    /**
     * Selected row index, or -1 when no company is chosen.
     */
    private int lastSelectedPosition = -1;


    Activity activity;

    ActionOnClick actionOnClick;


    public Adapter_companyList_NewService(Activity activity, ArrayList<CompanyItems> arrayList, ActionOnClick actionOnClick) {

        this.arrayList = arrayList;
        this.activity = activity;
        this.actionOnClick = actionOnClick;
    }

    @Override
    public Adapter_companyList_NewService.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_for_address_list, parent, false);
        return new Adapter_companyList_NewService.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_companyList_NewService.ViewHolder viewHolder, final int position) {


        viewHolder.TextView_companyName.setText(arrayList.get(position).getName());
        viewHolder.RadioButton_selectCompany.setChecked(lastSelectedPosition == position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCompany(position, viewHolder.RadioButton_selectCompany);
            }
        });


    }

    @Override
    public int getItemCount() {

        return arrayList.size();
    }


    /**
     * Example: with nothing chosen, tapping row 2 sets 2, rebinds all rows so only row 2 is
     * checked, and calls onClick(2). Tapping row 2 again resets to -1, unchecks it and calls
     * onClick(-1).
     */
    private void SelectCompany(int position, RadioButton selectCompany) {

        if (position == lastSelectedPosition) {
            lastSelectedPosition = -1;
            // No rebind is needed when clearing, because the only checked radio is the one being
            // unchecked here.
            selectCompany.setChecked(false);
        } else {
            selectCompany.setChecked(true);
            lastSelectedPosition = position;
            notifyDataSetChanged();
        }

        actionOnClick.onClick(lastSelectedPosition);


    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView TextView_companyName;
        private RadioButton RadioButton_selectCompany;


        public ViewHolder(View view) {
            super(view);


            TextView_companyName = view.findViewById(R.id.TextView_address);
            RadioButton_selectCompany = view.findViewById(R.id.RadioButton_selectAddress);


            RadioButton_selectCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's current position, whereas the row
                    // click uses the position captured at bind time.
                    SelectCompany(getAdapterPosition(), RadioButton_selectCompany);
                }
            });


        }

    }


    public static interface ActionOnClick {
        void onClick(int position);
    }


}

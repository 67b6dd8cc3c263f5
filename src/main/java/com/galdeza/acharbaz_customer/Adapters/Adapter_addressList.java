/*
 * Lists the user's saved addresses with a radio button per row. The one picked is recorded in
 * static fields of PublicArryListToNewService. Tapping a row and tapping its radio button both go
 * through SelectAddress, which stores the choice and rebinds all rows so only the chosen one shows
 * as checked.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Address.AddressItem;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_addressList extends RecyclerView.Adapter<Adapter_addressList.ViewHolder> {

    ArrayList<AddressItem> arrayList = new ArrayList<>();
    Activity activity;
    /**
     * Index of the chosen row; -1 until something is picked, so no radio starts checked.
     */
    private int lastSelectedPosition = -1;

    public Adapter_addressList(Activity activity,ArrayList<AddressItem> arrayList) {
        this.arrayList = arrayList;
        this.activity = activity;

    }

    @Override
    public Adapter_addressList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_for_address_list, parent, false);
        return new Adapter_addressList.ViewHolder(view);
    }

    public void onBindViewHolder(@NonNull final Adapter_addressList.ViewHolder viewHolder, final int position) {

        viewHolder.TextView_address.setText(arrayList.get(position).getAddress());
        // Every bind recomputes the checked state from lastSelectedPosition, so a rebind overrides
        // any radio state the user changed directly.
        viewHolder.RadioButton_selectAddress.setChecked(lastSelectedPosition == position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAddress(position);
            }
        });
    }


    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    /**
     * Tapping an already chosen row chooses it again rather than clearing it; the id, address, lat
     * and lng fields are overwritten each time.
     */
    private void SelectAddress(int position) {

        PublicArryListToNewService.selected_public_addressId = arrayList.get(position).getId();
        PublicArryListToNewService.selected_public_address = arrayList.get(position).getAddress();
        PublicArryListToNewService.selected_public_lat = arrayList.get(position).getAddressLat();
        PublicArryListToNewService.selected_public_lng = arrayList.get(position).getAddressLng();
        Log.i("selectRadio", PublicArryListToNewService.selected_public_addressId);
        lastSelectedPosition = position;
        // A full rebind is needed because the old row's radio must be unchecked as well as the new
        // one checked.
        notifyDataSetChanged();


    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView TextView_address;
        private RadioButton RadioButton_selectAddress;


        public ViewHolder(View view) {
            super(view);


            TextView_address = view.findViewById(R.id.TextView_address);
            RadioButton_selectAddress = view.findViewById(R.id.RadioButton_selectAddress);



            RadioButton_selectAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The radio passes the holder's current adapter position, while the row click
                    // passes the position captured when it was bound.
                    SelectAddress(getAdapterPosition());
                }
            });


        }

    }
}

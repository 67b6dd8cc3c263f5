/*
 * Shows the customer's past service tickets, one row per ServiceIsSet. Each row shows the id, the
 * servicer name, the formatted price, the registration date and the category icon, and plays the
 * list animation. A tap opens ViewFactor for that ticket in non-payment mode. A long press
 * vibrates and opens Support_SubmitPM for the same ticket. The ViewHolder keeps the layout's
 * servicer label so that each bind can put it in front of the name.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.ServiceIsSet;
import com.galdeza.acharbaz_customer.MyServices.ViewFactor;
import com.galdeza.acharbaz_customer.R;
import com.galdeza.acharbaz_customer.Support_Help.Support_SubmitPM;

import java.util.ArrayList;

public class Adapter_OldServiceList extends RecyclerView.Adapter<Adapter_OldServiceList.ViewHolder> {

    private ArrayList<ServiceIsSet> arrayList;
    Activity activity;

    public Adapter_OldServiceList(Activity activity, ArrayList<ServiceIsSet> arrayList) {
        this.arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        this.activity = activity;
        setHasStableIds(true);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_old_service_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The animation runs on every bind, including when a row scrolls back into view.
        GlobalValue.setAnimate_RecycleListView(activity, holder.itemView);
        holder.TextView_idTiket.setText(arrayList.get(position).getId());
        // The layout's label text goes in front of the name; an empty name leaves that label
        // alone. getServicemen() must not be null.
        if (!arrayList.get(position).getServicemen().equals("")) {
            // For example, a label of "L" and a name of "S" give "L : S". servicerLabel is read
            // when the holder is created, so binding the row again does not add the prefix twice.
            holder.TextView_servicerTiket.setText(holder.servicerLabel + " : " + arrayList.get(position).getServicemen());
        }

        // The price is formatted through GlobalValue.SetPrice with the activity before it is
        // shown.
        holder.TextView_priceTiket.setText(GlobalValue.SetPrice(activity, arrayList.get(position).getPrice()));
        holder.TextView_timeRegister.setText(arrayList.get(position).getDateRegister());
        // The B_Set_ImageView instance is not kept. Constructing it with the activity, the icon
        // value and the target view is the whole step.
        new B_Set_ImageView(activity, arrayList.get(position).getCategoryIcon(), holder.AppCompatImageView_image);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ViewFactor.class);
                // ViewFactor receives "isPayment" as false and the ticket id under "idTicket".
                intent.putExtra("isPayment", false);
                intent.putExtra("idTicket", arrayList.get(position).getId());
                activity.startActivity(intent);
            }
        });


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the tap listener does not also fire.
                // The extra key here is "tiketId", spelled differently from the "idTicket" key
                // that ViewFactor receives.
                GlobalValue.Vibre(activity);
                Intent intent = new Intent(activity, Support_SubmitPM.class);
                intent.putExtra("tiketId", arrayList.get(position).getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return true;
            }
        });


    }


    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is the position, so it names a slot in the list rather than a particular ticket.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_idTiket, TextView_priceTiket;

        private TextView TextView_servicerTiket, TextView_timeRegister;
        private CharSequence servicerLabel;
        private AppCompatImageView AppCompatImageView_image;


        public ViewHolder(View itemView) {
            super(itemView);

            TextView_idTiket = itemView.findViewById(R.id.TextView_idTiket);
            TextView_priceTiket = itemView.findViewById(R.id.TextView_priceTiket);

            TextView_servicerTiket = itemView.findViewById(R.id.TextView_servicerTiket);
            // The label is read from the freshly inflated layout before any bind has changed the
            // text.
            servicerLabel = TextView_servicerTiket.getText();
            TextView_timeRegister = itemView.findViewById(R.id.TextView_timeRegister);


            AppCompatImageView_image = itemView.findViewById(R.id.AppCompatImageView_image);


        }
    }


}

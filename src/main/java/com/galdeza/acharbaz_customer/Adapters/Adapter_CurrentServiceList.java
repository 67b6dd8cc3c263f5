/*
 * Lists the customer's current service tickets, and each row shows category, ticket id, status,
 * creation time and a category icon. The status text is colored by status id. Taps on a row's
 * view-detail text go to the ActionOnClickItem callback as an action string and the row position,
 * and the caller decides what to do. Both the item id and the view type are the position, so every
 * position has its own view type and a holder is never rebound to a different position.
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
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Service;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_CurrentServiceList extends RecyclerView.Adapter<Adapter_CurrentServiceList.ViewHolder> {

    /**
     * This is the caller's list object, not a copy, so the positions passed to the callback index
     * the caller's own list.
     */
    private ArrayList<Service> arrayList_curentService = new ArrayList<>();

    ActionOnClickItem actionOnClickItem;
    Activity activity;

    public Adapter_CurrentServiceList(Activity activity, ArrayList<Service> arrayList_curentService, ActionOnClickItem actionOnClickItem) {
        this.arrayList_curentService = arrayList_curentService;
        this.activity = activity;
        // Stable ids must be turned on before an observer is attached, which the constructor
        // guarantees. Because getItemId returns the position, an id belongs to a slot rather than
        // to a ticket.
        setHasStableIds(true);
        this.actionOnClickItem = actionOnClickItem;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_current_service_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The animation runs on every bind, so it also runs when a row is rebound after scrolling
        // or a data change.
        GlobalValue.setAnimate_RecycleListView(activity, holder.itemView);


        // When a field is null, its TextView keeps whatever text it already had.
        if (arrayList_curentService.get(position).getCategory() != null) {
            holder.TextView_catTiket.setText(arrayList_curentService.get(position).getCategory());
        }

        if (arrayList_curentService.get(position).getCategory() != null) {
            holder.TextView_idTiket.setText(arrayList_curentService.get(position).getId());
        }
        if (arrayList_curentService.get(position).getStatus() != null) {

            // The color for this text is set further down, from the status id rather than from
            // this display string.
            holder.TextView_statusTiket.setText(arrayList_curentService.get(position).getStatus());
        }
        if (arrayList_curentService.get(position).getCreatedAt() != null) {
            holder.TextView_timeRegister.setText(arrayList_curentService.get(position).getCreatedAt());
        }

        // Loading the category icon into the row's image view is left to B_Set_ImageView.
        new B_Set_ImageView(activity, arrayList_curentService.get(position).getCategoryIcon(), holder.AppCompatImageView_image);


        // Status text color depends on the ticket status id
        if (arrayList_curentService.get(position).getStatusId().equals(activity.getString(R.string.tiket_status_id_55))) {
            // getStatusId is compared with equals without a null check, so every ticket needs a
            // status id to bind. The ids to compare against come from string resources.
            holder.TextView_statusTiket.setTextColor(activity.getResources().getColor(R.color.n_error));

        } else if (arrayList_curentService.get(position).getStatusId().equals(activity.getString(R.string.tiket_status_id_56)) ||
                arrayList_curentService.get(position).getStatusId().equals(activity.getString(R.string.tiket_status_id_59))) {
            // Statuses 56 and 59 share the n_successFull color with statuses 0 and 3 in the next
            // branch.
            holder.TextView_statusTiket.setTextColor(activity.getResources().getColor(R.color.n_successFull));
        } else if (arrayList_curentService.get(position).getStatusId().equals(activity.getString(R.string.tiket_status_id_0)) ||
                arrayList_curentService.get(position).getStatusId().equals(activity.getString(R.string.tiket_status_id_3))) {
            holder.TextView_statusTiket.setTextColor(activity.getResources().getColor(R.color.n_successFull));
        } else {
            // Any status id not matched above falls through to n_narenji.
            holder.TextView_statusTiket.setTextColor(activity.getResources().getColor(R.color.n_narenji));
        }

        holder.TextView_viewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row is bound. The viewFactor string tells the
                // caller which action was taken.
                actionOnClickItem.onClick(activity.getString(R.string.viewFactor), position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList_curentService.size();
    }


    @Override
    public long getItemId(int position) {
        // With an id of 0 for row 0, 1 for row 1 and so on, the id stays the same when items move,
        // even though the ticket in that slot changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are pooled per
        // position instead of shared between rows.
        return position;
    }


    public interface ActionOnClickItem {
        /**
         * The action string names what was tapped, and the position indexes the list passed to the
         * constructor.
         */
        void onClick(String action, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TextView_idTiket, TextView_catTiket, TextView_timeRegister, TextView_statusTiket, TextView_viewDetail;
        private AppCompatImageView AppCompatImageView_image;


        public ViewHolder(View view) {
            super(view);


            TextView_idTiket = view.findViewById(R.id.TextView_idTiket);
            TextView_catTiket = view.findViewById(R.id.TextView_catTiket);
            TextView_timeRegister = view.findViewById(R.id.TextView_timeRegister);
            TextView_statusTiket = view.findViewById(R.id.TextView_statusTiket);
            TextView_viewDetail = view.findViewById(R.id.TextView_viewDetail);
            AppCompatImageView_image = view.findViewById(R.id.AppCompatImageView_image);

        }
    }

}

/*
 * Shows a read-only list of income records, each row giving the type, status, formatted amount and
 * date of one entry. Rows have no click handling. The adapter only maps list items to four text
 * views and uses the position as both stable id and view type.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.Income_affiliate_gardeshMali_list;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_affiliate_gardeshMali_list extends RecyclerView.Adapter<Adapter_affiliate_gardeshMali_list.ViewHolder> {

    private List<Income_affiliate_gardeshMali_list> arrayList = new ArrayList<>();

    Context context;


    public Adapter_affiliate_gardeshMali_list(Context context, List<Income_affiliate_gardeshMali_list> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged calls; here the id is
        // the position, so it stays tied to an item only while items keep their order.
        setHasStableIds(true);
    }


    @Override
    public Adapter_affiliate_gardeshMali_list.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_for_income_gaedesh_mali_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final Adapter_affiliate_gardeshMali_list.ViewHolder viewHolder, final int position) {


        viewHolder.TextView_type.setText(arrayList.get(position).getType());
        viewHolder.TextView_status.setText(arrayList.get(position).getStatus());
        // The amount goes through GlobalValue.SetPrice with the context instead of being shown
        // raw; type, status and date are shown as the model gives them.
        viewHolder.TextView_amount.setText(GlobalValue.SetPrice(context,arrayList.get(position).getAmount()));
        viewHolder.TextView_date.setText(arrayList.get(position).getDate());


    }


    @Override
    public int getItemCount() {

        return arrayList.size();
    }


    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView TextView_status;
        private TextView TextView_date;
        private TextView TextView_amount;
        private TextView TextView_type;


        public ViewHolder(View view) {
            super(view);


            TextView_status = view.findViewById(R.id.TextView_status);
            TextView_date = view.findViewById(R.id.TextView_date);
            TextView_amount = view.findViewById(R.id.TextView_amount);
            TextView_type = view.findViewById(R.id.TextView_type);

        }

    }

}

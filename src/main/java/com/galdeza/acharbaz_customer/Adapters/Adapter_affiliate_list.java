/*
 * Shows the people counted in an income report. Each row gives a name, a count of successful
 * tickets and the income formatted as a price. Data flows one way from the list passed to the
 * constructor into three text views; there is no click handling.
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
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome.Detail_TransactionIncome;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_affiliate_list extends RecyclerView.Adapter<Adapter_affiliate_list.ViewHolder> {

    private List<Detail_TransactionIncome> arrayList = new ArrayList<>();

    Context context;


    public Adapter_affiliate_list(Context context, List<Detail_TransactionIncome> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        // Stable ids are the positions returned by getItemId, so an item keeps its id only while
        // the list order is unchanged.
        setHasStableIds(true);
    }


    @Override
    public Adapter_affiliate_list.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_for_income_invited_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final Adapter_affiliate_list.ViewHolder viewHolder, final int position) {


        viewHolder.TextView_name.setText(arrayList.get(position).getName());
        // The count is followed by a space and the R.string.adad text; for a count of 3 the row
        // reads "3 " plus that string.
        viewHolder.TextView_successfullTiket.setText(arrayList.get(position).getSuccessfulTicket() + " " + context.getString(R.string.adad));
        // Income is formatted through GlobalValue.SetPrice, as the amount is in
        // Adapter_affiliate_gardeshMali_list.
        viewHolder.TextView_amount.setText(GlobalValue.SetPrice(context,arrayList.get(position).getIncome()));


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
        // Returning the position makes every row a distinct view type.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView TextView_name;
        private TextView TextView_successfullTiket;
        private TextView TextView_amount;

        public ViewHolder(View view) {
            super(view);


            TextView_name = view.findViewById(R.id.TextView_name);
            TextView_successfullTiket = view.findViewById(R.id.TextView_successfullTiket);
            TextView_amount = view.findViewById(R.id.TextView_amount);

        }

    }

}

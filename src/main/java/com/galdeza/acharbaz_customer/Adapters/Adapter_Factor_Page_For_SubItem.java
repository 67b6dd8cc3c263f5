/*
 * Shows the line items of a service invoice. Each row has a title and a formatted total price, and
 * only rows before the last three also get a styled description with number, unit price and
 * payable amount. Price formatting goes through GlobalValue.SetPrice, and the description is built
 * as HTML so each value can carry its own color.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor.FactorSubItems;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Factor_Page_For_SubItem extends RecyclerView.Adapter<Adapter_Factor_Page_For_SubItem.ViewHolder> {

    /**
     * The caller's list is used as is, so the three-row tail rule applies to whatever order the
     * caller supplies.
     */
    List<FactorSubItems> arrayList = new ArrayList<>();

    Activity activity;


    public Adapter_Factor_Page_For_SubItem(Activity activity, List<FactorSubItems> arrayList) {
        this.arrayList = arrayList;
        this.activity = activity;
    }

    @Override
    public Adapter_Factor_Page_For_SubItem.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_factor_sub_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.TextView_title.setText(arrayList.get(position).getName());
        // The total comes from the item's total_price, turned into display text by
        // GlobalValue.SetPrice.
        holder.TextView_totalPrice.setText(GlobalValue.SetPrice(activity, arrayList.get(position).getTotal_price()));

        // The last three rows have no description line
        if (position < arrayList.size() - 3) {
            // With 5 items, size - 3 is 2, so only positions 0 and 1 reach this branch. With 3 or
            // fewer items, no row does.
            holder.TextView_description.setVisibility(View.VISIBLE);
            // The text joins a label and a colored value for the count, the unit price and the
            // payable total, separated by Persian semicolons. The color is the resource color int
            // written into the font tag as decimal text.
            holder.TextView_description.setText(Html.fromHtml(activity.getString(R.string.number) + " <font color='" + activity.getResources().getColor(R.color.n_narenji) + "'>" + arrayList.get(position).getNumber() + "</font> " + activity.getString(R.string.adad) + " ؛ " +
                    activity.getString(R.string.unit_Price) + " <font color='" + activity.getResources().getColor(R.color.n_narenji) + "'>" + GlobalValue.SetPrice(activity, arrayList.get(position).getUnit_price()) + "</font> ؛ " +
                    activity.getString(R.string.ghabelPardakht) + " <font color='" + activity.getResources().getColor(R.color.n_narenji) + "'>" + GlobalValue.SetPrice(activity, arrayList.get(position).getTotal_price()) + "</font>"));

        } else {
            // Because a holder that showed a description can be rebound to one of the tail rows,
            // the description must be hidden explicitly here.
            holder.TextView_description.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TextView_title, TextView_totalPrice, TextView_description;


        public ViewHolder(View view) {
            super(view);


            TextView_title = view.findViewById(R.id.TextView_title);
            TextView_totalPrice = view.findViewById(R.id.TextView_totalPrice);
            TextView_description = view.findViewById(R.id.TextView_description);

        }
    }
}

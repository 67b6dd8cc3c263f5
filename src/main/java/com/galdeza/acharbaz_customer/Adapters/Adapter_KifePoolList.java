/*
 * Fills a RecyclerView with KifPoolItem transactions, one row per item, using the
 * item_for_kif_pool_list layout. Each bind reads the item at that position and sets its title,
 * transaction number, date, time and amount. The amount is formatted by GlobalValue.SetPrice. The
 * type string sets the sign column and the text colour. Item ids and view types are both just the
 * row position.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.KifPool.KifPoolItem;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_KifePoolList extends RecyclerView.Adapter<Adapter_KifePoolList.ViewHolder>
{

    /**
     * Holds the caller's list by reference, so bind and count read whatever that list holds at the
     * time.
     */
    private List<KifPoolItem> arrayList;
    Context context;

    public Adapter_KifePoolList(Context context, List<KifPoolItem> arrayList) {
        this.arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        this.context = context;
        // Stable ids here rest on getItemId returning the position, so an id names a slot in the
        // list, not a particular transaction.
        setHasStableIds(true);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_kif_pool_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // getType() must not be null. Type "0" gets a "-" sign and red type and title text. Any
        // other value, for example "1", gets "+" and leaves the colours as the layout set them.
        if (this.arrayList.get(position).getType().equals("0")) {
            holder.TextView_type.setTextColor(context.getResources().getColor(R.color.n_red));
            holder.TextView_title.setTextColor(context.getResources().getColor(R.color.n_red));
            holder.TextView_type.setText("-");
        } else {
            holder.TextView_type.setText("+");
        }


        holder.TextView_title.setText(this.arrayList.get(position).getTitle());
        holder.TextView_transactionNumber.setText(this.arrayList.get(position).getTransactionNumber());
        holder.TextView_date.setText(this.arrayList.get(position).getDate());
        holder.TextView_time.setText(this.arrayList.get(position).getTime());
        // The raw amount goes through GlobalValue.SetPrice with the context rather than being
        // shown as is.
        holder.TextView_price.setText(GlobalValue.SetPrice(context, this.arrayList.get(position).getAmount()));


    }


    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }


    @Override
    public long getItemId(int position) {
        // The id equals the position, so it stays tied to the same item only while the list is not
        // reordered or spliced.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position. onCreateViewHolder ignores the type and inflates the same layout every time.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_type;
        private TextView TextView_title;

        private TextView TextView_transactionNumber;

        private TextView TextView_price;
        private TextView TextView_date;
        private TextView TextView_time;


        public ViewHolder(View itemView) {
            super(itemView);


            TextView_type = itemView.findViewById(R.id.TextView_type);
            TextView_title = itemView.findViewById(R.id.TextView_title);
            TextView_transactionNumber = itemView.findViewById(R.id.TextView_transactionNumber);
            TextView_price = itemView.findViewById(R.id.TextView_price);
            TextView_date = itemView.findViewById(R.id.TextView_date);
            TextView_time = itemView.findViewById(R.id.TextView_time);


        }
    }


}

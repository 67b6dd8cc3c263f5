/*
 * Shows Faqlist entries in the item_for_faq_training layout, each row with the entry's name and
 * its number followed by a localized subject label. The host supplies the list, which is held by
 * reference rather than copied, and an ActionOnClick callback that receives the tapped row's
 * position. Rows are bound without any list animation.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.Faqlist;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_training_list_home extends RecyclerView.Adapter<Adapter_training_list_home.ViewHolder> {

    ArrayList<Faqlist> arrayList = new ArrayList<>();
    Activity activity;
    ActionOnClick actionOnClick;

    /**
     * Host callback; it gets the adapter position that was bound to the tapped row.
     */
    public interface ActionOnClick {
        void onClickItem(int pos);
    }

    public Adapter_training_list_home(Activity activity, ArrayList<Faqlist> arrayList, ActionOnClick actionOnClick) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.actionOnClick = actionOnClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_faq_training, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.TextView_title.setText(arrayList.get(position).getName());
        // The number is concatenated, so a count of 3 reads "3 " followed by the subject string.
        holder.TextView_number.setText(arrayList.get(position).getNumber() + " " + activity.getString(R.string.subjrct));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, not the holder's current position.
                actionOnClick.onClickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_title;
        private TextView TextView_number;

        public ViewHolder(View itemView) {
            super(itemView);
            TextView_title = itemView.findViewById(R.id.TextView_title);
            TextView_number = itemView.findViewById(R.id.TextView_number);
        }
    }
}

/*
 * Shows a list of Faqlist entries as rows, each with the entry's name and its number followed by a
 * localized subject label. The host passes in the list and an ActionOnClick callback, and the list
 * is stored by reference, not copied, so rows follow whatever the caller later puts in it once the
 * adapter is notified. Tapping a row hands that row's position to the callback, and each bound row
 * is also run through GlobalValue's list animation.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.Faqlist;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_faq_list_home extends RecyclerView.Adapter<Adapter_faq_list_home.ViewHolder> {

    ArrayList<Faqlist> arrayList = new ArrayList<>();
    Activity activity;
    ActionOnClick actionOnClick;

    /**
     * Callback the host implements to react to a tapped row; it receives the adapter position that
     * was bound to that row.
     */
    public interface ActionOnClick {
        void onClickItem(int pos);
    }

    public Adapter_faq_list_home(Activity activity, ArrayList<Faqlist> arrayList, ActionOnClick actionOnClick) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.actionOnClick = actionOnClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_faq_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.TextView_title.setText(arrayList.get(position).getName());
        GlobalValue.setAnimate_RecycleListView(activity, holder.itemView);
        // getNumber() is joined by string concatenation, so a count of 5 shows as "5 " followed by
        // the subject string.
        holder.TextView_number.setText(arrayList.get(position).getNumber() + " " + activity.getString(R.string.subjrct));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound; it is not read again at
                // click time.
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
            // Views are looked up once per holder here, so each bind only has to set text.
            TextView_title = itemView.findViewById(R.id.TextView_title);
            TextView_number = itemView.findViewById(R.id.TextView_number);
        }
    }
}

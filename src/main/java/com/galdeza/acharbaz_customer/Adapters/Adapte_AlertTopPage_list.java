/*
 * Shows alerts as coloured cards in a RecyclerView, each card holding a message and a close icon.
 * onCreateViewHolder inflates one card row and ViewHolder caches its three views. onBindViewHolder
 * fills the text, and SetMessage then picks the colours by comparing the alert's type with three
 * string resources read from the activity. The adapter keeps the caller's list itself rather than
 * a copy, so changes the caller makes to that list appear once the adapter is notified.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Alert;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapte_AlertTopPage_list extends RecyclerView.Adapter<Adapte_AlertTopPage_list.ViewHolder> {


    public Adapte_AlertTopPage_list(Activity activity, ArrayList<Alert> arrayList) {
        this.arrayList = arrayList;
        this.activity = activity;
    }

    /**
     * The empty list set here is always replaced by the constructor's argument, and getItemCount
     * reads whatever list that is.
     */
    ArrayList<Alert> arrayList = new ArrayList<>();

    /**
     * Used for the string and colour lookups in SetMessage.
     */
    Activity activity;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_alert_top_page_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // The message is set here for every row. SetMessage sets it again only for the three known
        // types, so a row of any other type still shows its text but keeps the colours its
        // recycled view last had.
        viewHolder.TextView_topPageAlert.setText(arrayList.get(position).getmMessage());
        SetMessage(viewHolder, position);
        // A recycled holder may have had its card hidden by the close icon on an earlier row. This
        // line makes the new row visible again.
        viewHolder.CardView_topPageAlert.setVisibility(View.VISIBLE);


        // Hides only this row's card. The alert stays in arrayList and is still counted by
        // getItemCount, so a rebind shows the card again.
        viewHolder.AppCompatImageView_topPageAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.CardView_topPageAlert.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Compares getmType() with the localized strings alertTopPage_info, alertTopPage_warning and
     * alertTopPage_danger, in that order. The first one that is equal chooses the background, text
     * and icon tint colours. For example, a type equal to the warning string fails the info check
     * and gets the three warning colours. A null type throws at the first equals call.
     */
    private void SetMessage(ViewHolder holder, int position) {

        if (arrayList.get(position).getmType().equals(activity.getString(R.string.alertTopPage_info))) {

            holder.CardView_topPageAlert.setCardBackgroundColor(activity.getResources().getColor(R.color.n_alert_topPage_info_back));
            holder.TextView_topPageAlert.setTextColor(activity.getResources().getColor(R.color.n_alert_topPage_info_text));
            holder.AppCompatImageView_topPageAlert.setColorFilter(activity.getResources().getColor(R.color.n_alert_topPage_info_close));
            holder.TextView_topPageAlert.setText(arrayList.get(position).getmMessage());
        } else if (arrayList.get(position).getmType().equals(activity.getString(R.string.alertTopPage_warning))) {

            holder.CardView_topPageAlert.setCardBackgroundColor(activity.getResources().getColor(R.color.n_alert_topPage_warning_back));
            holder.TextView_topPageAlert.setTextColor(activity.getResources().getColor(R.color.n_alert_topPage_warning_text));
            holder.AppCompatImageView_topPageAlert.setColorFilter(activity.getResources().getColor(R.color.n_alert_topPage_warning_close));
            holder.TextView_topPageAlert.setText(arrayList.get(position).getmMessage());
        } else if (arrayList.get(position).getmType().equals(activity.getString(R.string.alertTopPage_danger))) {

            holder.CardView_topPageAlert.setCardBackgroundColor(activity.getResources().getColor(R.color.n_alert_topPage_danger_back));
            holder.TextView_topPageAlert.setTextColor(activity.getResources().getColor(R.color.n_alert_topPage_danger_text));
            holder.AppCompatImageView_topPageAlert.setColorFilter(activity.getResources().getColor(R.color.n_alert_topPage_danger_close));
            holder.TextView_topPageAlert.setText(arrayList.get(position).getmMessage());
        }


    }


    /**
     * Looks up the card, the text and the close icon once for each inflated row, so binding does
     * not repeat the findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_topPageAlert;
        private AppCompatImageView AppCompatImageView_topPageAlert;
        private CardView CardView_topPageAlert;

        public ViewHolder(View itemView) {
            super(itemView);

            this.TextView_topPageAlert = itemView.findViewById(R.id.TextView_topPageAlert);
            this.AppCompatImageView_topPageAlert = itemView.findViewById(R.id.AppCompatImageView_topPageAlert);
            this.CardView_topPageAlert = itemView.findViewById(R.id.CardView_topPageAlert);

        }
    }
}

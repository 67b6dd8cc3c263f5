/*
 * Lists the questions in a ticket thread, each with its answer when there is one. Every row shows
 * the question text. The answer card is shown and filled only when the answer is non-null and
 * non-empty, and hidden otherwise. Each bind plays the list animation. Item ids and view types are
 * both the row position.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DetailService.Tiket;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_TicketList extends RecyclerView.Adapter<Adapter_TicketList.ViewHolder> {

    private List<Tiket> arrayList;
    Activity activity;

    public Adapter_TicketList(Activity activity, List<Tiket> arrayList) {
        this.arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        this.activity = activity;
        setHasStableIds(true);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_ticke_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        GlobalValue.setAnimate_RecycleListView(activity, holder.itemView);

        holder.TextView_ticket.setText(arrayList.get(position).getQuestion());
        // A null or an empty answer both hide the card. Both branches set the visibility, so a row
        // never keeps the card state of an item bound to it earlier.
        if (arrayList.get(position).getAnswer() != null && !arrayList.get(position).getAnswer().equals("")) {
            holder.TextView_answer.setText(arrayList.get(position).getAnswer());
            holder.CardView_answer.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE removes the card from layout, so the row shrinks to the
            // question alone.
            holder.CardView_answer.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so stable ids hold only while the question order stays the same.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means holders are reused only for the same row.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_ticket;
        private TextView TextView_answer;

        private CardView CardView_answer;


        public ViewHolder(View itemView) {
            super(itemView);

            TextView_ticket = itemView.findViewById(R.id.TextView_ticket);
            TextView_answer = itemView.findViewById(R.id.TextView_answer);

            // The card wraps the answer text, and its visibility is what bind toggles.
            CardView_answer = itemView.findViewById(R.id.CardView_answer);


        }
    }


}

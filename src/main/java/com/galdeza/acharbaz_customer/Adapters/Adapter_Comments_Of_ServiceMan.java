/*
 * Shows customer comments on a service man in a RecyclerView, one row per Comment with the
 * commenter's name, score and comment text. The adapter keeps the caller's list object, so changes
 * to that list appear only after the caller notifies the adapter.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan.Comment;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Comments_Of_ServiceMan extends RecyclerView.Adapter<Adapter_Comments_Of_ServiceMan.ViewHolder> {

    /**
     * The constructor replaces this initial list with the caller's, which must not be null because
     * getItemCount calls size on it.
     */
    List<Comment> arrayList = new ArrayList<>();

    Activity activity;

    public Adapter_Comments_Of_ServiceMan(Activity activity, List<Comment> arrayList) {
        this.arrayList = arrayList;
        this.activity = activity;
    }


    @Override
    public Adapter_Comments_Of_ServiceMan.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // With attachToRoot false, the parent supplies only the layout params, and the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_comment_of_service_man, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each row's three texts come straight from the item at position, with no null checks.
        holder.TextView_nameCustomer.setText(arrayList.get(position).getName());
        holder.TextView_scoreCustomer.setText(arrayList.get(position).getCommentScore());
        holder.TextView_commentCustomer.setText(arrayList.get(position).getComment());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TextView_nameCustomer, TextView_scoreCustomer, TextView_commentCustomer;


        public ViewHolder(View view) {
            super(view);


            // The views are looked up once per holder, so each bind only sets text.
            TextView_nameCustomer = view.findViewById(R.id.TextView_nameCustomer);
            TextView_scoreCustomer = view.findViewById(R.id.TextView_scoreCustomer);
            TextView_commentCustomer = view.findViewById(R.id.TextView_commentCustomer);

        }
    }

}

/*
 * Shows home search results as rows with a single name field. The name is rendered from HTML
 * markup. A tap passes the row position to the ActionOnClic callback, and the host maps it back to
 * its own list. Each position is its own view type, so a holder is only reused for the same row.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SearchHome.SearchHome;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_Search_home extends RecyclerView.Adapter<Adapter_Search_home.ViewHolder> {

    ArrayList<SearchHome> arrayList = new ArrayList<>();
    Activity activity;
    String showFor;
    ActionOnClic actionOnClic;

    public Adapter_Search_home(Activity activity, ArrayList<SearchHome> arrayList, ActionOnClic actionOnClic) {
        this.arrayList = new ArrayList<>();

        this.arrayList = arrayList;
        this.activity = activity;

        this.showFor = "";
        this.actionOnClic = actionOnClic;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_result_search_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // getName() must not be null. An empty name leaves the text view as the layout set it, and
        // any markup in a non-empty name is shown as styled text.
        if (!arrayList.get(position).getName().equals("")) {
            holder.TextView_name.setText(Html.fromHtml(arrayList.get(position).getName()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback gets the position as it was when the row was bound.
                actionOnClic.onClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps holders from being shared across rows, so one row's
        // name never appears in another.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_catName, TextView_subcatName, TextView_name;


        public ViewHolder(View itemView) {
            super(itemView);
            TextView_catName = itemView.findViewById(R.id.TextView_catName);
            TextView_subcatName = itemView.findViewById(R.id.TextView_subcatName);
            TextView_name = itemView.findViewById(R.id.TextView_name);

        }
    }


    /**
     * The host turns the position back into the SearchHome entry in the list it passed to the
     * adapter.
     */
    public interface ActionOnClic {
        void onClick(int position);
    }

}

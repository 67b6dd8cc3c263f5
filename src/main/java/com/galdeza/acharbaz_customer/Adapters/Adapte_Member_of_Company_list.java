/*
 * Lists company members as rows showing name, family and mobile, each with edit and delete icons.
 * A tap on the delete icon is reported to the caller through ActionOnClick as the row's index. The
 * adapter never removes anything from the list itself, so the caller must change the list and
 * notify the adapter.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyMemberItem;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapte_Member_of_Company_list extends RecyclerView.Adapter<Adapte_Member_of_Company_list.ViewHolder> {

    public Adapte_Member_of_Company_list(Activity activity, ArrayList<CompanyMemberItem> arrayList,ActionOnClick actionOnClick) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.actionOnClick = actionOnClick;
    }
    /**
     * Receives the index of the row whose delete icon was tapped.
     */
    ActionOnClick actionOnClick ;

    ArrayList<CompanyMemberItem> arrayList = new ArrayList<>();
    Activity activity;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_members_company_list, parent, false);
        Adapte_Member_of_Company_list.ViewHolder viewHolder = new Adapte_Member_of_Company_list.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {



        viewHolder.TextView_name.setText(arrayList.get(position).getName());
        viewHolder.TextView_family.setText(arrayList.get(position).getFamily());
        viewHolder.TextView_mobile.setText(arrayList.get(position).getMobile());

        viewHolder.AppCompatImageView_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        viewHolder.AppCompatImageView_delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound. If the list changes
                // without a rebind, the index passed here may no longer match the member shown.
                actionOnClick.deleteMember(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only at the same position, so each position is inflated the first time it is shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TextView_name;
        private TextView TextView_family;
        private TextView TextView_mobile;
        private AppCompatImageView AppCompatImageView_edit_btn;
        private AppCompatImageView AppCompatImageView_delete_btn;


        public ViewHolder(View itemView) {
            super(itemView);

            this.TextView_name = itemView.findViewById(R.id.TextView_name);
            this.TextView_family = itemView.findViewById(R.id.TextView_family);
            this.TextView_mobile = itemView.findViewById(R.id.TextView_mobile);
            this.AppCompatImageView_edit_btn = itemView.findViewById(R.id.AppCompatImageView_edit_btn);
            this.AppCompatImageView_delete_btn = itemView.findViewById(R.id.AppCompatImageView_delete_btn);

        }
    }


    /**
     * deleteMember receives an index into the list given to the constructor.
     */
    public interface ActionOnClick{
        void deleteMember(int index);
    }

}

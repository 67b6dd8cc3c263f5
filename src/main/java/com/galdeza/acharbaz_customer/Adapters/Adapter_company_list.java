/*
 * Shows the user's companies with owner-only actions. Owners see add member, edit and delete
 * buttons and can open a panel of company details. For other companies the add button is hidden
 * and the edit and delete icons are restyled. onBindViewHolder sets the name, lets IsOwner adjust
 * the row for ownership, then wires the three buttons. Adding a member and deleting a company are
 * left to the host through ActionOnClick with the row position, while edit only toggles the
 * details panel locally.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyItems;
import com.galdeza.acharbaz_customer.MVVM.WebService_Url;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Adapter_company_list extends RecyclerView.Adapter<Adapter_company_list.ViewHolder> {
    ArrayList<CompanyItems> arrayList = new ArrayList<>();
    JSONArray jsonArray;


    Activity activity;
    JSONObject jsonObject;
    StringRequest requestForGetJson;
    String url = WebService_Url.Api_path;
    ActionOnClick actionOnClick;


    public Adapter_company_list(Activity activity, ArrayList<CompanyItems> arrayList, ActionOnClick actionOnClick) {

        this.arrayList = arrayList;
        this.activity = activity;
        this.actionOnClick = actionOnClick;
    }

    @Override
    public Adapter_company_list.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_for_company_list, parent, false);
        return new Adapter_company_list.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Adapter_company_list.ViewHolder viewHolder, final int position) {


        viewHolder.TextView_name.setText(arrayList.get(position).getName());
        // IsOwner runs before the listeners are set and decides which buttons are visible and what
        // the details panel says.
        IsOwner(viewHolder,position);


        viewHolder.TextView_addMember_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
         // There is no owner check here; for non-owners the button is hidden by IsOwner instead.
         actionOnClick.addMember(position);
            }
        });
        viewHolder.AppCompatImageView_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
          // Edit flips the details panel between VISIBLE and GONE on each tap, and only for owned
          // companies.
          if (arrayList.get(position).getOwner()){
              if (viewHolder.LinearLayout_companyInfo.getVisibility()==View.VISIBLE){
                  viewHolder.LinearLayout_companyInfo.setVisibility(View.GONE);
              }else {
                  viewHolder.LinearLayout_companyInfo.setVisibility(View.VISIBLE);
              }
          }
            }
        });
        viewHolder.AppCompatImageView_delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrayList.get(position).getOwner()) {
                   // Deletion itself is up to the host; the adapter neither removes the item nor
                   // notifies.
                   actionOnClick.deleteCompany(position);
                }
            }
        });


    }


    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    private void IsOwner(ViewHolder viewHolder, int position) {
        Boolean IsOwner = false;
        // Detail texts are filled only for owners, since only owners can open the details panel
        // with the edit button.
        if (arrayList.get(position).getOwner()) {
            IsOwner = true;
            viewHolder.TextView_addMember_btn.setVisibility(View.VISIBLE);
            viewHolder.AppCompatImageView_edit_btn.setVisibility(View.VISIBLE);
            viewHolder.AppCompatImageView_delete_btn.setVisibility(View.VISIBLE);

            // Each detail line is a localized label, " : " and the model value, such as the
            // economic code label followed by " : " and the code.
            viewHolder.TextView_economic_code.setText(activity.getString(R.string.company_eghtesadiCode) + " : " + arrayList.get(position).getEconomicCode());
            viewHolder.TextView_national_id.setText(activity.getString(R.string.company_meliCode) + " : " + arrayList.get(position).getNationalId());
            viewHolder.TextView_registration_number.setText(activity.getString(R.string.company_sabtCode) + " : " + arrayList.get(position).getRegistrationNumber());
            // The address joins province, city and street address with the " ، " separator after
            // the address label.
            viewHolder.TextView_address.setText(activity.getString(R.string.yourAddress) + " : " + arrayList.get(position).getProvince() + " ، " + arrayList.get(position).getCity() + " ، " + arrayList.get(position).getAddress());
            viewHolder.TextView_postal_code.setText(activity.getString(R.string.yourPostalCode) + " : " + arrayList.get(position).getPostalCode());
            viewHolder.TextView_phone.setText(activity.getString(R.string.yourPhone) + " : " + arrayList.get(position).getPhone());


        } else {
            IsOwner = false;
            viewHolder.TextView_addMember_btn.setVisibility(View.GONE);
            // For non-owners the edit icon gets a grey tint and the delete icon gets the
            // new_delete drawable. Their visibility is left as the layout sets it, and their click
            // handlers ignore them because of the owner checks.
            viewHolder.AppCompatImageView_edit_btn.setColorFilter(activity.getResources().getColor(R.color.n_tusi_bdbdbd));
            viewHolder.AppCompatImageView_delete_btn.setImageDrawable(activity.getResources().getDrawable(R.drawable.new_delete));
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Each row has its own view type, so a holder styled for one ownership state is reused
        // only for the same position.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView TextView_addMember_btn;
        private TextView TextView_name;
        private AppCompatImageView AppCompatImageView_edit_btn;
        private AppCompatImageView AppCompatImageView_delete_btn;
        private LinearLayout LinearLayout_companyInfo;
        private TextView TextView_economic_code;
        private TextView TextView_national_id;
        private TextView TextView_registration_number;
        private TextView TextView_address;
        private TextView TextView_postal_code;
        private TextView TextView_phone;


        public ViewHolder(View view) {
            super(view);


            TextView_addMember_btn = view.findViewById(R.id.TextView_addMember_btn);
            TextView_name = view.findViewById(R.id.TextView_name);
            AppCompatImageView_edit_btn = view.findViewById(R.id.AppCompatImageView_edit_btn);
            AppCompatImageView_delete_btn = view.findViewById(R.id.AppCompatImageView_delete_btn);
            LinearLayout_companyInfo = view.findViewById(R.id.LinearLayout_companyInfo);
            TextView_economic_code = view.findViewById(R.id.TextView_economic_code);
            TextView_national_id = view.findViewById(R.id.TextView_national_id);
            TextView_registration_number = view.findViewById(R.id.TextView_registration_number);
            TextView_address = view.findViewById(R.id.TextView_address);
            TextView_postal_code = view.findViewById(R.id.TextView_postal_code);
            TextView_phone = view.findViewById(R.id.TextView_phone);


        }

    }


    /**
     * Implemented by the host; both methods get the adapter position captured when the row was
     * bound.
     */
    public static interface ActionOnClick {
        void deleteCompany(int pos);

        void addMember(int pos);
    }


}

/*
 * Lists special offers on the home screen, one row per OffersItems. Each row shows the offer name
 * and its discount text, and the icon is loaded through B_SetImage. A tap passes the row position
 * to ActionOnclick.onClickItem. A selection flag array, all false at the start, is sized to the
 * list when the adapter is built.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.B_SetImage;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.OffersItems;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat.SubCategory;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_SpecialOffer_home_model extends RecyclerView.Adapter<Adapter_SpecialOffer_home_model.ViewHolder> {

    ArrayList<OffersItems> arrayList;
    Activity activity;
    ActionOnclick actionOnclick;
    boolean selectItem[];
    SubCategory subCategoury;
    Cat cat;

    /**
     * arrayList must not be null, because its size is read at once to size the selection array.
     */
    public Adapter_SpecialOffer_home_model(Activity activity, ArrayList<OffersItems> arrayList, ActionOnclick actionOnclick) {
        this.arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        this.activity = activity;
        this.actionOnclick = actionOnclick;

        // The array length is fixed here, so it does not follow the list if the list later grows
        // or shrinks.
        selectItem = new boolean[arrayList.size()];

        for (int i = 0; i < this.arrayList.size(); i++) {
            selectItem[i] = false;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_special_offer_list_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.TextView_title.setText(arrayList.get(position).getmName());
        // The discount value is used as the row text exactly as the item returns it.
        holder.TextView_persentOff.setText(arrayList.get(position).getmOff());

        // The B_SetImage instance is not kept. Constructing it with the target view, icon,
        // activity and the true flag is the whole step.
        new B_SetImage(holder.AppCompatImageView_icon, arrayList.get(position).getmIcone(), activity, true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reports the position from bind time, not the item object.
                actionOnclick.onClickItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The host gets a position within the list given to the constructor.
     */
    public interface ActionOnclick {
        void onClickItem(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView TextView_title, TextView_persentOff;
        private AppCompatImageView AppCompatImageView_icon;


        public ViewHolder(View itemView) {
            super(itemView);

            TextView_title = itemView.findViewById(R.id.TextView_title);
            TextView_persentOff = itemView.findViewById(R.id.TextView_persentOff);
            AppCompatImageView_icon = itemView.findViewById(R.id.AppCompatImageView_icon);

        }
    }


}

/*
 * Lists past jobs waiting for a happy-call rating, and each row shows the service man's name and
 * avatar, the job time and its category path. A row tap hands the position to
 * ActionOnClick.goHappyCallPage, and the caller opens the rating page. Both the stable id and the
 * view type are the position, so each holder belongs to one slot.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Happycall;
import com.galdeza.acharbaz_customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Adapter_HappyCallList extends RecyclerView.Adapter<Adapter_HappyCallList.ViewHolder> {

    /**
     * The constructor swaps in the caller's ArrayList, and click positions index into that same
     * list.
     */
    private ArrayList<Happycall> arrayList = new ArrayList<>();

    ActionOnClick actionOnClick;
    Context context;

    public Adapter_HappyCallList(Context context, ArrayList<Happycall> arrayList, ActionOnClick actionOnClick) {

        this.arrayList = arrayList;
        this.context = context;
        this.actionOnClick = actionOnClick;
        // This is set in the constructor, before any observer is attached, which RecyclerView
        // requires. The ids come from getItemId, which returns the position.
        setHasStableIds(true);
    }



    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_register_score_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.TextView_name.setText(arrayList.get(position).getmServiceManName());
        holder.TextView_timeRegister.setText(arrayList.get(position).getmJobtIme());
        // A category of "Plumbing" and a subcategory of "Leak" display as "Plumbing » Leak". A
        // null value appears as the text "null".
        holder.TextView_category.setText(arrayList.get(position).getmCat() + " » " + arrayList.get(position).getmSubcat());
        // The avatar is loaded into the circular view through B_Set_ImageView with the true flag.
        new B_Set_ImageView(holder.CircleImageView_avatarServiceman, arrayList.get(position).getmServiceManAvatar(), context, true);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and the caller indexes the list
                // it passed in.
                actionOnClick.goHappyCallPage(position);


            }


        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public long getItemId(int position) {
        // Row 0 has id 0, row 1 has id 1 and so on, so ids follow slots rather than happy-call
        // records.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means holders are never shared between rows.
        return position;
    }


    public interface ActionOnClick {
        void goHappyCallPage(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TextView_name, TextView_timeRegister, TextView_category;
        CircleImageView CircleImageView_avatarServiceman;


        private AppCompatImageView AppCompatImageView_image;


        public ViewHolder(View view) {
            super(view);

            TextView_name = view.findViewById(R.id.TextView_name);
            TextView_timeRegister = view.findViewById(R.id.TextView_timeRegister);
            TextView_category = view.findViewById(R.id.TextView_category);
            // This id must exist in item_for_register_score_list, because bind passes the field
            // straight to B_Set_ImageView.
            CircleImageView_avatarServiceman = view.findViewById(R.id.CircleImageView_avatarServiceman);

        }
    }

}

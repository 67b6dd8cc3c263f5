/*
 * Shows favorite service men on the main profile as rows with name, score and avatar. A row tap is
 * passed to the ActionOnClick callback as the bound position, with no selection state kept in the
 * adapter.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManItem;
import com.galdeza.acharbaz_customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_FavoriteServiceMan_in_MainProfile extends RecyclerView.Adapter<Adapter_FavoriteServiceMan_in_MainProfile.ViewHolder> {

    Context context;
    /**
     * The caller's list, which must be non-null because getItemCount reads its size.
     */
    private List<FavoriteServiceManItem> arrayList = new ArrayList<>();

    ActionOnClick actionOnClick;

    public Adapter_FavoriteServiceMan_in_MainProfile(Context context, List<FavoriteServiceManItem> arrayList, ActionOnClick actionOnClick) {
        this.arrayList = arrayList;
        this.context = context;
        this.actionOnClick = actionOnClick;
    }


    @Override
    public Adapter_FavoriteServiceMan_in_MainProfile.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_favorit_servicer_list_main_profile, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.TextView_name.setText(arrayList.get(position).getName());
        // The score is converted with String.valueOf so it is set as text and not looked up as a
        // resource id.
        holder.TextView_score.setText(String.valueOf(arrayList.get(position).getScore()));
        // Avatar loading is left to B_Set_ImageView, with the same true flag as the favorites
        // picker.
        new B_Set_ImageView(holder.CircleImageView_avatar, arrayList.get(position).getAvatar(), context, true);

        // A new listener replaces the old one on each bind, so a reused holder never reports an
        // earlier row's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and the caller uses it to index
                // the list it passed in.
                actionOnClick.onClickItem(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public interface ActionOnClick {
        /**
         * The position given here is the adapter position at bind time, not an id from the item.
         */
        void onClickItem(int position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView TextView_name, TextView_score;
        private CircleImageView CircleImageView_avatar;


        public ViewHolder(View view) {
            super(view);

            TextView_name = view.findViewById(R.id.TextView_name);
            TextView_score = view.findViewById(R.id.TextView_score);
            CircleImageView_avatar = view.findViewById(R.id.CircleImageView_avatar);

        }
    }

}

/*
 * Shows the customer's favorite service men as avatar rows and lets one be picked as the selected
 * row. A tap stores the row position and rebinds every row, and binding both applies the selected
 * or unselected look and reports a code to the ActionOnClick callback. The row_index field is the
 * only selection state, and binding reads it, so the result depends on the tap happening before
 * the rebind.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManItem;
import com.galdeza.acharbaz_customer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Adapter_FavoriteServiceMan extends RecyclerView.Adapter<Adapter_FavoriteServiceMan.ViewHolder> {

    Context context;
    /**
     * The caller's list, indexed by the same positions that row_index holds.
     */
    private List<FavoriteServiceManItem> arrayList = new ArrayList<>();
    LinearLayout old_LinearLayout_backCircle = null;
    CircleImageView old_CircleImageView_avatar = null;
    TextView old_TextView_name, TextView_score;

    /**
     * A value of -1 means no row is selected. The only other value it can hold is a tapped
     * position, and nothing here sets it back to -1.
     */
    int row_index = -1;

    ActionOnClick actionOnClick;

    public Adapter_FavoriteServiceMan(Context context, List<FavoriteServiceManItem> arrayList, ActionOnClick actionOnClick) {
        this.arrayList = arrayList;
        this.context = context;
        this.actionOnClick = actionOnClick;
    }


    @Override
    public Adapter_FavoriteServiceMan.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_favorit_servicer_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.TextView_name.setText(arrayList.get(position).getName());
        holder.TextView_score.setText(String.valueOf(arrayList.get(position).getScore()));
        // This resets the back circle on every bind. SelectedItem may hide it again a few lines
        // down.
        holder.LinearLayout_backCircle.setVisibility(View.VISIBLE);
        // The true flag is passed to B_Set_ImageView along with the avatar value and the context.
        new B_Set_ImageView(holder.CircleImageView_avatar, arrayList.get(position).getAvatar(), context, true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For example, tapping row 2 of 4 sets row_index to 2, and notifyDataSetChanged
                // rebinds rows 0 to 3. Row 2 then reports its code and takes the selected look,
                // while the other rows stay quiet and show unselected. Tapping row 2 again keeps
                // it selected.
                row_index = position;
                notifyDataSetChanged();

            }
        });

        // Every bind reports to the callback, not only a tap. The selected row sends its code; the
        // other rows send an empty string only while no row is selected, so they never overwrite
        // the selected row's code.
        if (row_index == position) {
            actionOnClick.SelectFavorite(arrayList.get(position).getCode());
            // This runs after the callback, so the look is applied whether or not the caller
            // changes anything.
            SelectedItem(position, holder.LinearLayout_backCircle, holder.CircleImageView_avatar, holder.TextView_name, holder.TextView_score);

        } else {
            if (row_index == -1)
                actionOnClick.SelectFavorite("");
            // Every row that is not selected goes through here, which undoes any selected look
            // left on a reused holder.
            UnSelectedItem(position, holder.LinearLayout_backCircle, holder.CircleImageView_avatar, holder.TextView_name, holder.TextView_score);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Hides the back circle, adds a border to the avatar and turns the border and both texts
     * n_abi_tire. The position argument is not read.
     */
    private void SelectedItem(int position, LinearLayout linearLayout_backCircle, CircleImageView circleImageView_avatar, TextView textView_name, TextView textView_score) {
        linearLayout_backCircle.setVisibility(View.GONE);
        circleImageView_avatar.setBorderWidth(2);
        circleImageView_avatar.setBorderColor(context.getResources().getColor(R.color.n_abi_tire));
        textView_name.setTextColor(context.getResources().getColor(R.color.n_abi_tire));
        textView_score.setTextColor(context.getResources().getColor(R.color.n_abi_tire));

    }

    /**
     * Brings back the back circle and grays both texts. A border width of 0 hides the border
     * color, so that color is not reset.
     */
    private void UnSelectedItem(int position, LinearLayout linearLayout_backCircle, CircleImageView circleImageView_avatar, TextView textView_name, TextView textView_score) {
        linearLayout_backCircle.setVisibility(View.VISIBLE);
        circleImageView_avatar.setBorderWidth(0);
        textView_name.setTextColor(context.getResources().getColor(R.color.n_tusi_bdbdbd));
        textView_score.setTextColor(context.getResources().getColor(R.color.n_tusi_bdbdbd));
    }


    public interface ActionOnClick {
        /**
         * This receives a code when a row is selected, or an empty string when a row is bound
         * while nothing is selected.
         */
        void SelectFavorite(String code);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout LinearLayout_backCircle;
        private TextView TextView_name, TextView_score;
        private CircleImageView CircleImageView_avatar;


        public ViewHolder(View view) {
            super(view);

            LinearLayout_backCircle = view.findViewById(R.id.LinearLayout_backCircle);
            TextView_name = view.findViewById(R.id.TextView_name);
            TextView_score = view.findViewById(R.id.TextView_score);
            CircleImageView_avatar = view.findViewById(R.id.CircleImageView_avatar);

        }
    }

}

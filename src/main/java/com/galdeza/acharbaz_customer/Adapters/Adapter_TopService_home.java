/*
 * Shows top service items as rows of a name and an image and reports taps to the caller through
 * ActionOnClick. onBindViewHolder fills a row from the list given to the constructor and wires its
 * click. A tap first plays a circular reveal on the row's overlay layout in setAnimate, then
 * passes the row position to the callback.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.animation.Animator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.B_SetImage;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.TopServiceItems;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat.SubCategory;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_TopService_home extends RecyclerView.Adapter<Adapter_TopService_home.ViewHolder> {

    ArrayList<TopServiceItems> arrayList = new ArrayList<>();


    Activity activity;
    ActionOnClick actionOnClick;
    String showFor;
    SubCategory subCategoury;
    Cat cat;
    /**
     * Refreshed from the display metrics on every tap in setAnimate.
     */
    float pixelDensity;

    public Adapter_TopService_home(Activity activity, ArrayList<TopServiceItems> topServiceItems, ActionOnClick actionOnClick) {

        arrayList = topServiceItems;
        this.activity = activity;
        this.showFor = "";
        this.actionOnClick = actionOnClick;
    }



    public Adapter_TopService_home.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_for_more_request_service_list_home, parent, false);
        return new ViewHolder(view);
    }

    public void onBindViewHolder(@NonNull final Adapter_TopService_home.ViewHolder viewHolder, final int position) {






                viewHolder.TextView_title.setText(arrayList.get(position).getName());
                // B_SetImage gets the icon view, the item's image value, the activity and true;
                // the instance is not kept.
                new B_SetImage(viewHolder.AppCompatImageView_icon, arrayList.get(position).getImage(), activity, true);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs right after the reveal starts, not after the 600 ms
                    // animation ends.
                    setAnimate(viewHolder);
                    actionOnClick.onclick(position);
                }
            });

    }



    @Override
    public int getItemCount() {

        return arrayList.size();
    }

    private void setAnimate(Adapter_TopService_home.ViewHolder viewHolder) {
        pixelDensity = activity.getResources().getDisplayMetrics().density;
        int cx = viewHolder.AppCompatImageView_icon.getRight();
        int cy = viewHolder.AppCompatImageView_icon.getBottom();
        float density = pixelDensity;
        int finalRadius = (int) Math.hypot(viewHolder.AppCompatImageView_icon.getWidth(), viewHolder.AppCompatImageView_icon.getHeight());


        // The centre is on the icon's bottom edge, 44 dp (28 + 16) left of its right edge, and the
        // radius grows from 0 to the icon's diagonal. Example: density 2, icon right 200 px, icon
        // 48 x 48: cx = 200 - 88 = 112, finalRadius = (int) 67.88 = 67.
        Animator anim = ViewAnimationUtils.createCircularReveal(viewHolder.LinearLayout_reActionClick_animate, (int) (cx - (28 * density + density * 16)), cy, 0, finalRadius);
        anim.setDuration(600);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hiding the overlay again keeps it from covering the row until the next tap.
                viewHolder.LinearLayout_reActionClick_animate.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // The overlay is made visible just before start so the reveal has something on screen to
        // grow.
        viewHolder.LinearLayout_reActionClick_animate.setVisibility(View.VISIBLE);
        anim.start();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView TextView_title;
        private AppCompatImageView AppCompatImageView_icon;
        private LinearLayout LinearLayout_reActionClick_animate;


        public ViewHolder(View view) {
            super(view);


            TextView_title = view.findViewById(R.id.TextView_title);
            AppCompatImageView_icon = view.findViewById(R.id.AppCompatImageView_icon);
            LinearLayout_reActionClick_animate = view.findViewById(R.id.LinearLayout_reActionClick_animate);


        }

    }


    /**
     * Implemented by the host; receives the position captured when the row was bound.
     */
    public static interface ActionOnClick {
        void onclick(int position);
    }

}

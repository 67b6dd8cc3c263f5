/*
 * Shows the shared category list from PublicArryListToNewService as selectable rows. When a row is
 * deselected, the shared selected list is kept in step. Per-row flags live in selectItem. A tap
 * flips the flag and redraws the highlight. On deselection it also removes the matching category
 * from selected_publicArrayList_category_Mvvm, before calling ActionOnClick with the new state.
 * Selecting a row only calls the listener, and the adapter adds nothing to the selected list
 * itself.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

public class Adapter_Category_updateProfile extends RecyclerView.Adapter<Adapter_Category_updateProfile.ViewHolder> {

    ArrayList<Cat> arrayList = new ArrayList<>();
    Activity activity;
    ActionOnClick actionOnClick;
    /**
     * One flag per category at the same index, all starting false. Rows therefore start unselected
     * regardless of what the shared selected list already holds.
     */
    boolean[] selectItem;


    public Adapter_Category_updateProfile(Activity activity, ActionOnClick actionOnClick) {
        // The shared list is held by reference, so it must be filled before this adapter is built.
        // selectItem takes its length from it only once, just below.
        this.arrayList = PublicArryListToNewService.publicArrayList_category_Mvvm;
        this.activity = activity;
        this.actionOnClick = actionOnClick;
        selectItem = new boolean[arrayList.size()];

        for (int i = 0; i < this.arrayList.size(); i++)
            selectItem[i] = false;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_cate_goury_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(listItem);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


        display(viewHolder, position, selectItem[position]);



        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // onClick receives the new state: true after a select, false after a deselect. For
                // example, tapping an unselected row at index 2 sets selectItem[2] to true and
                // calls onClick(true, 2).
                if (selectItem[position]) {
                    selectItem[position] = false;
                    display(viewHolder, false);
                    // Runs before the listener, so by the time the caller is called, the category
                    // is already gone from the shared selected list.
                    unSelected(position);
                    actionOnClick.onClick(false, position);
                } else {
                    selectItem[position] = true;
                    display(viewHolder, true);
                    actionOnClick.onClick(true, position);
                }


            }
        });
    }

    /**
     * position is an index in arrayList, not a category id. At most one entry is removed.
     */
    private void unSelected(int position) {
        for (int i = 0; i < PublicArryListToNewService.selected_publicArrayList_category_Mvvm.size(); i++) {
            // Matches by id using equals, so the selected list can hold a different Cat object for
            // the same category and still match.
            if (PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(i).getId().equals(arrayList.get(position).getId())) {
                PublicArryListToNewService.selected_publicArrayList_category_Mvvm.remove(i);
                // stop after removing the first match
                i = PublicArryListToNewService.selected_publicArrayList_category_Mvvm.size();
            }
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void display(ViewHolder viewHolder, int index, boolean display) {
        viewHolder.textView.setText(arrayList.get(index).getName());
        // On every bind, the Cat's icon in the shared list is overwritten with what
        // B_Set_ImageView.GetIconCateGory returns for its id. Other code reading that list sees
        // the replaced icon too.
        arrayList.get(index).setIcon(B_Set_ImageView.GetIconCateGory(arrayList.get(index).getId()));
        new B_Set_ImageView(activity, viewHolder.AppCompatImageView_icon, arrayList.get(index).getIcon());
        GlobalValue.setAnimate_RecycleListView(activity, viewHolder.itemView);
        display(viewHolder, display);
    }

    /**
     * A selected row gets the bordered circle background and any other row gets none. The text
     * colour is set outside the try block, so it is applied even if setting the background throws.
     */
    public void display(ViewHolder viewHolder, boolean display) {
        try {
            if (display) {
                viewHolder.FrameLayout_backCircle.setBackgroundResource(R.drawable.new_shape_circle_border_abi);
            } else {
                viewHolder.FrameLayout_backCircle.setBackgroundResource(0);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.textView.setTextColor((display) ? activity.getResources().getColor(R.color.n_abi_tire) : activity.getResources().getColor(R.color.n_subText));
    }


    /**
     * state arrives boxed as a Boolean, and position indexes the shared category list.
     */
    public interface ActionOnClick {
        void onClick(Boolean state, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout FrameLayout_backCircle;
        private TextView textView;
        private AppCompatImageView AppCompatImageView_icon;

        public ViewHolder(View itemView) {
            super(itemView);

            this.FrameLayout_backCircle = itemView.findViewById(R.id.FrameLayout_backCircle);
            this.textView = itemView.findViewById(R.id.TextView_titleCategury);
            this.AppCompatImageView_icon = itemView.findViewById(R.id.AppCompatImageView_icon);

        }
    }

}

/*
 * Shows brands as selectable circle rows and tracks which ones are selected in selectItem, with
 * one flag per brand. Binding draws the name, the image and the current flag. A tap flips the
 * flag, redraws the highlight and tells the caller through ActionOnClick. The flag array is sized
 * once in the constructor, so the list cannot grow past that length without building a new
 * adapter.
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
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Brand.Brand;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Brand_List extends RecyclerView.Adapter<Adapter_Brand_List.ViewHolder>{

    Activity activity;
    List<Brand> arrayList=new ArrayList();
    ActionOnClick actionOnClick ;
    /**
     * Index i matches arrayList index i. Java starts every element at false, so the constructor
     * loop only restates that default.
     */
    boolean [] selectItem ;




    public Adapter_Brand_List(Activity activity, List<Brand> arrayList, ActionOnClick actionOnClick) {
        this.activity=activity;
        this.arrayList = arrayList ;
        this.actionOnClick = actionOnClick ;
        selectItem = new boolean[arrayList.size()];

        for (int i = 0 ;i < this.arrayList.size() ; i++)
            selectItem[i]=false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_cate_goury_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(listItem);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


        display(viewHolder,arrayList.get(position).getName() ,arrayList.get(position).getImage() ,selectItem[position]);



        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The state passed to onClickItem is the flag as it was before the tap: true when
                // the row has just been deselected, false when it has just been selected. For
                // example, the first tap on a row sets selectItem[position] to true and calls
                // onClickItem(position, false).
                if(selectItem[position])
                {
                    selectItem[position]=false;
                    display(viewHolder,false);
                    actionOnClick.onClickItem(position,true);

                }
                else
                {
                    selectItem[position]=true;
                    display(viewHolder,true);
                    actionOnClick.onClickItem(position,false);

                }



            }
        });
    }

    @Override
    public int getItemCount() {

        return arrayList.size() ;
    }


    /**
     * Full bind: sets the title, hands the image value to B_Set_ImageView, passes the row view to
     * GlobalValue.setAnimate_RecycleListView, and then applies the selection look through the
     * two-argument overload.
     */
    public void display(ViewHolder viewHolder , String title , String image , boolean display )
    {
        viewHolder.textView.setText(title);
        new B_Set_ImageView(activity,viewHolder.AppCompatImageView_icon,image);
        GlobalValue.setAnimate_RecycleListView(activity,viewHolder.itemView);
        display(viewHolder,display);
    }
   /**
    * A selected row gets the bordered circle background and the n_abi_tire text colour. Any other
    * row gets no background, because resource id 0 clears it, and the n_subText colour. An
    * exception is printed, and the row keeps whatever had been applied before it.
    */
   public void display (ViewHolder viewHolder  , boolean display )
    {
        try {
            if(display){
                viewHolder.FrameLayout_backCircle.setBackgroundResource( R.drawable.new_shape_circle_border_abi);
            }else  {
                viewHolder.FrameLayout_backCircle.setBackgroundResource(0);
            }
            viewHolder.textView.setTextColor((display)?activity.getResources().getColor(R.color.n_abi_tire):activity.getResources().getColor(R.color.n_subText));
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Gives one view type per position, so a holder is reused only at its own position and its
     * selection look never carries over to another brand.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface ActionOnClick{
        void onClickItem(int position,boolean state);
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

/*
 * This is the brand step of the profile update. It fetches brands through
 * Profile_ViewModel.getBrandList and stores them in static lists in PublicArryListToUpDateProfile.
 * The brands are shown in a grid of two or three columns, depending on screen width. Each tap adds
 * a brand to the selected list or removes it by id. The next-step view opens
 * UpdateProfile_3_changeInfo. Unlike the category step, the screen size is read inside
 * DefindeWidget, and the drawer is a public static field.
 */
package com.galdeza.acharbaz_customer.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_Brand_List;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Brand.BrandResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Profile_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class UpdateProfile_2_selectBrand extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //region DefindeVar
    float[] sizeScreen=new float[2];

    Profile_ViewModel viewModel=null;

    B_ToolBar customToolbar= new B_ToolBar();
    Toolbar toolbar;
    /**
     * Static, so each new instance's onCreate overwrites the value that onOptionsItemSelected
     * passes to B_ToolBar.
     */
    public static DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;

    LinearLayout LinearLayout_mainView,LinearLayout_loding,LinearLayout_nextStep;

    /**
     * The selection callback indexes the static brand list by positions reported from this grid.
     */
    RecyclerView RecyclerView_listBrand;
    GridLayoutManager gridLayoutManager;
    Adapter_Brand_List adapter_brand;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile_2);


        // Finds views, picks the column count and starts the brand request.
        DefindeWidget();

        drawer=findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(UpdateProfile_2_selectBrand.this,toolbar,drawer,GridView_list_drawer,
                getString(R.string.updateProfile),LinearLayout_mainView,toggle);
    }

    private void DefindeWidget() {
        viewModel=new ViewModelProvider(this).get(Profile_ViewModel.class);
        // Read here, before the column choice below that uses sizeScreen[0].
        sizeScreen = GlobalValue.GetSizeScreen(this);

        LinearLayout_loding=findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView=findViewById(R.id.LinearLayout_mainView);
        LinearLayout_nextStep=findViewById(R.id.LinearLayout_nextStep);
        RecyclerView_listBrand=findViewById(R.id.RecyclerView_listBrand);

        // For example, a width value of 400 gives 2 columns and 600 gives 3.
        if(sizeScreen[0]<=480)
            gridLayoutManager = new GridLayoutManager(UpdateProfile_2_selectBrand.this, 2);
        else
            gridLayoutManager = new GridLayoutManager(UpdateProfile_2_selectBrand.this, 3);

        CallWebServicesMVVM("brands1");
    }

    /**
     * Opens the next step without finishing, so Back returns to this selection.
     */
    public void onClickBTN(View view) {
        if(view.getId()==R.id.LinearLayout_nextStep){
            startActivity(new Intent(
                    getApplicationContext(), UpdateProfile_3_changeInfo.class));
        }
    }

    private void CallWebServicesMVVM(String tag){
        UserInformation.IpToken= B_GetApi_Token.Get(UpdateProfile_2_selectBrand.this);
        // The loading view stays up until an accepted result builds the grid.
        B_Loding.SetLoding(LinearLayout_loding,LinearLayout_mainView);

        if(tag.equals("brands1")){
            // Each emission replaces both static lists and rebuilds the adapter.
            viewModel.getBrandList().observe(this, new Observer<BrandResult>() {
                        @Override
                        public void onChanged(BrandResult brandResult) {
                            response_voroodie_1val_getBrand(brandResult);
                        }
                    });
        }
    }

    private void response_voroodie_1val_getBrand(BrandResult brandResult){
        Gson gson = new Gson();
        Log.i("jsonObjec_brandList",gson.toJson(brandResult));

        // When Check_2 rejects the result, nothing below runs and the loading view remains shown.
        if(B_CheckApiError.Check_2(this,gson.toJson(brandResult))){
            PublicArryListToUpDateProfile.publicArrayList_brand =new ArrayList<>();
            PublicArryListToUpDateProfile.selected_publicArrayList_brand =new ArrayList<>();

            // The fresh list above is immediately replaced by the result's own list, which the
            // adapter then shares.
            PublicArryListToUpDateProfile.publicArrayList_brand =brandResult.getArrayList_brand();

            try
            {
                adapter_brand =new Adapter_Brand_List(UpdateProfile_2_selectBrand.this, PublicArryListToUpDateProfile.publicArrayList_brand, new Adapter_Brand_List.ActionOnClick() {
                    @Override
                    public void onClickItem(int position, boolean isSelected) {
                        if (isSelected){  //already selected, so delete from selected_publicArrayList_brand
                            for(int i=0;i<PublicArryListToUpDateProfile.selected_publicArrayList_brand.size();i++){
                                // Matching is by id through equals, so selected entries need a
                                // non-null id.
                                if(PublicArryListToUpDateProfile.selected_publicArrayList_brand.get(i).getId().
                                        equals(PublicArryListToUpDateProfile.publicArrayList_brand.get(position).getId())){
                                    // Only the first match is removed: with selected ids [5, 9],
                                    // tapping 9 removes index 1, and the loop then ends.
                                    PublicArryListToUpDateProfile.selected_publicArrayList_brand.remove(i);
                                    i=PublicArryListToUpDateProfile.selected_publicArrayList_brand.size(); //stop the loop
                                }
                            }
                        }
                        else {  //add to selected
                            // Because of the assignment above, brandResult's list is the same list
                            // as publicArrayList_brand, so this adds the tapped brand.
                            PublicArryListToUpDateProfile.selected_publicArrayList_brand.add(brandResult.getArrayList_brand().get(position));
                        }
                    }
                });
                // The layout manager is attached before the adapter so items bind into the chosen
                // column count.
                RecyclerView_listBrand.setLayoutManager(gridLayoutManager);
                RecyclerView_listBrand.setAdapter(adapter_brand);
            }
            catch (Exception ee){
                // A failure while building the adapter is only logged, and the loading view is
                // still hidden below.
                Log.e("errorrrrrr",ee.getMessage());
            }

            // Reached only on an accepted result, whether or not the adapter was built.
            B_Loding.UnSetLoding(LinearLayout_loding,LinearLayout_mainView);

        }
    }

    @Override
    public void onBackPressed() {
        // Adds nothing to the default Back handling.
        super.onBackPressed();
    }

    //<editor-fold desc=" ToolBar ">
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Same back-button menu as the category step.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Passes the static drawer, which holds the latest instance's layout.
        return customToolbar.OnOptionsItemSelected(item,UpdateProfile_2_selectBrand.this,getApplicationContext(),drawer);
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Drawer items are reported as handled without any action.
        return true;
    }
    //</editor-fold>
}

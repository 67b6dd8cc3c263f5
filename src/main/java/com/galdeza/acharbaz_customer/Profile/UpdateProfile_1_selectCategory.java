/*
 * This is the category step of the profile update. It fetches categories through
 * Profile_ViewModel.getDhcc and copies them into static lists in PublicArryListToNewService. The
 * categories are shown in a grid of two or three columns, depending on the first value of the
 * screen size. Taps are recorded in a static selected list. The next-step view opens
 * UpdateProfile_2_selectBrand. The toolbar and drawer are wired by B_ToolBar, and
 * onNavigationItemSelected ignores drawer items.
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

import com.galdeza.acharbaz_customer.Adapters.Adapter_Category_updateProfile;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Profile_ViewModel;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class UpdateProfile_1_selectCategory extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    //region DefindeVar
    float[] sizeScreen=new float[2];

    /**
     * Obtained in DefindeWidget, which must run before CallWebServicesMVVM dereferences it.
     */
    Profile_ViewModel viewModel=null;

    B_ToolBar customToolbar= new B_ToolBar();
    Toolbar toolbar;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;

    LinearLayout LinearLayout_mainView,LinearLayout_loding,LinearLayout_nextStep;

    RecyclerView RecyclerView_listCat;
    /**
     * Built once in DefindeWidget and built again for every accepted result before it is attached
     * to the list.
     */
    GridLayoutManager gridLayoutManager;
    Adapter_Category_updateProfile adapter_cateGoury;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile_1);
        // Must be read before DefindeWidget, because the column count there depends on
        // sizeScreen[0].
        sizeScreen = GlobalValue.GetSizeScreen(this);


        // Besides finding views, this also starts the category request.
        DefindeWidget();

        drawer=findViewById(R.id.drawer_layout);
        // Needs drawer and LinearLayout_mainView, so it runs after the findViewById calls above.
        customToolbar.CreatToolBar(UpdateProfile_1_selectCategory.this,toolbar,drawer,GridView_list_drawer,
                getString(R.string.updateProfile),LinearLayout_mainView,toggle);
    }

    private void DefindeWidget() {
        viewModel=new ViewModelProvider(this).get(Profile_ViewModel.class);
        LinearLayout_loding=findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView=findViewById(R.id.LinearLayout_mainView);
        LinearLayout_nextStep=findViewById(R.id.LinearLayout_nextStep);
        RecyclerView_listCat=findViewById(R.id.RecyclerView_listCat);

        // For example, a width value of 480 gives 2 columns and 720 gives 3; the boundary 480
        // itself still gets 2.
        if(sizeScreen[0]<=480)
            gridLayoutManager = new GridLayoutManager(UpdateProfile_1_selectCategory.this, 2);
        else
            gridLayoutManager = new GridLayoutManager(UpdateProfile_1_selectCategory.this, 3);




        CallWebServicesMVVM("dhcc2");
    }

    /**
     * Only the next-step view reacts. This screen is not finished, so Back from the brand step
     * returns here.
     */
    public void onClickBTN(View view) {
        if(view.getId()==R.id.LinearLayout_nextStep){
            startActivity(new Intent(
                            getApplicationContext(),UpdateProfile_2_selectBrand.class));
        }
    }

    private void CallWebServicesMVVM(String tag){
        UserInformation.IpToken= B_GetApi_Token.Get(UpdateProfile_1_selectCategory.this);
        // The loading view is shown before observing, and every result path below hides it again.
        B_Loding.SetLoding(LinearLayout_loding,LinearLayout_mainView);

        if(tag.equals("dhcc2")){
            // Each emission of the LiveData goes through response_voroodie_1val_Dhcc.
            viewModel.getDhcc().observe(this, new Observer<Dhcc>() {
                        @Override
                        public void onChanged(Dhcc dhcc) {
                            response_voroodie_1val_Dhcc(dhcc);
                        }
                    });
        }
    }

    private void response_voroodie_1val_Dhcc(Dhcc dhcc){
        Gson gson = new Gson();
        Log.i("jsonObjec_category",gson.toJson(dhcc));

        // Check_2 receives the result as JSON text and decides whether the list is filled.
        if(B_CheckApiError.Check_2(this,gson.toJson(dhcc))){
            // Both static lists are reset on every accepted result, so selections from an earlier
            // result are dropped.
            PublicArryListToNewService.publicArrayList_category_Mvvm=new ArrayList<>();
            PublicArryListToNewService.selected_publicArrayList_category_Mvvm=new ArrayList<>();

            // The same 2-or-3 rule as in DefindeWidget, but this time built with the application
            // context.
            if(sizeScreen[0]<=480)
                gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
            else
                gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);

            ArrayList<Cat> arr = new ArrayList<>();
            // A null result or an empty category list leaves the grid without an adapter, and only
            // the loading view is cleared.
            if(dhcc!=null){
                arr= (ArrayList<Cat>) dhcc.getCat();

                if(arr.size()>0){
                    // The click callback indexes this list by adapter position, so its order must
                    // match the order in which the adapter shows categories.
                    for (int i=0;i<arr.size();i++){
                        PublicArryListToNewService.publicArrayList_category_Mvvm.add(arr.get(i));
                    }

                    try
                    {
                        adapter_cateGoury =new Adapter_Category_updateProfile(UpdateProfile_1_selectCategory.this, new Adapter_Category_updateProfile.ActionOnClick() {
                            @Override
                            public void onClick(Boolean select, int position) {
                                // A tap that reports select as false leaves the selected list
                                // unchanged.
                                if(select){
                                    PublicArryListToNewService.selected_publicArrayList_category_Mvvm.add
                                            (PublicArryListToNewService.publicArrayList_category_Mvvm.get(position));
                                }
                            }
                        });
                        // The layout manager is set before the adapter so the grid knows its
                        // column count when items bind.
                        RecyclerView_listCat.setLayoutManager(gridLayoutManager);
                        RecyclerView_listCat.setAdapter(adapter_cateGoury);
                    }
                    catch (Exception ee){
                        // A failure while building the adapter is only logged, and the loading
                        // view is still cleared afterwards.
                        Log.e("errorrrrrr",ee.getMessage());
                    }

                    B_Loding.UnSetLoding(LinearLayout_loding,LinearLayout_mainView);
                }
            }

        }
        // Also reached for a null or empty result and a failed check, so the loading view is
        // cleared after every result.
        B_Loding.UnSetLoding(LinearLayout_loding,LinearLayout_mainView);
    }

    /**
     * Adds nothing to the default Back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    //<editor-fold desc=" ToolBar ">
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that carries the back button.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item handling is delegated to B_ToolBar, which also receives the drawer.
        return customToolbar.OnOptionsItemSelected(item,UpdateProfile_1_selectCategory.this,getApplicationContext(),drawer);
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Drawer items are reported as handled without any action.
        return true;
    }
    //</editor-fold>
}

/*
 * Runs the second step of the new-service flow, where the user picks a category. It reads the edit
 * and pageName extras, sets progress to 20, and then takes one of two paths. When the user came
 * from the home, special-offer or top-service page and a category is already in the shared
 * selection, it forwards straight to the subcategory or dynamic-detail step and finishes itself.
 * Otherwise it requests "dhcc2" data for the city chosen in step 0, stores places and categories
 * in the shared static lists, and shows the categories in a grid. Tapping a category makes it the
 * only selected category and opens the subcategory step; every forward move records a category
 * pageview event with the city name and passes the edit flag on.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_Category;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.B_Functions.ProgressBarHorizentalManage;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.NewService_ViewModel;
import com.galdeza.acharbaz_customer.Metrix.B_SetMetrix;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;
import java.util.HashMap;

public class NewService_Step_1_selectCategory extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    /**
     * Static, so the field is shared across instances, and each onCreate overwrites it with its
     * own layout's drawer.
     */
    public static DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;

    LinearLayout LinearLayout_loding, LinearLayout_mainView;
    RecyclerView RecyclerView_categoryList;
    Adapter_Category adapter_cateGory;

    NewService_ViewModel newService_viewModel;

    B_ToolBar customToolbar = new B_ToolBar();
    DataBase_UserInformation dataBase_userInformation;
    /**
     * When edit is true, the previously chosen days and hours are kept instead of being reset.
     */
    boolean isExistCategoryInCity = false, edit = false;
    String pageName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_step_1_select_category);

        newService_viewModel = new ViewModelProvider(this).get(NewService_ViewModel.class);

        // Must run before DefindeWidget, which uses pageName to decide between forwarding and
        // loading.
        GetIntent();
        DefindeWidget();


        // start Toolbar
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer, getString(R.string.newServiceTitle), LinearLayout_mainView, toggle);
    }


    private void GetIntent() {

        Intent intent = getIntent();

        // Day and hour lists are reset here only when the extra is present and false; when the
        // extra is absent, edit stays false and the reset happens in the response handler instead.
        if (intent.hasExtra("edit")) {
            edit = intent.getBooleanExtra("edit", false);

            if (!edit) {
                PublicArryListToNewService.selected_publicArrayList_day = new ArrayList<>();
                PublicArryListToNewService.selected_publicArrayList_hours = new ArrayList<>();
            }
        }

        if (intent.hasExtra("pageName")) {
            pageName = intent.getStringExtra("pageName");

        }
    }

    private void DefindeWidget() {

        dataBase_userInformation = new DataBase_UserInformation(this);
        dataBase_userInformation.Select_All();


        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        RecyclerView_categoryList = findViewById(R.id.RecyclerView_categoryList);


        // Progress 20 follows the 10 set by the city step.
        ProgressBarHorizentalManage.SetProgress(this, 20);

        Log.i("pageName", "pageName: " + pageName);
        // Shortcut path. For example, with pageName equal to the HomePage string and one category
        // already selected, no request is made and the user goes straight to the subcategory step.
        // A matching page with an empty selection falls through to the normal request.
        if ((pageName.equals(getString(R.string.HomePage)) || pageName.equals(getString(R.string.SpecialOfferPage)) || pageName.equals(getString(R.string.TopServiceHome_Page))) && PublicArryListToNewService.selected_publicArrayList_category_Mvvm.size() > 0) {

            B_SetMetrix.setMetrix(getString(R.string.event_Select_City_ResultTrue));

            if (pageName.equals(getString(R.string.HomePage))) {
                //Check For IS Has->Subcategory (Show next and next page)
                gotoNextPage(NewService_Step_2_0_selectSubCat.class, true);
            } else if (pageName.equals(getString(R.string.SpecialOfferPage)) || pageName.equals(getString(R.string.TopServiceHome_Page))) {

                // For special-offer and top-service entries, an already chosen subcategory lets
                // the user skip the subcategory step and go straight to the dynamic-detail step.
                if (PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.size() > 0) {

                    gotoNextPage(NewService_Step_2_1_selectDetailDynamic.class, true);
                } else {
                    gotoNextPage(NewService_Step_2_0_selectSubCat.class, true);
                }
            }


        } else {

            // The city id was written to the shared field by the city spinner in step 0.
            CallWebServicesMVVM("dhcc2", PublicArryListToNewService.selected_public_cityId);
        }

    }


    //******************************************************************************************************************** LOAD_DATA

    private void CallWebServicesMVVM(String functionName, String cityId) {

        UserInformation.IpToken = B_GetApi_Token.Get(this);

        // The loading view is shown before the name is checked, and response_voroodie_1val_Dhcc
        // hides it again.
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);

        if (functionName.equals("dhcc2")) {

            // Filters by city and leaves the category id empty.
            newService_viewModel.getDhcc(cityId, "").observe(this, new Observer<Dhcc>() {
                @Override
                public void onChanged(Dhcc jsonObject) {
                    response_voroodie_1val_Dhcc(jsonObject);
                }
            });

        }

    }

    //viewModel
    private void response_voroodie_1val_Dhcc(Dhcc jsonObjec_Dhcc) {

        Log.i("jsonObjec_Dhcc", new Gson().toJson(jsonObjec_Dhcc));

        // The error check runs before the null check; if either fails, nothing is updated and only
        // the loading view is hidden.
        if (B_CheckApiError.Check_2(this, new Gson().toJson(jsonObjec_Dhcc))) {
            if (jsonObjec_Dhcc != null) {
                //Read From jsonObject


                PublicArryListToNewService.publicArrayList_statusUnit_Mvvm = jsonObjec_Dhcc.getPlace();

                // When not editing, the day and hour choices are cleared on every response.
                if (!edit) {

                    PublicArryListToNewService.selected_publicArrayList_day = new ArrayList<>();
                    PublicArryListToNewService.selected_publicArrayList_hours = new ArrayList<>();
                }


                PublicArryListToNewService.publicArrayList_category_Mvvm = new ArrayList<>();
                PublicArryListToNewService.publicArrayList_category_Mvvm = jsonObjec_Dhcc.getCat();

                // Any exception while building or attaching the adapter is only logged, and the
                // loading view is still hidden afterwards.
                try {
                    //                --------------------------------------------------------------------------- Set Adapter Of Category
                    adapter_cateGory = new Adapter_Category(NewService_Step_1_selectCategory.this, PublicArryListToNewService.publicArrayList_category_Mvvm, new Adapter_Category.ActionOnClick() {
                        @Override

                        public void onClick(int position) {

                            newService_viewModel.setMetrix(getString(R.string.event_Select_Category));


                            // Clearing first keeps exactly one entry in the selected list. The
                            // list must already exist, because it is cleared rather than
                            // recreated.
                            PublicArryListToNewService.selected_publicArrayList_category_Mvvm.clear();

                            //فقط دسته ای که در آن واقع شده است را به لیست نهایی اضافه مینماییم
                            PublicArryListToNewService.selected_publicArrayList_category_Mvvm.add(PublicArryListToNewService.publicArrayList_category_Mvvm.get(position));

                            // Passes false so this screen stays on the back stack, unlike the
                            // shortcut path in DefindeWidget.
                            gotoNextPage(NewService_Step_2_0_selectSubCat.class, false);

                        }
                    });

                    // The grid layout manager comes from the shared GlobalValue helper.
                    RecyclerView_categoryList.setLayoutManager(GlobalValue.getGridLayoutManager(this));
                    RecyclerView_categoryList.setAdapter(adapter_cateGory);

                } catch (Exception ee) {
                    Log.e("errorrrrrr", ee.getMessage());
                }


            }
        }


        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }


    /**
     * Records the category pageview with a map of {"city": selected city name}, then starts
     * nextPage with the current edit flag. When the flag argument is true it finishes this
     * activity, so pressing back from the next screen skips this one.
     */
    private void gotoNextPage(Class nextPage, boolean isfromServiceHomePage) {

        HashMap<String, Object> event0Map = new HashMap<String, Object>();

        event0Map.put("city", PublicArryListToNewService.selected_public_cityName);

        InTrack.recordEvent(Events_InTerack.app_register_service_category_pageview, event0Map);

        Intent i = new Intent(getApplicationContext(), nextPage);
        i.putExtra("edit", edit);

        startActivity(i);

        if (isfromServiceHomePage) {
            // Removes this step from the back stack when it was only passed through on the
            // shortcut path.
            finish();
        }
    }


    private void setError(String msg) {

        // Shows an error dialog using the resource strings for the title and the dismiss button.
        B_AlertDialogManager.showSweatAlertMessage(this, getString(R.string.error), msg, getString(R.string.bashe));
    }


    //******************************************************************************************************************** TOOLBAR

    @Override
    public void onBackPressed() {

        // Uses the default back behaviour, which closes this step.
        super.onBackPressed();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        // Returning true lets the inflated back-button menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Menu item handling is left to the shared toolbar helper, using the static drawer.
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Every drawer item is reported as handled, with no action taken here.
        return true;
    }


}

/*
 * Runs the first step of the new-service flow: it fetches places and categories for the city
 * picked earlier and either shows them as a grid or jumps ahead when the opening page already
 * chose a category. onCreate creates the ViewModel, reads the edit and pageName extras, then
 * DefindeWidget sets the progress bar and starts the "dhcc2" request. The response handler stores
 * the results in static lists of PublicArryListToNewService, which later steps read. It then binds
 * the grid or calls gotoNextPage, and hides the loading layout on every response.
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

public class NewService_Step_1_selectCategory_2 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static DrawerLayout drawer;
    GridView GridView_list_drawer;
    LinearLayout LinearLayout_mainView, LinearLayout_loding;
    RecyclerView RecyclerView_categoryList;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    boolean edit = false, isExistCategoryInCity = false;
    /**
     * Names the page that opened this step. It is compared with the HomePage, SpecialOfferPage and
     * TopServiceHome_Page strings to decide whether to skip the grid; it stays empty when the
     * extra is absent, so the grid is shown.
     */
    String pageName = "";
    B_ToolBar customToolbar = new B_ToolBar();

    DataBase_UserInformation dataBase_userInformation;

    NewService_ViewModel newService_viewModel;

    Adapter_Category adapter_cateGory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_step_1_select_category);
        // Created before DefindeWidget because that method starts the request through this
        // ViewModel.
        newService_viewModel = new ViewModelProvider(this).get(NewService_ViewModel.class);
        // Must run before DefindeWidget so that edit and pageName are set before any response is
        // handled.
        GetIntent();
        DefindeWidget();
        drawer = findViewById(R.id.drawer_layout);
        // Runs after DefindeWidget so LinearLayout_mainView has already been looked up when it is
        // passed here.
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer, getString(R.string.newServiceTitle), LinearLayout_mainView, toggle);
    }


    private void GetIntent() {
        if (getIntent().hasExtra("edit")) {
            edit = getIntent().getBooleanExtra("edit", false);

            // Day and hour selections are cleared here only when the extra is present and false;
            // the response handler clears them again whenever edit is false, including when the
            // extra is absent.
            if (!edit) {
                PublicArryListToNewService.selected_publicArrayList_day = new ArrayList<>();
                PublicArryListToNewService.selected_publicArrayList_hours = new ArrayList<>();
            }
        }


        if (getIntent().hasExtra("pageName")) {
            pageName = getIntent().getStringExtra("pageName");
        }

    }

    private void DefindeWidget() {
        dataBase_userInformation = new DataBase_UserInformation(this);
        dataBase_userInformation.Select_All();

        //=======================LinearLayout=====================
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);

        //=======================RecyclerView=====================
        RecyclerView_categoryList = findViewById(R.id.RecyclerView_categoryList);

        // Marks this step at 20 on the shared horizontal progress bar; the sub-category step sets
        // 30.
        ProgressBarHorizentalManage.SetProgress(NewService_Step_1_selectCategory_2.this, 20);

        Log.i("pageName", "pageName: " + pageName);
        // Requests data for the city chosen earlier in the flow, read from
        // PublicArryListToNewService.
        CallWebServicesMVVM("dhcc2", PublicArryListToNewService.selected_public_cityId);


    }




    //=====================CallWebServices======================
    private void CallWebServicesMVVM(String api_name, String cityId) {
        UserInformation.IpToken = B_GetApi_Token.Get(NewService_Step_1_selectCategory_2.this);
        // Shows the loading layout; response_voroodie_1val_Dhcc hides it again for rejected, null
        // and accepted responses alike.
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (api_name.equals("dhcc2")) {
            // Observed with this activity as lifecycle owner, so results are delivered only while
            // it is started and the observer is removed when it is destroyed.
            newService_viewModel.getDhcc(cityId, "").observe(NewService_Step_1_selectCategory_2.this, new Observer<Dhcc>() {
                @Override
                public void onChanged(Dhcc dhcc) {
                    response_voroodie_1val_Dhcc(dhcc);
                }
            });

        }

    }

    private void response_voroodie_1val_Dhcc(Dhcc dhcc) {
        Log.i("jsonObjec_Dhcc", new Gson().toJson(dhcc));
        // Check_2 inspects the serialized response; when it rejects it, nothing is stored and no
        // adapter is set.
        if (B_CheckApiError.Check_2(this, new Gson().toJson(dhcc))) {
            if (dhcc != null) {
                PublicArryListToNewService.publicArrayList_statusUnit_Mvvm = dhcc.getPlace();

                // Outside edit mode any day and hour picks from an earlier run of the flow are
                // dropped.
                if (!edit) {
                    PublicArryListToNewService.selected_publicArrayList_day = new ArrayList<>();
                    PublicArryListToNewService.selected_publicArrayList_hours = new ArrayList<>();
                }

                PublicArryListToNewService.publicArrayList_category_Mvvm = new ArrayList<>();
                PublicArryListToNewService.publicArrayList_category_Mvvm = dhcc.getCat();
                PublicArryListToNewService.categoriesConfirmation = new ArrayList<>();
                PublicArryListToNewService.categoriesConfirmation = dhcc.getCategories_confirmation();

                // Jump straight ahead only when coming from a preselecting page with a category already chosen
                if (!pageName.equals(getString(R.string.HomePage)) && !pageName.equals(getString(R.string.SpecialOfferPage)) && !pageName.equals(getString(R.string.TopServiceHome_Page))
                        || PublicArryListToNewService.publicArrayList_category_Mvvm.size() <= 0
                        || PublicArryListToNewService.selected_publicArrayList_category_Mvvm.size() <= 0) {
                    // Because && binds before ||, the grid is shown when pageName is none of the
                    // three preselecting pages, or when either category list is empty. For
                    // example, pageName HomePage with one selected category skips to the else
                    // branch.
                    try {
                        adapter_cateGory = new Adapter_Category(NewService_Step_1_selectCategory_2.this, PublicArryListToNewService.publicArrayList_category_Mvvm, new Adapter_Category.ActionOnClick() {
                            @Override
                            public void onClick(int position) {
                                newService_viewModel.setMetrix(getString(R.string.event_Select_Category));
                                // Clear then add keeps exactly one selected category, whose id the
                                // sub-category step reads.
                                PublicArryListToNewService.selected_publicArrayList_category_Mvvm.clear();
                                PublicArryListToNewService.selected_publicArrayList_category_Mvvm
                                        .add(PublicArryListToNewService.publicArrayList_category_Mvvm.get(position));
                                // false keeps this activity on the back stack, so Back from the
                                // sub-category step returns to the grid.
                                gotoNextPage(NewService_Step_2_0_selectSubCat.class, false);
                            }
                        });
                        RecyclerView_categoryList.setLayoutManager(GlobalValue.getGridLayoutManager(NewService_Step_1_selectCategory_2.this));
                        RecyclerView_categoryList.setAdapter(adapter_cateGory);


                    } catch (Exception exception) {
                        Log.e("errorrrrrr", exception.getMessage());
                    }


                } else {
                    B_SetMetrix.setMetrix(getString(R.string.event_Select_City_ResultTrue));
                    if (pageName.equals(getString(R.string.HomePage))) {
                        // finish is true so Back from the next step skips this screen, which was
                        // never shown as a grid.
                        gotoNextPage(NewService_Step_2_0_selectSubCat.class, true);
                    } else if (pageName.equals(getString(R.string.SpecialOfferPage)) || pageName.equals(getString(R.string.TopServiceHome_Page))) {
                        // A preselected sub-category also lets special-offer and top-service
                        // entries skip sub-category selection.
                        if (PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.size() > 0) {
                            gotoNextPage(NewService_Step_2_1_selectDetailDynamic.class, true);
                        } else {
                            gotoNextPage(NewService_Step_2_0_selectSubCat.class, true);
                        }
                    }

                }

            }
        }

        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Logs the category page view with the selected city name, then starts nextpage carrying edit
     * so the following step keeps the same mode; finish drops this screen from the back stack.
     */
    private void gotoNextPage(Class nextpage, boolean finish) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("city", PublicArryListToNewService.selected_public_cityName);
        InTrack.recordEvent(Events_InTerack.app_register_service_category_pageview, hashMap);
        Intent intent = new Intent(getApplicationContext(), nextpage);
        intent.putExtra("edit", edit);

        startActivity(intent);
        if (finish)
            finish();
    }

    //============================Error=============================
    private void setError(String Error) {
        B_AlertDialogManager.showSweatAlertMessage(NewService_Step_1_selectCategory_2.this,
                getString(R.string.error), Error, getString(R.string.bashe));
    }


    //============================onOptionsItemSelected=============================
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling, including the back button inflated from main_have_back_btn, is delegated
        // to B_ToolBar together with this drawer.
        return customToolbar.OnOptionsItemSelected(item, NewService_Step_1_selectCategory_2.this, getApplicationContext(), drawer);
    }

    //============================onNavigationItemSelected=============================
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Every drawer item is reported as handled, with no action taken.
        return true;
    }
}

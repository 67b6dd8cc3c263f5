/*
 * Shows the sub-categories of the category picked in the previous step and moves on once the user
 * taps one. onCreate reads the edit flag, then DefindeWidget creates the ViewModel, sets progress
 * to 30, and SetSubCategory requests sub-categories for the selected category id. An accepted
 * response is stored in PublicArryListToNewService and bound to a grid; a tap stores the single
 * chosen sub-category and calls gotoNextPage. gotoNextPage continues only when
 * B_ChechPermissian.Permission_Location returns true, and onRequestPermissionsResult calls it
 * again after a granted location request.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_SubCategory;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_ChechPermissian;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.B_Functions.ProgressBarHorizentalManage;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat.SubCategory;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat.SubCategoryResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.NewService_ViewModel;
import com.galdeza.acharbaz_customer.Metrix.Metix_GlobalAttribute;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;
import ir.metrix.sdk.Metrix;

import java.util.ArrayList;
import java.util.HashMap;

public class NewService_Step_2_0_selectSubCat extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static DrawerLayout drawer;
    GridView GridView_list_drawer;
    LinearLayout LinearLayout_mainView, LinearLayout_loding;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    SubCategory subCategoury;
    RecyclerView RecyclerView_subCatList;
    Adapter_SubCategory adapter_subCateGory;
    /**
     * Id of the category whose sub-categories are requested; it keeps its initial empty value when
     * no category is selected.
     */
    String idCat = "";
    B_ToolBar customToolbar = new B_ToolBar();
    /**
     * Read from the intent and passed to the adapter; it also decides whether the next screen is
     * final confirmation or the detail step.
     */
    boolean edit = false;

    NewService_ViewModel newService_viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_step_2);
        // Runs before DefindeWidget so edit is set before the request is sent and the adapter is
        // later built.
        GetIntent();
        DefindeWidget();
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer,
                getString(R.string.selectService), LinearLayout_mainView, toggle);
    }

    private void GetIntent() {
        if (getIntent().hasExtra("edit")) {
            edit = getIntent().getBooleanExtra("edit", false);
        }
    }

    private void DefindeWidget() {
        // Created here, ahead of SetSubCategory, which sends the request through it.
        newService_viewModel = new ViewModelProvider(this).get(NewService_ViewModel.class);

        //===================LinearLayout=====================
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);

        //===============RecyclerView===============
        RecyclerView_subCatList = findViewById(R.id.RecyclerView_subCatList);

        ProgressBarHorizentalManage.SetProgress(NewService_Step_2_0_selectSubCat.this, 30);
        SetSubCategory();
    }

    private void SetSubCategory() {
        // idCat ends as the id of the last selected category. The category step keeps exactly one,
        // so with a single entry idCat is that category's id; with none, the request is sent with
        // the initial value.
        for (int i = 0; i < PublicArryListToNewService.selected_publicArrayList_category_Mvvm.size(); i++) {
            idCat = PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(i).getId();
        }

        CallWebServicesMVVM("subcats1");

    }

    public void onClickBTN(View view) {
        view.getId();
    }

    //=====================CallWebServices======================
    private void CallWebServicesMVVM(String api_name) {
        UserInformation.IpToken = B_GetApi_Token.Get(this);
        // Shows the loading layout until response_voroodie_1val_subCategories hides it.
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (api_name.equals("subcats1")) {
            // Observed with this activity as lifecycle owner, so callbacks stop once it is
            // destroyed.
            newService_viewModel.getSubCalList(idCat).observe(this, new Observer<SubCategoryResult>() {
                @Override
                public void onChanged(SubCategoryResult subCategoryResult) {
                    response_voroodie_1val_subCategories(subCategoryResult);
                }
            });
        }
    }

    private void response_voroodie_1val_subCategories(SubCategoryResult subCategoryResult) {
        Log.i("jsonObjec_subcategory", new Gson().toJson(subCategoryResult));
        // Only a response accepted by Check_2 replaces the stored lists; otherwise the earlier
        // list and selection remain and no adapter is set.
        if (B_CheckApiError.Check_2(this, new Gson().toJson(subCategoryResult))) {
            PublicArryListToNewService.publicArrayList_subCategory_Mvvm = new ArrayList<>();
            // Clears any earlier sub-category choice so a pick made under another category does
            // not carry into later steps.
            PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm = new ArrayList<>();
            PublicArryListToNewService.publicArrayList_subCategory_Mvvm = subCategoryResult.getArrayList_subCategory();
            setList();
        }

        // Hides the loading layout for accepted and rejected responses alike.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }





    private void setList() {
        // The click callback replaces the whole selection with the tapped item, so at most one
        // sub-category is selected.
        adapter_subCateGory = new Adapter_SubCategory(this, PublicArryListToNewService.publicArrayList_subCategory_Mvvm, edit, new Adapter_SubCategory.ActionOnclick() {
            @Override
            public void onClick(int position) {
                PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.clear();
                PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.add(PublicArryListToNewService.publicArrayList_subCategory_Mvvm.get(position));
                // After a clear and a single add the size is 1, so endIndex is 0 and the tag goes
                // on the item just added.
                int endIndex = PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.size() - 1;
                // Copies the selected category's name onto the chosen sub-category. This requires
                // a non-empty category selection, since get(0) on an empty list throws
                // IndexOutOfBoundsException.
                PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(endIndex).setCatName(PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName());
                gotoNextPage();
            }
        });
        RecyclerView_subCatList.setAdapter(adapter_subCateGory);
        RecyclerView_subCatList.setLayoutManager(GlobalValue.getGridLayoutManager(NewService_Step_2_0_selectSubCat.this));
    }





    //===============================================================
    //============================Error=============================
    private void SetError(String Error) {
        B_AlertDialogManager.showSweatAlertMessage(NewService_Step_2_0_selectSubCat.this,
                getString(R.string.error), Error, getString(R.string.bashe));
    }

    //===============================================================
    private void gotoNextPage() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("city", PublicArryListToNewService.selected_public_cityName);
        // The page-view event is logged on every call, including the repeat call made after a
        // permission grant.
        InTrack.recordEvent(Events_InTerack.app_register_service_type_pageview, hashMap);

        // When this returns false, nothing further happens here; the flow can continue only
        // through onRequestPermissionsResult, which calls this method again.
        if (B_ChechPermissian.Permission_Location(NewService_Step_2_0_selectSubCat.this)) {
            if (PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.size() > 0) {
                // Edit mode jumps straight to final confirmation, and otherwise the flow goes to
                // the detail step. This activity is not finished, so Back returns to the list.
                if (edit) {
                    startActivity(new Intent(getApplicationContext(), NewService_Step_5_finalConfirm.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), NewService_Step_2_1_selectDetailDynamic.class));
                }

                // The Metrix event is recorded only after a next screen has been started.
                Metrix.getInstance().newEvent(getString(R.string.event_Select_SubCategory),
                        Metix_GlobalAttribute.attributes(),Metix_GlobalAttribute.value());

            } else {
                SetError(getString(R.string.pleasSelectOneService));
            }


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("grantResults", grantResults.length + "__");
        switch (requestCode) {
            case B_ChechPermissian.FINE_LOCATION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    // When the static FINE_LOCATION_GPS_OnDevice flag is false, an alert asks
                    // whether to open location settings instead of continuing.
                    if (!B_ChechPermissian.FINE_LOCATION_GPS_OnDevice) {
                        B_AlertDialogManager.showSweatAlertMessage_isTrue(NewService_Step_2_0_selectSubCat.this, getString(R.string.locationIsOffOnDevice), new B_AlertDialogManager.ActionAfterAlert() {
                            @Override
                            public void isTrue(Boolean isTrue) {
                                if (isTrue) {
                                    // Opens the system location-source settings. Nothing calls
                                    // gotoNextPage from this path, so the user must tap a
                                    // sub-category again afterwards.
                                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }
                            }

                            @Override
                            public void selectItem(int position) {

                            }
                        });
                    } else {
                        // Calls gotoNextPage again only when the first result is granted and the
                        // static FINE_LOCATION_REQUEST_Permission flag is false; any other outcome
                        // leaves the user on this list.
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                                !B_ChechPermissian.FINE_LOCATION_REQUEST_Permission) {
                            Log.i("grantResults_gra", grantResults[0] + "__");
                            gotoNextPage();
                        }
                    }

                }
                //================================================================
            }
        }
    }

    //===============================================================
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
        // Menu handling, including the back button from main_have_back_btn, is delegated to
        // B_ToolBar with this drawer.
        return customToolbar.OnOptionsItemSelected(item, NewService_Step_2_0_selectSubCat.this, getApplicationContext(), drawer);
    }

    //===============================================
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Every drawer item is reported as handled, with no action taken.
        return true;
    }
}

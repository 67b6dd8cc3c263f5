/*
 * Lets the customer pick a company for a new service request and then moves the flow on. On every
 * resume it shows the loading view, clears the shared selected company id and name in
 * PublicArryListToNewService, and observes the company list from CompanyPanel_ViewModel. A
 * successful response builds an adapter whose click callback writes the chosen company back into
 * those shared static fields. The next-step button records an InTrack event from earlier
 * selections. It then opens either the final-confirm activity or the select-time activity,
 * depending on what GlobalValue.CheckIsOfSide returns for the first selected category.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_companyList_NewService;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.B_Functions.ProgressBarHorizentalManage;
import com.galdeza.acharbaz_customer.Company_Panel.AddNewCompany;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyItems;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.CompanyPanel_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;
import java.util.HashMap;

public class NewService_Step_3_2_selectCompany extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    //varable****************************************************************
    LinearLayout LinearLayout_nextStep, LinearLayout_companyList, LinearLayout_addNewCompany_btn, LinearLayout_loding, LinearLayout_mainView;
    Toolbar toolbar;
    /**
     * Because this field is static, it holds the drawer of whichever instance ran onCreate most
     * recently, and that drawer is what onOptionsItemSelected hands to the toolbar helper.
     */
    public static DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;
    RecyclerView RecyclerView_CompanyList;
    Adapter_companyList_NewService adapter_company_list;
    /**
     * Each successful response replaces this list, and the adapter callback reads it at click
     * time, so click positions always refer to the latest response.
     */
    ArrayList<CompanyItems> arrayList_company = new ArrayList<>();
    CompanyPanel_ViewModel viewModel = null;


    B_ToolBar customToolbar = new B_ToolBar();


    //MainFunction****************************************************************

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume rather than once in onCreate, so coming back from
        // AddNewCompany reloads the list and also clears any company chosen before.
        CallWebServicesMVVM("get_companies1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_step_3_2_select_company); //set open file
        DefinedWidget();

        // Toolbar
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(NewService_Step_3_2_selectCompany.this, toolbar, drawer, GridView_list_drawer, getString(R.string.setCompanyTitle), LinearLayout_mainView, toggle);


    }

    private void DefinedWidget() {
        viewModel = new ViewModelProvider(this).get(CompanyPanel_ViewModel.class);
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        // Starts with no company chosen; CallWebServicesMVVM clears the id again before each
        // fetch.
        PublicArryListToNewService.selected_companyId = "";
        LinearLayout_companyList = findViewById(R.id.LinearLayout_companyList);
        LinearLayout_addNewCompany_btn = findViewById(R.id.LinearLayout_addNewCompany_btn);
        RecyclerView_CompanyList = findViewById(R.id.RecyclerView_CompanyList);
        LinearLayout_nextStep = findViewById(R.id.LinearLayout_nextStep);

        // The value 70 marks this step on the shared horizontal progress bar; the select-time step
        // uses 80.
        ProgressBarHorizentalManage.SetProgress(this, 70);
    }


    public void onClickBTN(View view) {
        switch (view.getId()) {
            case R.id.LinearLayout_addNewCompany_btn:
                GotoNextIntent(AddNewCompany.class);
                break;
            case R.id.LinearLayout_nextStep:
                // Reads element 0 of the selected category and sub-category lists, so each must
                // hold at least one entry by now. The company choice is not checked here, and an
                // empty selected id passes on unchanged.
                HashMap<String, Object> attributes = new HashMap<>();
                attributes.put("city", PublicArryListToNewService.selected_public_cityName);
                attributes.put("serviceCategory", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName());
                attributes.put("serviceName", PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(0).getName());
                InTrack.recordEvent(Events_InTerack.app_register_service_company_pageview, attributes);
                // The first category's id decides the route: when CheckIsOfSide returns true, the
                // time step is skipped and the flow goes straight to final confirmation.
                if (GlobalValue.CheckIsOfSide(this, PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId())) {
                    GotoNextIntent(NewService_Step_5_finalConfirm.class);
                } else {
                    GotoNextIntent(NewService_Step_4_selectTime.class);
                }
                break;
            default:
                break;
        }
    }


    private void CallWebServicesMVVM(String api_name) {
        UserInformation.IpToken = B_GetApi_Token.Get(NewService_Step_3_2_selectCompany.this);
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);//set loding

        // Only the name "get_companies1" starts a request; any other name leaves the loading view
        // shown with nothing observed.
        if (api_name.equals("get_companies1")) {
            PublicArryListToNewService.selected_companyId = "";
            PublicArryListToNewService.selected_companyName = "";
            viewModel.getCompanyList().observe(this, new Observer<CompanyListResult>() {
                @Override
                public void onChanged(CompanyListResult companyItemsList) {
                    response_voroodie_1val_companyList(companyItemsList);
                }
            });
        }
    }

    private void response_voroodie_1val_companyList(CompanyListResult companyItemsList) {
        Log.i("jsonObjec_companyList", new Gson().toJson(companyItemsList));

        // Check_2 is given the response serialised back to JSON, and the list is bound only when
        // it returns true.
        if (B_CheckApiError.Check_2(NewService_Step_3_2_selectCompany.this, new Gson().toJson(companyItemsList)) == true) {

            arrayList_company = companyItemsList.getArrayList_company();
            //-------------------- SetValu in page ------------------------
            B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
            // On an empty list the company section keeps the visibility set by the layout, and no
            // adapter is attached.
            if (arrayList_company.size() != 0) {
                LinearLayout_companyList.setVisibility(View.VISIBLE);
                adapter_company_list = new Adapter_companyList_NewService(NewService_Step_3_2_selectCompany.this, arrayList_company, new Adapter_companyList_NewService.ActionOnClick() {
                    @Override
                    public void onClick(int position) {
                        // Position -1 resets the selection to the same empty values set before
                        // loading; any other position copies that company's id and name into the
                        // shared fields.
                        if (position == -1) {
                            //---- This company Record ----
                            PublicArryListToNewService.selected_companyId = "";
                            PublicArryListToNewService.selected_companyName = "";
                        } else {
                            PublicArryListToNewService.selected_companyId = arrayList_company.get(position).getId();
                            PublicArryListToNewService.selected_companyName = arrayList_company.get(position).getName();
                        }
                    }
                });
                RecyclerView_CompanyList.setLayoutManager(new LinearLayoutManager(NewService_Step_3_2_selectCompany.this));
                RecyclerView_CompanyList.setAdapter(adapter_company_list);
            }
            //--------------------End SetValue------------------

        }


    }
    /**
     * Starts the target from the application context with no extras. This activity is not
     * finished, so Back returns here and onResume fetches the list again.
     */
    private void GotoNextIntent(Class myClass) {
        Intent intent;
        intent = new Intent(getApplicationContext(), myClass);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling is passed to the shared toolbar helper together with the static drawer.
        return customToolbar.OnOptionsItemSelected(item, NewService_Step_3_2_selectCompany.this, getApplicationContext(), drawer);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // A drawer item selection is accepted here without any action.
        return true;
    }
}

/*
 * Activity with a form for registering a company. On start it requests the province list and fills
 * the province spinner. Picking a province clears the city state and requests that province's
 * cities for the city spinner. The submit button checks the fields in a fixed order and sends the
 * form through CompanyPanel_ViewModel only when every check passes. The spinners and the submit
 * step share province_id and city_id, where "-1" means nothing is chosen, and each request shows a
 * loading overlay that its response handler hides.
 */
package com.galdeza.acharbaz_customer.Company_Panel;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.City;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.CityResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.Provinces;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.City.ProvincesResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.CompanyPanel_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also implements the navigation listener, whose callback reports each item as handled without
 * acting on it.
 */
public class AddNewCompany extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener {

LinearLayout LinearLayout_loding , LinearLayout_mainView ;
Spinner Spinner_city,Spinner_province;
EditText EditText_companyName, EditText_companyEghtesadiCode,EditText_companyMeliCode,EditText_companySabtCode,EditText_companyAddress,EditText_companyPhone,EditText_comapnyPostalCode;
TextView TextView_submit_btn;
Toolbar toolbar;
/**
 * Replaced by each successful province response; spinner positions are one ahead of these indices
 * because of the prompt entry.
 */
List<Provinces> arrayList_province  = new ArrayList<>();
/**
 * Matches the city spinner position for position, since that spinner has no prompt entry.
 */
List<City> arrayList_city =  new ArrayList<>();
/**
 * "-1" is the not-chosen sentinel that submit checks; the names are only sent with the analytics
 * event.
 */
String province_id = "-1" , province_name= "" , city_id = "-1", city_name = "";


    /**
     * Stays null until DefinedWidget runs, so requests can only be made after onCreate has called
     * it.
     */
    CompanyPanel_ViewModel viewModel = null;
    B_ToolBar customToolbar = new B_ToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_company);
        // Must follow setContentView, because findViewById returns views only from the inflated
        // layout.
        DefinedWidget();

        customToolbar.CreatToolBarWithoutDrawer(AddNewCompany.this, toolbar , getString(R.string.addNewCompanies),LinearLayout_mainView);

    }

    private void DefinedWidget(){
        // The provider scopes the view model to this activity, so it survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(CompanyPanel_ViewModel.class);
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        TextView_submit_btn = findViewById(R.id.TextView_submit_btn);

        EditText_companyName = findViewById(R.id.EditText_comapnyName);
        EditText_companyEghtesadiCode = findViewById(R.id.EditText_comapnyEghtesadiCode);
        EditText_companyMeliCode = findViewById(R.id.EditText_companyMeliCode);
        EditText_companySabtCode = findViewById(R.id.EditText_comapnySabtCode);
        EditText_companyAddress = findViewById(R.id.EditText_comapanyAddress);
        EditText_companyPhone = findViewById(R.id.EditText_comapnyPhone);
        EditText_comapnyPostalCode = findViewById(R.id.EditText_comapnyPostalCode);

        Spinner_city = findViewById(R.id.Spinner_city);
        Spinner_province = findViewById(R.id.Spinner_province);
        // LiveData delivers only once the activity is at least started, so the listeners from
        // AddSpinner below are attached before the province spinner is filled.
        CallWebServicesMVVM("get_provinces1");
        AddSpinner();
    }

    /**
     * Dispatches on the clicked view's id; only the submit button is handled.
     */
    public void onClickBTN(View view) {
        switch (view.getId()) {
            case R.id.TextView_submit_btn:
                // Each branch shows at most one error, so the user sees only the first failing
                // field.
                if (EditText_companyName.getText().toString().trim().equals("")) {
                    SetError(EditText_companyName, getString(R.string.noInsertCompanyName));
                } else if (EditText_companyEghtesadiCode.getText().toString().trim().equals("")) {
                    SetError(EditText_companyEghtesadiCode, getString(R.string.noInsertCompanyEghtesadiCode));
                } else if (EditText_companyEghtesadiCode.getText().toString().trim().length() <= 10) {
                    SetError(EditText_companyEghtesadiCode, getString(R.string.noValidLenCompanyEghtesadiCode));
                }else if (EditText_companyMeliCode.getText().toString().trim().equals("")) {
                    SetError(EditText_companyMeliCode, getString(R.string.noInsertCompanyMeliCode));
                } else if (EditText_companyMeliCode.getText().toString().trim().length() <= 10) {
                    SetError(EditText_companyMeliCode, getString(R.string.noValidLenCompanyMeliCode));
                }else if (EditText_companySabtCode.getText().toString().trim().equals("")) {
                    SetError(EditText_companySabtCode, getString(R.string.noInsertCompanySabtCode));
                }else if (province_id.equals("-1")) {
                    SetError(null, getString(R.string.noInsertCompanyProvince));
                }else if (city_id.equals("-1")) {
                    SetError(null, getString(R.string.noInsertCompanyCity));
                }else if (EditText_companyAddress.getText().toString().trim().equals("")) {
                    SetError(EditText_companyAddress, getString(R.string.noInsertCompanyAddress));
                }else if (EditText_comapnyPostalCode.getText().toString().trim().equals("")) {
                    SetError(EditText_comapnyPostalCode, getString(R.string.noInsertCompanyPostalCode));
                }else if (EditText_companyPhone.getText().toString().trim().equals("")) {
                    SetError(EditText_companyPhone, getString(R.string.noInsertCompanyPhone));
                } else {
                   // Reached only when every check above has passed.
                   CallWebServicesMVVM("add_company1");
                }

                break;


        }
    }

    /**
     * Shows the error dialog and moves focus to the offending field when one is given.
     */
    private void SetError(EditText EditText_error, String message) {
        B_AlertDialogManager.showSweatAlertMessage(AddNewCompany.this, getString(R.string.error), message, getString(R.string.bashe));
        if (EditText_error != null) {
            EditText_error.requestFocus();
        }
    }
    /**
     * Same dialog as SetError, with a different title and no focus change.
     */
    private void SetMessage(String message) {
        B_AlertDialogManager.showSweatAlertMessage(AddNewCompany.this, getString(R.string.A), message, getString(R.string.bashe));
    }

    private void AddSpinner() {
        Spinner_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Position 0 is the prompt label, so it is ignored and list indices are shifted by
                // one; position 3 reads arrayList_province.get(2).
                if (position > 0) {
                    province_id = arrayList_province.get(position - 1).getId();
                    province_name =arrayList_province.get(position - 1).getName();
                    // The old cities and the chosen city are dropped before the new request, until
                    // the city spinner selects an item from the new list.
                    arrayList_city.clear();
                    city_id = "-1";
                    city_name = "";
                    // Uses the province_id just set, since CallWebServicesMVVM reads it when the
                    // request is made.
                    CallWebServicesMVVM("get_cities1");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
        Spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // No offset here: position 0 is the first city.
                city_id =arrayList_city.get(position ).getId();
                city_name =arrayList_city.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Labels are the prompt string followed by province names in list order, which the selection
     * listener's minus-one lookup relies on.
     */
    public void addItemsOn_Spinner_province(){
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.yourProvince));
        for (int i = 0; i<arrayList_province.size(); i++){
            list.add(arrayList_province.get(i).getName());
        }
        // One layout serves both the closed spinner and its dropdown rows.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,R.layout.spinner_items_dropdown, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_items_dropdown);
        Spinner_province.setAdapter(dataAdapter);
    }

    /**
     * Without a prompt, a non-empty adapter makes the spinner select its first city, and the
     * listener turns that into city_id and city_name.
     */
    public void addItemsOn_Spinner_city(){
        List<String> list = new ArrayList<String>();
        for (int i = 0; i<arrayList_city.size(); i++){
            list.add(arrayList_city.get(i).getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,R.layout.spinner_items_dropdown, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_items_dropdown);
        Spinner_city.setAdapter(dataAdapter);
    }

    private void CallWebServicesMVVM(final String type){
        // Refreshes the shared static token before each request.
        UserInformation.IpToken = B_GetApi_Token.Get(AddNewCompany.this);
        // Each branch's response handler hides this overlay again.
        B_Loding.SetLoding(LinearLayout_loding,LinearLayout_mainView);

        if (type.equals("get_provinces1")) {
            viewModel.getProvincesList().observe(AddNewCompany.this, new Observer<ProvincesResult>() {
                @Override
                public void onChanged(ProvincesResult provincesResult) {
                    response_voroodie_1val_provinceList(provincesResult);
                }
            });
        } else if (type.equals("get_cities1")) {
            // Passes the province chosen at the time of the call.
            viewModel.getCityListByProvinceId(province_id).observe(AddNewCompany.this, new Observer<CityResult>() {
                @Override
                public void onChanged(CityResult cityResult) {
                    response_voroodie_1val_cityList(cityResult);

                }
            });
        } else if (type.equals("add_company1")) {
            // The argument order differs from the form: phone comes before province and city, and
            // address and postal code come last.
            viewModel.addNewCompany(EditText_companyName.getText().toString().trim(),
                    EditText_companyEghtesadiCode.getText().toString().trim(),
                    EditText_companyMeliCode.getText().toString().trim(),
                    EditText_companySabtCode.getText().toString().trim(),
                    EditText_companyPhone.getText().toString().trim(),
                    province_id, city_id,
                    EditText_companyAddress.getText().toString().trim(),
                    EditText_comapnyPostalCode.getText().toString().trim()
            ).observe(AddNewCompany.this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(GlobalResponseResult globalResponseResult) {
                    response_voroodie_1val_addNewCompany(globalResponseResult);
                }
            });
        }
    }
    /**
     * Serializes the response to JSON for logging and for B_CheckApiError.Check_2, and replaces
     * the province list only when that check passes.
     */
    private void response_voroodie_1val_provinceList(ProvincesResult provincesResult){
        String jsonObjec = new Gson().toJson(provincesResult);
        Log.i("jsonObjec_provincesList", jsonObjec);

        if( B_CheckApiError.Check_2(AddNewCompany.this,jsonObjec)) {
            arrayList_province.clear();
            arrayList_city.clear();
            arrayList_province =  provincesResult.getArrayList_provinces();
        }

        // Runs even when the check fails, so the spinner then shows the prompt plus whatever
        // provinces were already held.
        addItemsOn_Spinner_province();
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Same pattern as the province handler, logged under the same tag.
     */
    private void response_voroodie_1val_cityList(CityResult cityResult){
        String jsonObjec = new Gson().toJson(cityResult);
        Log.i("jsonObjec_provincesList", jsonObjec);

        if( B_CheckApiError.Check_2(AddNewCompany.this,jsonObjec)) {
            arrayList_city.clear();
            arrayList_city =  cityResult.getArrayList_city();
        }
        // Rebuilding the adapter triggers the first-city selection when the list is non-empty.
        addItemsOn_Spinner_city();
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Picks the message dialog or the error dialog from the response's result flag.
     */
    private void response_voroodie_1val_addNewCompany(GlobalResponseResult globalResponseResult){
        String jsonObjec = new Gson().toJson(globalResponseResult);
        Log.i("jsonObjec_addNewCompany", jsonObjec);
        if( B_CheckApiError.Check_2(AddNewCompany.this,jsonObjec)) {
            if(globalResponseResult.getGlobalResponse().getResult()){
                SetMessage(globalResponseResult.getGlobalResponse().getMessage());
            }else{
                SetError(null,globalResponseResult.getGlobalResponse().getMessage());
            }
        }
        // inTrack Event
        Map<String, Object> eventPropertry = new HashMap<String, Object>();
        eventPropertry.put("companyName", EditText_companyName.getText().toString().trim());
        eventPropertry.put("companySate", province_name);
        eventPropertry.put("companyCity", city_name);
        eventPropertry.put("companyAddress", EditText_companyAddress.getText().toString().trim());
        InTrack.recordEvent(Events_InTerack.added_company, eventPropertry);

        // Hides the overlay shown by the add_company1 request.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);

    }

    private void CallWebServices(final String type){
        UserInformation.IpToken = B_GetApi_Token.Get(AddNewCompany.this);
        B_Loding.SetLoding(LinearLayout_loding,LinearLayout_mainView);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delegates item handling, including the back button from the inflated menu, to the
        // toolbar helper; its return value tells the framework whether the item was consumed.
        return customToolbar.OnOptionsItemSelected(item, AddNewCompany.this, getApplicationContext() , null);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }

}

/*
 * Runs the first step of the new-service flow, where the user picks a city. On creation it resets
 * the shared selection fields in PublicArryListToNewService and calls GlobalValue.CheckFillName.
 * Only when that check's callback reports true does it ask the view model for "dhcc2" data,
 * filtered by the catId extra. The response overwrites the shared place and category-confirmation
 * lists and fills the city spinner, and each spinner selection writes the chosen city's id and
 * name into the shared static fields. The next-step button stays blocked until a city id is set;
 * after that it records analytics events and opens the category step, passing pageName along.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.B_Functions.ProgressBarHorizentalManage;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.City;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.NewService_ViewModel;
import com.galdeza.acharbaz_customer.Metrix.B_SetMetrix;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;
import java.util.List;

public class NewService_Step_0_selectCity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;

    LinearLayout LinearLayout_loding, LinearLayout_mainView, LinearLayout_nextStep;
    Spinner Spinner_citys;

    /**
     * Replaced by the list from each response, and the spinner adapter is built from it in the
     * same order, so a spinner position is also an index into this list.
     */
    ArrayList<City> arrayList_city = new ArrayList<>();
    NewService_ViewModel newService_viewModel;
    B_ToolBar customToolbar = new B_ToolBar();


    /**
     * Empty defaults stand in when the launching intent carries no such extra.
     */
    String pageName = "", catId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_step_1_select_city);
        // The provider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        newService_viewModel = new ViewModelProvider(this).get(NewService_ViewModel.class);
        // Must run before DefindeWidget, because the request DefindeWidget can start reads catId.
        GetIntent();


        DefindeWidget();

        // start Toolbar
        drawer = findViewById(R.id.drawer_layout);
        // drawer has to be looked up just above, before it is handed to the toolbar helper along
        // with the title string.
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer, getString(R.string.selectCityTitle), LinearLayout_mainView, toggle);
    }

    private void GetIntent() {

        Intent intent = getIntent();

        // Each extra is read only when it is present, so a missing one leaves its field as "".
        if (intent.hasExtra("pageName")) {
            pageName = intent.getStringExtra("pageName");
        }
        if (intent.hasExtra("catId")) {
            catId = intent.getStringExtra("catId");
            Log.i("catId", catId);
        }
    }

    private void DefindeWidget() {

        //تمیزکاری اطلاعات
        PublicArryListToNewService.selected_public_cityId = "";
        // onClickBTN checks for this empty id, so the user cannot move on until the spinner sets a
        // new city.
        PublicArryListToNewService.selected_public_cityName = "";

        // Fresh lists replace any left over from an earlier pass through the flow, so old
        // dynamic-section choices are not carried into the final form.
        PublicArryListToNewService.selected_dynamicSection = new ArrayList<>();
        PublicArryListToNewService.selected_public_ArrayList_dynamicSection_for_finalForm = new ArrayList<>();

        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);


        Spinner_citys = findViewById(R.id.Spinner_citys);
        LinearLayout_nextStep = findViewById(R.id.LinearLayout_nextStep);

        // This step sets the shared horizontal progress to 10, and the category step sets it to
        // 20.
        ProgressBarHorizentalManage.SetProgress(this, 10);

        // Cities are requested only inside this callback and only when it passes true. With false,
        // the spinner never gets an adapter and the next-step button keeps showing an error.
        GlobalValue.CheckFillName(this, LinearLayout_loding, LinearLayout_mainView, new GlobalValue.ActionOnClic() {
            @Override
            public void checkFillNameAndFamily(boolean val) {

                if (val) {
                    CallWebServicesMVVM("dhcc2");
                }
            }
        });
    }

    //******************************************************************************************************************** GLOBAL
    public void onClickBTN(View v) {
        switch (v.getId()) {

            case R.id.LinearLayout_nextStep:

                // For example, before the response arrives, or when it holds no cities, the id is
                // still "" and an error dialog is shown instead of moving on.
                if (PublicArryListToNewService.selected_public_cityId.equals("")) {
                    setError(getString(R.string.noSelecetCity));
                } else {

                    B_SetMetrix.setMetrix(getString(R.string.event_Select_City_ClickOnly));
                    InTrack.recordEvent(Events_InTerack.app_register_service_city_pageview);

                    // Only pageName goes into the intent; the chosen city reaches the next step
                    // through the shared static fields.
                    Intent i = new Intent(getApplicationContext(), NewService_Step_1_selectCategory.class);
                    i.putExtra("pageName", pageName);

                    startActivity(i);
                }

                break;

        }
    }

    private void setError(String msg) {

        B_AlertDialogManager.showSweatAlertMessage(this, getString(R.string.error), msg, getString(R.string.bashe));
    }

    //******************************************************************************************************************** LOAD_DATA

    private void CallWebServicesMVVM(String functionName) {

        // The API token is reloaded into the shared UserInformation field before each request.
        UserInformation.IpToken = B_GetApi_Token.Get(this);


        if (functionName.equals("dhcc2")) {

            // The loading view shown here is hidden again at the end of
            // response_voroodie_1val_Dhcc.
            B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);


            // Passes an empty city id and the category id. The category step calls getDhcc the
            // other way round, with a city id and an empty category. The observer is tied to this
            // activity's lifecycle.
            newService_viewModel.getDhcc("", catId).observe(this, new Observer<Dhcc>() {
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

        // A null response skips all updates, but the loading view is still hidden below.
        if (jsonObjec_Dhcc != null) {
            // Check_2 receives the response serialized as JSON; the shared lists and the spinner
            // are updated only when it returns true.
            if (B_CheckApiError.Check_2(this, new Gson().toJson(jsonObjec_Dhcc))) {
                PublicArryListToNewService.publicArrayList_statusUnit_Mvvm = jsonObjec_Dhcc.getPlace();
                PublicArryListToNewService.categoriesConfirmation = new ArrayList<>();
                PublicArryListToNewService.categoriesConfirmation = jsonObjec_Dhcc.getCategories_confirmation();

                Log.i("tessst_00", PublicArryListToNewService.categoriesConfirmation.size() + "_tt");

                arrayList_city = new ArrayList<>();
                arrayList_city = jsonObjec_Dhcc.getCatCities();

                // With no cities, no adapter or listener is set, so no city can be chosen.
                if (arrayList_city.size() > 0) {

                    AddSpinner();
                }
            }
        }


        // Reached on every path, whether the response was null, failed the check or succeeded.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    private void AddSpinner() {

        // The adapter is set before the listener is attached; the listener then maps the spinner's
        // positions back onto arrayList_city.
        addItemsOn_Spinner_city();

        // Set Listener to send city
        Spinner_citys.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i is a valid index because addItemsOn_Spinner_city added the names in
                // arrayList_city's order.
                PublicArryListToNewService.selected_public_cityId = arrayList_city.get(i).getId();
                PublicArryListToNewService.selected_public_cityName = arrayList_city.get(i).getName();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    public void addItemsOn_Spinner_city() {
        List<String> list = new ArrayList<String>();

        // Collects only the display names; ids stay in arrayList_city and are looked up by
        // position on selection.
        for (int i = 0; i< arrayList_city.size(); i++){
            list.add(arrayList_city.get(i).getName());
        }

        // The same item layout is used for both the closed spinner and its dropdown rows.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items_dropdown, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_items_dropdown);
        Spinner_citys.setAdapter(dataAdapter);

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

        // Menu item handling, including the drawer, is left to the shared toolbar helper.
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Every drawer item is reported as handled, with no action taken here.
        return true;
    }


}

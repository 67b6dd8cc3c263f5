/*
 * Lets the customer choose where a new service request will be delivered: either an address from
 * their saved list or a new one placed on the map. On creation it clears earlier selections, shows
 * a loading view and observes the address list from NewService_ViewModel. When the list arrives,
 * the saved-address card appears, or the default-address panel is filled from UserInformation if
 * the list is empty. onResume picks up a location chosen in MapByIr through HelperMapIR and opens
 * the new-address form. The next-step click checks the choice and writes it into static fields of
 * PublicArryListToNewService shared with later steps. It then records an InTrack event and opens
 * the company step, or the final-confirm step when started with the "edit" extra.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_addressList;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_ChechPermissian;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.ProgressBarHorizentalManage;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Address.AddressItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Address.AddressResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.NewService_ViewModel;
import com.galdeza.acharbaz_customer.MapIR.HelperMapIR;
import com.galdeza.acharbaz_customer.MapIR.MapByIr;
import com.galdeza.acharbaz_customer.R;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewService_Step_3_1_selectAddress extends AppCompatActivity {
    /**
     * Copied from HelperMapIR in NewAddress_MapIr and kept after that helper is reset, so a new
     * address can still be saved with these coordinates; 0 means no map pick yet.
     */
    double myLat = 0, myLng = 0;
    /**
     * Read from the "edit" intent extra; when true, GotoNextIntent jumps to the final-confirm step
     * instead of company selection.
     */
    boolean edit = false;
    DrawerLayout drawer;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;

    Spinner Spinner_statusUnit, Spinner_addNewAddress_statusUnit;
    EditText EditText_unit, EditText_plak, EditText_fullAddress, EditText_phone, EditText_addNewAddress_unit, EditText_addNewAddress_plak, EditText_addNewAddress_fullAddress, EditText_addNewAddress_phone, EditText_addNewAddress_phoneCode;

    LinearLayout LinearLayout_nextStep, LinearLayout_loding, LinearLayout_mainView, LinearLayout_showAddNewAddress_btn, LinearLayout_showNewAddres, LinearLayout_showDefultAddres, LinearLayout_addNewAddress_setLocationOnMap;
    TextView TextView_textBtnAbi, TextView_addNewAddress_city;

    CardView CardView_showListAddress;

    NewService_ViewModel newService_viewModel;

    /**
     * Replaced as a whole by the list from each address response, not filled in place, so the
     * adapter has to be rebuilt after every response.
     */
    ArrayList<AddressItem> arrayList_address = new ArrayList<>();
    RecyclerView RecyclerView_addressList;
    Adapter_addressList adapter_address;
    /**
     * True while the new-address form is shown; the next-step click uses it to choose the
     * new-address branch when no saved address id is set.
     */
    boolean isAddNewAddress = false;
    String idCity = "", locationName = "";


    B_ToolBar customToolbar = new B_ToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_step_3);
        // The intent is read first so that edit is known before any navigation can happen.
        GetIntent();
        DefinedWidget();

        drawer = findViewById(R.id.drawer_layout);
        // Runs after DefinedWidget because it needs LinearLayout_mainView, which that method looks
        // up.
        customToolbar.CreatToolBar(NewService_Step_3_1_selectAddress.this, toolbar, drawer, GridView_list_drawer, getString(R.string.selectAddress), LinearLayout_mainView, toggle);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate and on every return from MapByIr, so a map pick is
        // handled here rather than in onCreate.
        NewAddress_MapIr();
    }

    private void GetIntent() {
        Intent intent = getIntent();
        // Without the extra, edit keeps its default false.
        if (intent.hasExtra("edit")) {
            edit = intent.getBooleanExtra("edit", false);
        }
    }

    private void DefinedWidget() {
        newService_viewModel = new ViewModelProvider(this).get(NewService_ViewModel.class);

        // Any map pick left from an earlier visit is cleared here so that the first onResume does
        // not open the new-address form by itself.
        HelperMapIR.resetHelperMap();
        // Selections from an earlier pass through the flow are cleared so that they do not carry
        // into this request.
        PublicArryListToNewService.selected_companyId = "";
        LinearLayout_nextStep = findViewById(R.id.LinearLayout_nextStep);
        TextView_textBtnAbi = findViewById(R.id.TextView_textBtnAbi);
        TextView_textBtnAbi.setText(getString(R.string.saveAddress));
        Spinner_statusUnit = findViewById(R.id.Spinner_statusUnit);

        EditText_unit = findViewById(R.id.EditText_unit);
        EditText_plak = findViewById(R.id.EditText_plak);
        EditText_fullAddress = findViewById(R.id.EditText_fullAddress);
        EditText_phone = findViewById(R.id.EditText_phone);
        // An empty id means no saved address is chosen; the next-step click and NewAddress_MapIr
        // both test for "".
        PublicArryListToNewService.selected_public_addressId = "";


        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        CardView_showListAddress = findViewById(R.id.CardView_showListAddress);

        RecyclerView_addressList = findViewById(R.id.RecyclerView_addressList);


        LinearLayout_showAddNewAddress_btn = findViewById(R.id.LinearLayout_showAddNewAddress_btn);
        LinearLayout_showDefultAddres = findViewById(R.id.LinearLayout_showDefultAddres);
        LinearLayout_showNewAddres = findViewById(R.id.LinearLayout_showNewAddres);

        LinearLayout_addNewAddress_setLocationOnMap = findViewById(R.id.LinearLayout_addNewAddress_setLocationOnMap);
        Spinner_addNewAddress_statusUnit = findViewById(R.id.Spinner_addNewAddress_statusUnit);
        TextView_addNewAddress_city = findViewById(R.id.TextView_addNewAddress_city);


        EditText_addNewAddress_fullAddress = findViewById(R.id.EditText_addNewAddress_fullAddress);
        EditText_addNewAddress_phone = findViewById(R.id.EditText_addNewAddress_phone);
        EditText_addNewAddress_phoneCode = findViewById(R.id.EditText_addNewAddress_phoneCode);
        EditText_addNewAddress_plak = findViewById(R.id.EditText_addNewAddress_plak);
        EditText_addNewAddress_unit = findViewById(R.id.EditText_addNewAddress_unit);

        ProgressBarHorizentalManage.SetProgress(this, 60);


        // Called last because the response handler uses the loading and list views found above.
        CallWebServicesMVVM("get_address1");
    }

    /**
     * Fills the default-address fields from UserInformation. String.valueOf(x).equals("null") is
     * true both for a null field and for the literal text "null", so neither is shown. Only a
     * non-empty Unit sets isAddress, so the panel appears only when a unit exists. For example, an
     * address and phone with no unit are filled in, but the panel stays hidden.
     */
    private void SetDefaultAddress() {
        boolean isAddress = false;
        if (!String.valueOf(UserInformation.Address).equals("null") && !UserInformation.Address.equals("")) {
            EditText_fullAddress.setText(UserInformation.Address);
        }
        if (!String.valueOf(UserInformation.Phone).equals("null") && !UserInformation.Phone.equals("")) {
            EditText_phone.setText(UserInformation.Phone);
        }
        if (!String.valueOf(UserInformation.Plaque).equals("null") && !UserInformation.Plaque.equals("")) {
            EditText_plak.setText(UserInformation.Plaque);
        }
        if (!String.valueOf(UserInformation.Unit).equals("null") && !UserInformation.Unit.equals("")) {
            EditText_unit.setText(UserInformation.Unit);
            isAddress = true;
        }

        if (isAddress) {
            LinearLayout_showDefultAddres.setVisibility(View.VISIBLE);
        } else {
            LinearLayout_showDefultAddres.setVisibility(View.GONE);
        }

    }


    private void NewAddress() {
    }

    private void NewMap() {
    }

    private void NewAddress_MapIr() {
        // Both coordinates must be non-zero; a pick with exactly 0 latitude or longitude is
        // treated as no pick.
        if (HelperMapIR.myLat != 0 && HelperMapIR.myLong != 0) {
            myLat = HelperMapIR.myLat;
            myLng = HelperMapIR.myLong;
            PublicArryListToNewService.selected_public_lat = HelperMapIR.myLat;
            PublicArryListToNewService.selected_public_lng = HelperMapIR.myLong;

            // The form opens only when no saved address is chosen; onClickBTN clears the id before
            // opening the map, so a fresh pick always reaches this branch.
            if (PublicArryListToNewService.selected_public_addressId.equals("")) {
                // The add button is hidden while the form is open; SetShowNewAddress(false) makes
                // it visible again.
                LinearLayout_showAddNewAddress_btn.setVisibility(View.INVISIBLE);
                PublicArryListToNewService.selected_public_addressId = "";
                // Spinner adapters and listeners are built here, when the form first opens, from
                // the current unit-status list.
                AddSpinner();
                // The city comes from the shared city selection, while the street text comes from
                // the map helper.
                TextView_addNewAddress_city.setText(PublicArryListToNewService.selected_public_cityName);
                EditText_addNewAddress_fullAddress.setText(HelperMapIR.myAddressText);
                // The remaining fields are cleared so that a new pick starts from an empty form.
                EditText_addNewAddress_phone.setText("");
                EditText_addNewAddress_phoneCode.setText("");

                EditText_addNewAddress_plak.setText("");
                EditText_addNewAddress_unit.setText("");
                SetShowNewAddress(true);
            }
            // The pick is taken once, so a later resume (back from the next step) keeps the form
            // as the user filled it.
            HelperMapIR.resetHelperMap();
        }
    }

    private void SetLatlng(LatLng latLng) {
    }

    /**
     * Switches between the saved-address card and the new-address form. Showing the form also
     * rebuilds the list adapter, and hiding it restores the add button that NewAddress_MapIr made
     * invisible.
     */
    private void SetShowNewAddress(Boolean show) {
        isAddNewAddress = show;
        if (isAddNewAddress) {
            CardView_showListAddress.setVisibility(View.GONE);
            LinearLayout_showNewAddres.setVisibility(View.VISIBLE);
            setAdapterAddressList();
        } else if (!isAddNewAddress) {
            CardView_showListAddress.setVisibility(View.VISIBLE);
            LinearLayout_showNewAddres.setVisibility(View.GONE);
            LinearLayout_showAddNewAddress_btn.setVisibility(View.VISIBLE);
        }
    }

    private void CallWebServicesMVVM(String apiName) {
        // The API token is refreshed in UserInformation before the request starts.
        UserInformation.IpToken = B_GetApi_Token.Get(this);
        // The main view stays covered until response_voroodie_1val_getAddressList calls
        // UnSetLoding.
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (apiName.equals("get_address1")) {
            // Observed with this activity as lifecycle owner; each value the LiveData delivers
            // runs the response handler again.
            newService_viewModel.getAddressList().observe(this, new Observer<AddressResult>() {
                @Override
                public void onChanged(AddressResult result) {
                    response_voroodie_1val_getAddressList(result);
                }
            });
        }
    }

    /**
     * Builds a new adapter and layout manager over the current arrayList_address each time, which
     * picks up the list that replaced the old one.
     */
    private void setAdapterAddressList() {
        adapter_address = new Adapter_addressList(NewService_Step_3_1_selectAddress.this, arrayList_address);
        RecyclerView_addressList.setLayoutManager(new LinearLayoutManager(NewService_Step_3_1_selectAddress.this));
        RecyclerView_addressList.setAdapter(adapter_address);
    }

    private void response_voroodie_1val_getAddressList(AddressResult result) {
        Gson gson = new Gson();
        Log.i("jsonObjec_AddressList", gson.toJson(result));
        // When Check_2 fails, the list and card are left unchanged, but the loading view is still
        // removed below.
        if (B_CheckApiError.Check_2(NewService_Step_3_1_selectAddress.this, gson.toJson(result))) {
            // The response list replaces the field, so later adapter builds show these items.
            arrayList_address = result.getArrayList_address();
            // Starts true and drops to false only for an empty list. A list of 3 items shows the
            // card; an empty list fills the default panel and leaves the card's visibility as it
            // was.
            boolean hasSavedAddress = true;
            if (arrayList_address.size() > 0) {

            } else {
                SetDefaultAddress();
                hasSavedAddress = false;
            }
            if (hasSavedAddress) {
                setAdapterAddressList();
                CardView_showListAddress.setVisibility(View.VISIBLE);
            }
        }
        // Runs on both the success and the failure path, so the loading view never stays up after
        // a response.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    private void gotoMapIr() {
        // Opens the map only when the location check returns true; when it returns false, the map
        // can still be opened later from onRequestPermissionsResult once permission is granted.
        if (B_ChechPermissian.Permission_Location(NewService_Step_3_1_selectAddress.this)) {
            Intent intent = new Intent(getApplicationContext(), MapByIr.class);
            startActivity(intent);
        }
    }

    /**
     * Handles clicks by view id for the add button, the set-location button and the next-step
     * button.
     */
    public void onClickBTN(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout_showAddNewAddress_btn:
            case R.id.LinearLayout_addNewAddress_setLocationOnMap:
                // Clearing the id before the map opens makes NewAddress_MapIr show the new-address
                // form on return.
                PublicArryListToNewService.selected_public_addressId = "";
                gotoMapIr();
                break;

            case R.id.LinearLayout_nextStep:
                // A non-empty id selects the saved-address branch, which needs stored coordinates;
                // without them the map opens again to get some.
                if (!PublicArryListToNewService.selected_public_addressId.equals("")) {
                    if (PublicArryListToNewService.selected_public_lat != 0 && PublicArryListToNewService.selected_public_lng != 0
                            && !String.valueOf(PublicArryListToNewService.selected_public_lat).equals("null")
                            && !String.valueOf(PublicArryListToNewService.selected_public_lng).equals("null")) {
                        GotoNextIntent();
                    } else {
                        gotoMapIr();
                    }
                } else if (isAddNewAddress) {
                    PublicArryListToNewService.selected_public_addressId.equals("");
                    PublicArryListToNewService.selected_public_plack = EditText_addNewAddress_plak.getText().toString().trim();
                    PublicArryListToNewService.selected_public_unit = EditText_addNewAddress_unit.getText().toString().trim();

                    // "-1" is what both spinner listeners store when the placeholder at position 0
                    // is selected.
                    if (PublicArryListToNewService.selected_public_statusUnit.equals("-1")) {
                        SetError(getString(R.string.noEmptyUnitStatus));
                    } else if (EditText_addNewAddress_fullAddress.getText().toString().trim().isEmpty()) {
                        SetError(getString(R.string.noEmptyAddressFild));
                        EditText_addNewAddress_fullAddress.requestFocus();
                    } else if (EditText_addNewAddress_plak.getText().toString().trim().isEmpty()) {
                        SetError(getString(R.string.noEmptyPlakFild));
                        EditText_addNewAddress_plak.requestFocus();
                    } else if (EditText_addNewAddress_unit.getText().toString().trim().isEmpty()) {
                        SetError(getString(R.string.noEmptyUnitFild));
                        EditText_addNewAddress_unit.requestFocus();
                    } else if (EditText_addNewAddress_phone.getText().toString().trim().isEmpty()) {
                        SetError(getString(R.string.noEmptyPhone));
                        EditText_addNewAddress_phone.requestFocus();
                    } else if (EditText_addNewAddress_phoneCode.getText().toString().trim().isEmpty()) {
                        SetError(getString(R.string.noEmptyPhoneCode));
                        EditText_addNewAddress_phoneCode.requestFocus();
                    } else {
                        // Builds the display address from the city, the street text and the
                        // labelled plaque and unit. For example, city C, street S, plaque 12 and
                        // unit 3 give "C _ S", then the yourPlak label with 12, then the yourUnit
                        // label with 3.
                        PublicArryListToNewService.selected_public_address = PublicArryListToNewService.selected_public_cityName + " _ " + EditText_addNewAddress_fullAddress.getText().toString().trim() + " " + getString(R.string.yourPlak) + " " + PublicArryListToNewService.selected_public_plack + " " + getString(R.string.yourUnit) + " " + PublicArryListToNewService.selected_public_unit;
                        PublicArryListToNewService.selected_public_miniAddress = EditText_addNewAddress_fullAddress.getText().toString().trim();
                        // The phone is stored as code and number joined by a hyphen; for example,
                        // "021" and "1234567" give "021-1234567".
                        PublicArryListToNewService.selected_public_phone = EditText_addNewAddress_phoneCode.getText().toString().trim() + "-" + EditText_addNewAddress_phone.getText().toString().trim();
                        // Uses the activity's copy of the coordinates because HelperMapIR was
                        // already reset in onResume.
                        PublicArryListToNewService.selected_public_lat = myLat;
                        PublicArryListToNewService.selected_public_lng = myLng;
                        GotoNextIntent();
                    }
                } else {
                    SetError(getString(R.string.selectYourAddress));
                }

                // These logs run after every next-step click, whichever branch was taken.
                Log.i("Addresssss", "id: " + PublicArryListToNewService.selected_public_addressId);
                Log.i("Addresssss", "Address " + PublicArryListToNewService.selected_public_address);
        }
    }

    private void showMapByPermission() {
        NewMap();
    }

    /**
     * Records the address-page analytics event, then opens the next step. Both the category and
     * subcategory lists must have at least one item, or get(0) throws. Only the first entry of
     * each is reported.
     */
    private void GotoNextIntent() {
        HashMap<String, Object> attributes = new HashMap<String, Object>();
        attributes.put("city", PublicArryListToNewService.selected_public_cityName);
        attributes.put("serviceCategory", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName());
        attributes.put("serviceName", PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(0).getName());
        InTrack.recordEvent(Events_InTerack.app_register_service_address_pageview, attributes);
        // With edit set, the flow returns straight to final confirmation instead of going through
        // company selection again.
        if (edit == true) {
            Intent intent = new Intent(getApplicationContext(), NewService_Step_5_finalConfirm.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), NewService_Step_3_2_selectCompany.class);
            startActivity(intent);
        }
    }

    /**
     * All validation failures go through this single dialog, using the same title and button text.
     */
    private void SetError(String errorText) {
        B_AlertDialogManager.showSweatAlertMessage(NewService_Step_3_1_selectAddress.this, getString(R.string.error), errorText, getString(R.string.bashe));
    }


    /**
     * Both spinners get the same adapter and listener logic and write the same static unit-status
     * field, so the last selection on either one wins. Position 0 is the placeholder; any other
     * position p maps to list item p-1. For example, position 2 selects the item at index 1.
     */
    private void AddSpinner() {
        addItemsOn_Spinner_status();
        Spinner_statusUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                if (position == 0) {
                    PublicArryListToNewService.selected_public_statusUnit = "-1";
                } else {
                    PublicArryListToNewService.selected_public_statusUnit = PublicArryListToNewService.publicArrayList_statusUnit_Mvvm.get(position - 1).getId();
                }
                Log.i("statusUnit_ID", PublicArryListToNewService.selected_public_statusUnit);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Spinner_addNewAddress_statusUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                if (position == 0) {
                    PublicArryListToNewService.selected_public_statusUnit = "-1";
                } else {
                    PublicArryListToNewService.selected_public_statusUnit = PublicArryListToNewService.publicArrayList_statusUnit_Mvvm.get(position - 1).getId();
                }
                Log.i("statusUnit_ID", PublicArryListToNewService.selected_public_statusUnit);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // add items into spinner dynamically
    public void addItemsOn_Spinner_status() {
        // Index 0 holds the placeholder label, which moves every status name one position down;
        // the listeners subtract 1 to undo this.
        List<String> list = new ArrayList<String>();
        list.add(getString(R.string.selected));
        for (int a = 0; a < PublicArryListToNewService.publicArrayList_statusUnit_Mvvm.size(); a++) {
            list.add(PublicArryListToNewService.publicArrayList_statusUnit_Mvvm.get(a).getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items_dropdown, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_items_dropdown);
        Spinner_statusUnit.setAdapter(dataAdapter);
        // One adapter instance serves both spinners, so they show identical items.
        Spinner_addNewAddress_statusUnit.setAdapter(dataAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the new-address form and returns to the list; only when the form is
        // hidden does it leave the screen.
        if (LinearLayout_showNewAddres.getVisibility() == View.VISIBLE) {
            SetShowNewAddress(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("grantResults", grantResults.length + "__");


        // The length check skips results with no grants, so grantResults[0] is read only when it
        // exists.
        if (requestCode == B_ChechPermissian.FINE_LOCATION_REQUEST_CODE
                && grantResults.length > 0) {
            // When the device location service is off, a dialog offers to open the system location
            // settings instead of opening the map.
            if (!B_ChechPermissian.FINE_LOCATION_GPS_OnDevice) {
                B_AlertDialogManager.showSweatAlertMessage_isTrue(NewService_Step_3_1_selectAddress.this, getString(R.string.locationIsOffOnDevice), new B_AlertDialogManager.ActionAfterAlert() {
                    @Override
                    public void isTrue(Boolean confered) {
                        if (confered) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    }

                    @Override
                    public void selectItem(int positionClicked) {

                    }
                });
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant, the map opens only when this permission flag is false.
                if (!B_ChechPermissian.FINE_LOCATION_REQUEST_Permission) {
                    gotoMapIr();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling, including the back item from main_have_back_btn, is delegated to the
        // shared toolbar helper with the drawer.
        return customToolbar.OnOptionsItemSelected(item, NewService_Step_3_1_selectAddress.this, getApplicationContext(), drawer);
    }


}

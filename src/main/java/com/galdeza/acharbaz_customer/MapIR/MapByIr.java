/*
 * Hosts a map screen where the user picks a location. It forwards each activity lifecycle callback
 * to the MapView and hands map work to HelperMapIR, which receives the map and two text views.
 * Confirming a long enough location name records an analytics event, stores a summarised address
 * in the static HelperMapIR.myAddressText and closes the screen. The search button opens Search,
 * which writes coordinates into the static searchLat_mapir and searchLng_mapir. When this activity
 * resumes with both values non-zero, the helper is asked to show that point.
 */
package com.galdeza.acharbaz_customer.MapIR;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.galdeza.acharbaz_customer.R;

import ir.intrack.android.sdk.InTrack;
import ir.map.sdk_map.maps.MapView;

import java.util.HashMap;

public class MapByIr extends AppCompatActivity{
    B_ToolBar customToolbar = new B_ToolBar();
    HelperMapIR helperMapIR;
    Toolbar toolbar;
    MapView mapView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_by_ir);
        mapView = findViewById(R.id.MapView_map);
        // The MapView must receive onCreate with the saved state before any of the other lifecycle
        // calls forwarded below.
        mapView.onCreate(savedInstanceState);
        // Widgets are looked up before the helper is built because its constructor receives the
        // text views; built earlier, it would get null references.
        DefinedWidget();
        helperMapIR = new HelperMapIR(this,mapView,
                TextView_locationName,TextView_addSettingAddressOnMap_btn);
        customToolbar.CreatToolBarWithoutDrawer(this, toolbar
                , getString(R.string.selectLocationFromMappTitle), LinearLayout_mainView);
    }

    LinearLayout LinearLayout_mainView;
    TextView TextView_locationName;
    TextView TextView_addSettingAddressOnMap_btn;
    AppCompatImageView AppCompatImageView_myLocation;

    private void DefinedWidget() {

        TextView_locationName = findViewById(R.id.TextView_locationName);
        TextView_addSettingAddressOnMap_btn = findViewById(R.id.TextView_addSettingAddressOnMap_btn);
        AppCompatImageView_myLocation = findViewById(R.id.AppCompatImageView_myLocation);
        // The listener reads helperMapIR only when clicked, which is after onCreate has assigned
        // it.
        AppCompatImageView_myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("onClick", "select my location");
                helperMapIR.getCurrentLocationOnMapIr();
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Both coordinates must be non-zero, so a point with an exact zero latitude or longitude
        // is never shown. For example, 35.7 and 51.4 set by Search lead to
        // getLocationBySearch(35.7, 51.4) on the next resume.
        if (searchLat_mapir != 0 && searchLng_mapir != 0){
            helperMapIR.getLocationBySearch(searchLat_mapir, searchLng_mapir);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates are stopped before the map itself is destroyed.
        helperMapIR.removeLocationUpdates();
        mapView.onDestroy();
    }
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    private void setError(final String msg) {
        B_AlertDialogManager.showSweatAlertMessage(this,getString(R.string.error),msg,getString(R.string.bashe));
    }
    /**
     * Dispatches on the clicked view's id; any other id matches no case and has no effect.
     */
    public void onClickBTN(View v) {
        switch (v.getId()) {
            case R.id.TextView_addSettingAddressOnMap_btn:

                Log.i("address_BBBBBBB","BB _ "+TextView_locationName.getText().toString().trim());
                // Only a trimmed location text longer than five characters is accepted. A
                // six-character name proceeds, while a five-character text does nothing and the
                // screen stays open.
                if (TextView_locationName.getText().toString().trim().length() > 5){

                    HashMap<String, Object> myHash = new HashMap<String, Object>();
                    myHash.put("city", PublicArryListToNewService.selected_public_cityName);
                    // The selected lists are empty when the map is opened from the profile screen.
                    myHash.put("serviceCategory", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.isEmpty() ? "" : PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName());
                    myHash.put("serviceName", PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.isEmpty() ? "" : PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(0).getName());
                    InTrack.recordEvent(Events_InTerack.app_register_service_map_pageview, myHash);

                    // The address is handed back through a static field rather than an activity
                    // result, so a later reader sees the last confirmed address.
                    HelperMapIR.myAddressText = helperMapIR.SummaryForAddress(TextView_locationName.getText().toString().trim());
                    finish();
                }
                break;
            case R.id.LinearLayout_search_btn:
                startActivity(new Intent(getApplicationContext(), Search.class));
                break;
        }
    }
    //map
    public static double searchLat_mapir = 0;
    public static double searchLng_mapir = 0;

}

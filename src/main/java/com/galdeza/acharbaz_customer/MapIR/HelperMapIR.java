/*
 * Drives a MapView from the ir.map SDK. It loads the map and its style, shows the device location,
 * centres the camera on the first location and turns the camera centre into a readable address
 * shown in a TextView. Control runs from the four-argument constructor through CearatMapIr and the
 * style-loaded callback to getFirstInfoLocationOnMapIr and initLocationEngine. From there
 * MyLocationCallback receives locations on the main looper. Camera moves register an idle listener
 * that stores the centre in the static myLat and myLong and reverse-geocodes it into myCity. These
 * statics are shared with other classes and cleared only by resetHelperMap.
 */
package com.galdeza.acharbaz_customer.MapIR;

import android.app.Activity;
import android.location.Location;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_ChechPermissian;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.galdeza.acharbaz_customer.R;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.location.OnLocationClickListener;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;

import ir.map.sdk_map.maps.MapView;
import ir.map.servicesdk.MapService;
import ir.map.servicesdk.ResponseListener;
import ir.map.servicesdk.model.base.MapirError;
import ir.map.servicesdk.response.ReverseGeoCodeResponse;

import java.lang.ref.WeakReference;

public class HelperMapIR {
    private MapService mapService;
    private LocationEngine locationEngine;
    MapboxMap mapboxMap_ = null;
    MapView mapView;
    /**
     * Set in onMapReady and null until then, so a camera move requested earlier throws inside
     * eventMoveMapLocation, where the exception is caught.
     */
    MapboxMap map;
    Style mapStyle;
    Activity activity;
    SymbolManager symbolManager;
    Marker myMarker = null;
    /**
     * Set only once, from the first location that centres the camera.
     */
    LatLng lastKnowLatLng = null;
    /**
     * Updates are requested every 1000 ms. DEFAULT_MAX_WAIT_TIME derives to 1000 × 5 = 5000 ms,
     * the longest the engine may hold updates before delivering them.
     */
    private long DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L;
    private long DEFAULT_MAX_WAIT_TIME = DEFAULT_INTERVAL_IN_MILLISECONDS * 5;
    private MyLocationCallback myLocationCallback = null;
    private TextView TextView_locationName = null;
    private TextView TextView_addSettingAddressOnMap_btn = null;

    /**
     * Stays true until the first location has centred the camera; while it is true,
     * setCameraLocation uses a bearing of 180.
     */
    boolean firstOpenMap = true;
    /**
     * Both stay 0.0 until getLocationBySearch runs. MyLocationCallback reads "both exactly 0.0" as
     * no search yet, so a search made before the first location keeps the camera from jumping to
     * the device.
     */
    double searchLat_mapir = 0.0;
    double searchLng_mapir = 0.0;
    /**
     * Overwritten by every successful callback that has a location, not just the first.
     */
    private LocationEngineResult firstCurrentInfo = null;
    /**
     * These are static, so the latest centre, address and city outlive this helper and are visible
     * to other classes.
     */
    public static double myLat;
    public static double myLong;
    public static String myAddressText = "";
    public static String myCity = "";

    /**
     * Restores the four shared results to zero coordinates and empty text.
     */
    public static void resetHelperMap() {
        myLat = 0.0;
        myLong = 0.0;
        myAddressText = "";
        myCity = "";
    }


    /**
     * Without a MapView no map is loaded. initLocationEngine therefore never runs for this
     * instance and locationEngine stays null, which removeLocationUpdates tolerates.
     */
    public HelperMapIR(Activity activity) {
        this.activity = activity;
        myLocationCallback = new MyLocationCallback(activity);

    }

    /**
     * The fields are assigned before CearatMapIr, so every callback it starts finds them set.
     */
    public HelperMapIR(Activity activity, MapView map, TextView TextView_locationName, TextView TextView_addSettingAddressOnMap_btn) {

        this.activity = activity;
        this.mapView = map;
        this.TextView_locationName = TextView_locationName;
        this.TextView_addSettingAddressOnMap_btn = TextView_addSettingAddressOnMap_btn;
        myLocationCallback = new MyLocationCallback(activity);
        CearatMapIr();
    }

    /**
     * In this class, every write to the shared coordinates goes through here.
     */
    private void setLatLng(double lat, double lng) {
        myLat = lat;
        myLong = lng;
    }

    /**
     * Moves the camera first and then registers the idle listener, so the address is computed once
     * the animation settles. If map is still null, the NullPointerException is caught and nothing
     * moves.
     */
    private void eventMoveMapLocation(LatLng latLng) {
        try {
            setCameraLocation(latLng.getLatitude(), latLng.getLongitude());
            getCenterMap();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each call adds one more OnCameraIdleListener to map. On every idle, each registered listener
     * reads the camera target, stores it through setLatLng and starts a reverse-geocode of it.
     */
    private void getCenterMap() {
        map.addOnCameraIdleListener(new MapboxMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LatLng latLngCenter = map.getCameraPosition().target;
                setLatLng(latLngCenter.getLatitude(), latLngCenter.getLongitude());
                Log.i("mapir", "lat_centerMap:" + latLngCenter.getLatitude());
                Log.i("mapir", "lng_centerMap:" + latLngCenter.getLongitude());
                getAddressFromMap(myLat, myLong);
            }
        });
    }

    /**
     * Activating the location component needs mapStyle, so getFirstInfoLocationOnMapIr must run
     * from onStyleLoaded and not directly from onMapReady.
     */
    private void CearatMapIr() {

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMap) {
                map = mapboxMap;
                map.setStyle(
                        new Style.Builder().fromUri("https://map.ir/vector/styles/main/main_mobile_style.json?fresh=true")
                        ,new Style.OnStyleLoaded() {
                            @Override
                            public void onStyleLoaded(@NonNull Style style) {
                                mapStyle = style;
                                getFirstInfoLocationOnMapIr();
                            }
                        });


            }
        });
    }


    private void getFirstInfoLocationOnMapIr() {
        // Without location permission nothing below runs, so no component is activated and no
        // location engine is started.
        if (B_ChechPermissian.Permission_Location(activity)) {
            LocationComponentOptions options = LocationComponentOptions.builder(activity)
                    .foregroundDrawable(R.mipmap.gol_maker_icone_map)
                    .build();
            LocationComponent component = map.getLocationComponent();
            // useDefaultLocationEngine(false) gives the component no source of its own, so the
            // location marker moves only when MyLocationCallback calls forceLocationUpdate.
            component.activateLocationComponent(LocationComponentActivationOptions.builder(activity, mapStyle)
                    .useDefaultLocationEngine(false)
                    .locationComponentOptions(options)
                    .build());
            component.setLocationComponentEnabled(true);
            // In TRACKING mode the camera follows each location the component receives.
            component.setCameraMode(CameraMode.TRACKING);
            initLocationEngine();
            component.addOnLocationClickListener(new OnLocationClickListener() {
                @Override
                public void onLocationComponentClick() {

                }
            });
        }
    }


    /**
     * Starts high-accuracy updates on the main looper and also asks for the last known location,
     * so a cached location can reach MyLocationCallback before the first new one.
     */
    private void initLocationEngine() {
        locationEngine = LocationEngineProvider.getBestLocationEngine(activity);
        LocationEngineRequest request = new LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build();
        locationEngine.requestLocationUpdates(request, myLocationCallback, Looper.getMainLooper());
        locationEngine.getLastLocation(myLocationCallback);

    }

    /**
     * Stops the location updates that initLocationEngine started; the screen calls it when it is
     * destroyed.
     */
    public void removeLocationUpdates() {
        if (locationEngine != null)
            locationEngine.removeLocationUpdates(myLocationCallback);
    }

    /**
     * For example, the first-location path clears firstOpenMap before calling here, so it gets
     * bearing 0. A call made while firstOpenMap is still true, such as a search before any
     * location arrives, gets 180. Zoom 17 and tilt 30 are animated over 2000 ms.
     */
    private void setCameraLocation(double lat, double lng) {
        int bearing = 0;
        if (firstOpenMap)
            bearing = 180;
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(lat, lng))
                .zoom(17)
                .bearing(bearing)
                .tilt(30)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(position), 2000);
    }

    /**
     * The one-element array lets the anonymous listener write a result, because a captured local
     * must be effectively final. The method returns whatever the array holds when reverseGeoCode
     * returns, and the caller in this class ignores that value. A new MapService is made for each
     * lookup.
     */
    private String getAddressFromMap(double lat, double lng) {

        mapService = new MapService();
        String[] NameAddressMap = {""};
        try {
            mapService.reverseGeoCode(lat, lng, new ResponseListener<ReverseGeoCodeResponse>() {
                @Override
                public void onSuccess(ReverseGeoCodeResponse response) {
                    Log.i("mapIr", "PostalCode : " + response.getPostalCode());
                    Log.i("mapIr", "Address : " + response.getAddress());
                    Log.i("mapIr", "AddressCompact : " + response.getAddressCompact());
                    Log.i("mapIr", "Country : " + response.getCountry());
                    Log.i("mapIr", "City : " + response.getCity());
                    Log.i("mapIr", "Poi : " + response.getPoi());
                    Log.i("mapIr", "Plaque : " + response.getPlaque());
                    Log.i("mapIr", "PostalAddress : " + response.getPostalAddress());
                    NameAddressMap[0] = response.getAddressCompact();
                    // Both views come from the four-argument constructor; with the one-argument
                    // constructor they are null and only myCity changes.
                    if (TextView_locationName != null) {
                        TextView_locationName.setText(response.getAddressCompact());
                        TextView_addSettingAddressOnMap_btn.setBackground(activity.getResources().getDrawable(R.drawable.new_shape_abi));
                    }
                    myCity = response.getCity();
                }

                @Override
                public void onError(MapirError error) {

                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return NameAddressMap[0];
    }

    /**
     * Returns true when no city is selected. Otherwise the address is trimmed and split on the
     * Arabic comma, and its first part must equal the selected city exactly. For a selected city
     * "X", the address "X، Y، Z" passes, while " X ، Y" fails because the part "X " keeps its
     * trailing space. A mismatch shows the error dialog; an exception such as a null address
     * returns false with no dialog.
     */
    private boolean confirmCityForAddress(String address_selected) {
        boolean _address = true;
        if (PublicArryListToNewService.selected_public_cityName.length() > 0) {
            String selectedCity = PublicArryListToNewService.selected_public_cityName;
            try {
                String[] cityMap = address_selected.trim().split("،");
                if (cityMap[0].equals(selectedCity)) {
                    _address = true;
                } else {
                    _address = false;
                    setError(activity.getString(R.string.yourCityIsNotValid));
                }
            } catch (NullPointerException e) {
                _address = false;
                e.printStackTrace();
            } catch (Exception e) {
                _address = false;
                e.printStackTrace();
            }
        }
        return _address;
    }

    /**
     * Drops the last comma-separated part only when there are more than three: "a،b،c،d" becomes
     * "a،b،c،" with a trailing separator. "a،b،c" is returned unchanged, untrimmed. A null input
     * yields the empty string.
     */
    public String SummaryForAddress(String mapAddress) {
        String address = "";
        try {
            String[] addressMab = mapAddress.trim().split("،");
            if (addressMab.length <= 3) {
                return mapAddress;
            }
            for (int i = 0; i < addressMab.length - 1; i++) {
                address = address + addressMab[i] + "،";
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * The search coordinates are stored before the move, so non-zero values stop
     * MyLocationCallback from recentring on the device while firstOpenMap is still true.
     */
    public void getLocationBySearch(double lat, double lng) {
        searchLat_mapir = lat;
        searchLng_mapir = lng;
        eventMoveMapLocation(new LatLng(lat, lng));
    }

    /**
     * Holds the Activity weakly so pending location callbacks do not keep a destroyed screen
     * alive; once it is collected, results are skipped apart from the failure log.
     */
    public class MyLocationCallback implements LocationEngineCallback<LocationEngineResult> {

        private final WeakReference<Activity> activityWeakReference;

        MyLocationCallback(Activity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(LocationEngineResult result) {
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                Location currentLocation = result.getLastLocation();
                // A result without a location shows the error dialog and leaves firstCurrentInfo
                // as it was, so getCurrentLocationOnMapIr never reads a null location from it.
                if (currentLocation == null) {
                    setError(activity.getString(R.string.mapIsErrorFromCenter));
                    return;
                }
                firstCurrentInfo = result;
                // Only the first location, and only when no search has set coordinates, centres
                // the camera; later results just move the marker below.
                if (firstOpenMap) {
                    if (searchLat_mapir == 0.0 && searchLng_mapir == 0.0) {
                        lastKnowLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                        setLatLng(lastKnowLatLng.getLatitude(), lastKnowLatLng.getLongitude());
                        firstOpenMap = false;
                        setCameraLocation(myLat, myLong);
                        getCenterMap();
                    }
                }

                // Pass the new location to the Maps SDK's LocationComponent
                if (map != null && result.getLastLocation() != null) {
                    map.getLocationComponent().forceLocationUpdate(result.getLastLocation());
                }
            }
        }

        @Override
        public void onFailure(Exception exception) {
            // String.valueOf turns a null message into the text "null" before it is logged.
            Log.i("LocationChangeActivity", String.valueOf(exception.getLocalizedMessage()));
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                Toast.makeText(activity, exception.getLocalizedMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Recentres on the newest stored location and reverse-geocodes it; before any location has
     * arrived it only logs.
     */
    public void getCurrentLocationOnMapIr(){
        if (firstCurrentInfo!=null){
            LatLng latLng = new LatLng(firstCurrentInfo.getLastLocation().getLatitude(),firstCurrentInfo.getLastLocation().getLongitude());
            eventMoveMapLocation(latLng);
        }else {
            Log.e("mapIr","first current location is empity");
        }
    }

    /**
     * Uses the strong activity field, not the weak reference, and shows one button whose label
     * comes from resources.
     */
    private void setError(String _error) {
        B_AlertDialogManager.showSweatAlertMessage(activity,
                activity.getString(R.string.error),
                _error,
                "" + activity.getString(R.string.bashe));
    }


}

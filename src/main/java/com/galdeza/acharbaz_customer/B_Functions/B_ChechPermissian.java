/*
 * Checks and requests Android runtime permissions for location, for reading storage, and for the
 * camera with storage writing, and reads a location from the network provider. Each public
 * Permission_* method stores its activity in the static activity field and runs a private
 * CheckSelfPermission_* step. That step may show a rationale dialog through B_AlertDialogManager
 * or send a request, and the method then rechecks the grant with a set*Permission method. Requests
 * go through ActivityCompat.requestPermissions with one of the request codes, so the user's answer
 * reaches the activity's onRequestPermissionsResult, not this class. GetCurrentLocation relies on
 * Permission_Location and shares currentLocation with the listener.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.galdeza.acharbaz_customer.R;

//Dynamic_Permission


public class B_ChechPermissian {

    boolean permissionFINELocationIsTrue=false,permissionCOARSELocationIsTrue=false;
    /**
     * Public results of the last Permission_Location call. The first always equals its return
     * value. The second is true when fine and coarse are both granted and the GPS or network
     * provider is on, and false when both providers are off. It is left as it was when a
     * permission is missing or the provider check throws.
     */
    public static boolean FINE_LOCATION_REQUEST_Permission = false , FINE_LOCATION_GPS_OnDevice =false;
    static int REQUEST_CODE = 1;
    /**
     * Request codes given both to requestPermissions and to the rationale dialog, so the
     * activity's result callback can tell the three requests apart.
     */
    public static final int  FINE_LOCATION_REQUEST_CODE =100 , READ_EXTERNAL_STORAGE_REQUEST_CODE =300, Camera_REQUEST_CODE =200 ;
    /**
     * Shared by GetCurrentLocation, which resets it to null on each call, and by the listener,
     * which fills it or overwrites its coordinates.
     */
    static Location currentLocation ;
    /** The one listener GetCurrentLocation asks for a fix with. */
    private static final MyLocationListener locationListener = new MyLocationListener();
    /**
     * Set by each Permission_* call; the request* and set* methods read it, so one of those calls
     * must come first.
     */
    static Activity activity;
    static Context context;

    /**
     * Returns true only when READ_EXTERNAL_STORAGE is granted at the time of the call. When it is
     * not, the check step shows the dialog or sends the request and this returns false, so the
     * caller has to call again after the user answers.
     */
    public static Boolean Permission_Media( Activity activ) {
        activity=activ;
        Boolean isTrue = false;
        if (CheckSelfPermission_Media(activity) ){
            requestPermissionStorage();
            if (setStoragePermission()) {isTrue = true;}
        }
        return isTrue;
    }


    /**
     * Returns true only when CAMERA and WRITE_EXTERNAL_STORAGE are both granted. When only one of
     * them is granted, the check step passes, the request for both is sent, and the recheck
     * returns false.
     */
    public static Boolean Permission_Camera( Activity activ) {
        activity=activ;
        Boolean isTrue = false;
        if (CheckSelfPermission_Camera(activity) ){
            requestPermissionCamera();
            if (setCameraPermission()) {isTrue = true;}
        }
        return isTrue;
    }



    /**
     * Returns true when fine and coarse location are both granted and at least one of the GPS or
     * network providers is enabled. requestPermissions does not wait for the user, so a grant made
     * in the system dialog is seen only by a later call.
     */
    public static Boolean Permission_Location( Activity activ) {
        activity=activ;
        Boolean isTrue=false;
        // One manager serves both provider checks below.
        LocationManager locationManager = (LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE);
        if (CheckSelfPermission_Location(activity) ){
            // The one request for this call, sent only while fine or coarse is still missing.
            if (!setLocationPermission())
                requestPermissionLocation();
                 // The providers are checked only when both location permissions are granted,
                 // which is stricter than the check step, where either one is enough.
                 if (setLocationPermission() ) {
                     try {
                         boolean network_enabled = locationManager
                                 .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                         boolean gps_enabled = locationManager
                                 .isProviderEnabled(LocationManager.GPS_PROVIDER);

                         // Example: GPS off and network on gives isTrue true and the GPS flag
                         // true; both off gives false for both.
                         if (!gps_enabled && !network_enabled ) {
                             FINE_LOCATION_GPS_OnDevice=false;
                         } else {
                             isTrue=true;
                             FINE_LOCATION_GPS_OnDevice=true;
                         }
                     }catch (Exception ex){
                         // A failing provider check is only logged, so isTrue stays false and
                         // FINE_LOCATION_GPS_OnDevice keeps its earlier value.
                         Log.e("error_permission", ex.getMessage() + " ");
                     }
                 }else {
                     // Its return value is ignored. It runs so that it shows the rationale dialog
                     // again while both location permissions are still missing and the system asks
                     // for a rationale.
                     CheckSelfPermission_Location(activity);
                 }
        }
        // Written on every path, false included, so it always reflects this call.
        FINE_LOCATION_REQUEST_Permission = isTrue;
        return isTrue;
    }

    /**
     * Returns true when the GPS or the network provider is enabled, without checking any
     * permission. An exception from either check counts as that provider being off.
     */
    public static Boolean isOnLocationInDevice(Context context){
        Boolean isTrue=false;

        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled=false ,network_enabled=false;
        try {
            gps_enabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}
        try {
            network_enabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}
        if(gps_enabled || network_enabled){isTrue=true;}
        return isTrue;
    }

    /**
     * Returns true when fine or coarse location is already granted. Otherwise it shows a rationale
     * dialog, or returns true so that the caller sends the request.
     */
    private static Boolean CheckSelfPermission_Location(Activity activity) {
        // A one-element array lets the anonymous dialog callback write the result. The method
        // returns whatever the array holds when it reaches the return.
        final Boolean[] result = {false};
        // Goes into the missing branch only when both fine and coarse are missing; if either is
        // granted, the method returns true.
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED
                ) {

            // The dialog is shown only when the system asks for a rationale for both permissions.
            // It is given the same code and permission pair as requestPermissionLocation.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                B_AlertDialogManager.showSweatAlertMessage_getRequestPermission(activity,
                        activity.getString(R.string.error),
                        activity.getString(R.string.isSetPermissionLocation),
                        activity.getString(R.string.bale),
                        FINE_LOCATION_REQUEST_CODE,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        new B_AlertDialogManager.ActionAfterAlert() {
                            @Override
                            public void isTrue(Boolean ok) {
                                if (ok){
                                    result[0] =true;
                                }else {
                                    result[0] =false;
                                }
                            }
                            @Override
                            public void selectItem(int Item) {
                            }
                        });
            } else {
                // Reports true so that Permission_Location sends the request; it rechecks with
                // setLocationPermission.
                result[0] =true;
            }
            Log.i("tag_permition", "no Access ToLocation in manifest App");
        } else {result[0]=true;}
        return result[0];
    }


    /**
     * Returns true only when READ_EXTERNAL_STORAGE is granted. Otherwise it shows the dialog when
     * a rationale is due, or else sends the request itself.
     */
    private static Boolean CheckSelfPermission_Media(Activity activity) {
        final Boolean[] result = {false};
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                B_AlertDialogManager.showSweatAlertMessage_getRequestPermission(activity,
                        activity.getString(R.string.error),
                        activity.getString(R.string.isSetPermissionStorage),
                        activity.getString(R.string.bale),
                        READ_EXTERNAL_STORAGE_REQUEST_CODE,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        new B_AlertDialogManager.ActionAfterAlert() {
                            @Override
                            public void isTrue(Boolean ok) {
                                if (ok){
                                    result[0] =true;
                                    Log.i("isTrue", ok+"");
                                }
                            }
                            @Override
                            public void selectItem(int Item) {
                            }
                        });
            } else {requestPermissionStorage();}
            Log.i("tag_permition", "no Access ToLocation in manifest App");
            // Overwrites any value the dialog callback may have set, so the missing case always
            // returns false.
            result[0]=false;
        } else {result[0]=true;}
        return result[0];
    }

    /**
     * Goes into the missing branch only when CAMERA and WRITE_EXTERNAL_STORAGE are both missing;
     * if either is granted, it returns true and the caller's recheck decides.
     */
    private static Boolean CheckSelfPermission_Camera(Activity activity) {
        final Boolean[] result = {false};
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                ) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.CAMERA)
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                B_AlertDialogManager.showSweatAlertMessage_getRequestPermission(activity,
                        activity.getString(R.string.error),
                        activity.getString(R.string.isSetPermissionCameraAndWriteSdCard),
                        activity.getString(R.string.bale),
                        Camera_REQUEST_CODE,
                        new String[]{android.Manifest.permission.CAMERA,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new B_AlertDialogManager.ActionAfterAlert() {
                            @Override
                            public void isTrue(Boolean ok) {
                                if (ok){
                                    result[0] =true;
                                    Log.i("isTrue", ok+"");
                                }
                            }
                            @Override
                            public void selectItem(int Item) {
                            }
                        });
            } else {
                requestPermissionCamera();
            }
            Log.i("tag_permition", "no Access To Camera in manifest App");
            // As in the media check, this forces false whatever the dialog callback set.
            result[0]=false;
        } else {result[0]=true;}
        return result[0];
    }

    /**
     * The request methods use the static activity set by the Permission_* methods. They return at
     * once, and the answer arrives later in the activity's permission-result callback with the
     * matching request code.
     */
    private static void requestPermissionLocation() {
        ActivityCompat.requestPermissions(activity, new String[]
                {android.Manifest.permission.ACCESS_FINE_LOCATION,android.Manifest.permission.ACCESS_COARSE_LOCATION}, FINE_LOCATION_REQUEST_CODE);
    }

    private static void requestPermissionStorage() {
        ActivityCompat.requestPermissions(activity, new String[]
                {android.Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
    }

    private static void requestPermissionCamera() {
        ActivityCompat.requestPermissions(activity, new String[]
                {android.Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, Camera_REQUEST_CODE);
    }

    /**
     * Returns the last known network location when Permission_Location passes, and null when it
     * fails or no fix is cached. The returned object is also the static currentLocation, so a fix
     * the listener receives later overwrites its latitude and longitude in place.
     */
    public static Location GetCurrentLocation(Activity activity){
        currentLocation = null;
        if (Permission_Location(activity) ) {
            try {
                if (!CheckSelfPermission_Location(activity)) {
                    currentLocation = null;
                } else {
                    LocationManager Lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                    // One fix from the network provider for the one shared listener, which is then
                    // removed; a later call replaces a request still waiting.
                    Lm.requestSingleUpdate(
                            LocationManager.NETWORK_PROVIDER,
                            locationListener, null
                    );

                    if (Lm != null) {
                        // This is null when the provider has no cached fix; null is then returned,
                        // and a later fix from the listener is kept only in the static field.
                        currentLocation = Lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if(currentLocation != null) {
                            currentLocation.setLatitude(currentLocation.getLatitude());
                            currentLocation.setLongitude(currentLocation.getLongitude());
                        }
                    }
                }
            } catch (Exception e) {
                // An exception, for example from a permission check inside LocationManager, is
                // printed, and currentLocation is returned as it stands: null, or the last known
                // fix if that was already read.
                e.printStackTrace();
            }
        }
        return currentLocation;
    }

    /**
     * These only read the current grant state and change nothing. The location check needs both
     * coarse and fine, while CheckSelfPermission_Location accepts either one.
     */
    private static boolean setLocationPermission() {
        return (activity.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED)
                && activity.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED;
    }

    private static boolean setStoragePermission() {
        return (activity.checkCallingOrSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED);
    }

    /**
     * True only when CAMERA and WRITE_EXTERNAL_STORAGE are both granted.
     */
    private static boolean setCameraPermission() {
        return (activity.checkCallingOrSelfPermission(android.Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED)
                && activity.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED;
    }


    /********** the class MyLocationListener ************/
    private static class MyLocationListener implements LocationListener {

        /**
         * When a location is already held, only its latitude and longitude are copied over, so its
         * other fields, such as time and accuracy, stay those of the older fix.
         */
        public void onLocationChanged(Location location) {
            // no last known location yet: take the new one as is
            if (currentLocation == null) {
                currentLocation = location;
                return;
            }
            currentLocation.setLatitude(location.getLatitude());
            currentLocation.setLongitude(location.getLongitude());
        }

        /**
         * Left empty: provider on/off and status changes are not tracked here.
         */
        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
    /*********** End Of Class MyLocationListener **********/

}

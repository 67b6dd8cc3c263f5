/*
 * Places a single marker on a GoogleMap and animates the camera to it. SetMaker clears every
 * existing marker and overlay, adds the titled marker while jumping the camera to zoom 16.4, then
 * starts a two-second animation to a tilted, rotated view at zoom 17. It finishes by vibrating the
 * device through GlobalValue. The CameraPosition built for that animation is stored back into
 * location_camera, replacing the one passed to the constructor.
 */
package com.galdeza.acharbaz_customer.GoogleMap;

import android.content.Context;
import android.widget.Toast;

import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMapHelper {
    Context context;
    GoogleMap googleMap;
    CameraPosition location_camera;

    public GoogleMapHelper(Context context, GoogleMap googleMap, CameraPosition location_camera) {
        this.googleMap = googleMap;
        this.context = context;
        this.location_camera = location_camera;
    }

    public LatLng SetMaker(LatLng latLng, String msg) {
        googleMap.clear();
        CreateIconeMaker(latLng, msg);
        GoToLocationByAnimation(latLng);
        GlobalValue.Vibre(context);
        return latLng;
    }

    public void CreateIconeMaker(LatLng latLng, String msg) {
        googleMap.addMarker(new MarkerOptions().position(latLng).title(msg).icon(BitmapDescriptorFactory
                .defaultMarker()));
        googleMap.moveCamera((CameraUpdateFactory.newLatLngZoom(latLng, 16.4f)));
    }

    private void GoToLocationByAnimation(LatLng latLng) {
        changeCamera(CameraUpdateFactory.newCameraPosition(Camera(latLng)),
                new GoogleMap.CancelableCallback() {

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onCancel() {
                        // Shown only when the animation is interrupted, for example by a user
                        // gesture or another camera move.
                        Toast.makeText(context, "Animation to location canceled",
                                Toast.LENGTH_SHORT).show();
                    }
                });


    }

    private void changeCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) {
        // Math.max(2000, 1) always evaluates to 2000, so the animation lasts two seconds.
        googleMap.animateCamera(update,
                Math.max(2000, 1),
                callback);
    }

    private CameraPosition Camera(LatLng latLng) {
        // Bearing 300 and tilt 30 give a rotated, angled view centred on the target.
        return location_camera = new CameraPosition.Builder().target(latLng)
                .zoom(17)
                .bearing(300)
                .tilt(30)
                .build();
    }
}

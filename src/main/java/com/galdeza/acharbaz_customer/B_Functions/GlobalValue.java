/*
 * Static helpers shared across the app's screens: back handling, dialing and online payment
 * through intents, Volley request setup, price and digit formatting, dp and pixel conversion, view
 * animations and grid sizing. Several helpers read the static token in UserInformation, so it
 * should be set before requests, payment links or headers are built. CheckFillName runs a small
 * flow. It stores a callback and optional loading views in static fields, asks for a missing name
 * or family in a dialog, and sends them through Profile_ViewModel. The response handler then saves
 * the result locally and reports back through the stored callback.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.galdeza.acharbaz_customer.Camera.B_CameraAction;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.G;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.User;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.WebService_Url;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Profile_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GlobalValue {

    /**
     * Null until setPreferences runs, so every reader must come after that call; it then holds the
     * default shared preferences of the given context.
     */
    public static SharedPreferences preferences; // SharedPreferences var

    public static void setPreferences(Context CONTEXT) {
        preferences = PreferenceManager.getDefaultSharedPreferences(CONTEXT);
    }

    /**
     * An open END-side drawer is closed and the activity stays. Otherwise, or when no drawer is
     * passed, the activity finishes.
     */
    public static void BackBotton(Activity activity, DrawerLayout DrawerLayout_menu) {
        if (DrawerLayout_menu != null) {
            if (DrawerLayout_menu.isDrawerOpen(GravityCompat.END)) {
                DrawerLayout_menu.closeDrawer(GravityCompat.END);
            } else {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Returns the default display's size in pixels as {width, height}, in that order;
     * getGridLayoutManager reads index 0 as the width.
     */
    public static float[] GetSizeScreen(Activity activity) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float screenHeight = displaymetrics.heightPixels;
        float screenWidth = displaymetrics.widthPixels;
        Log.i("screenSize", "width:" + String.valueOf(screenWidth) + "_height:" + String.valueOf(screenHeight));
        float[] Size = {screenWidth, screenHeight};
        return Size;
    }

    /**
     * Opens the payment endpoint in an external viewer via ACTION_VIEW. The query carries id,
     * type, credit, the current UserInformation.IpToken under the parameter name from
     * R.string.ipToken, and from=app.
     */
    public static void PaymentOnline(Activity activity, String id, String type, String credit) {
        String URL_bank = WebService_Url.Api_paymentOnline + "?id=" + id + "&type=" + type + "&credit=" + credit + "&" + activity.getString(R.string.ipToken) + "=" + UserInformation.IpToken + "&from=app";
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL_bank)));
    }

    /**
     * Strips '-', '_' and '/' before dialing, e.g. "021-555/12" becomes "02155512"; spaces and
     * other characters stay. A null number throws inside the try and is only printed, so no dialog
     * appears.
     */
    public static void CallPhone(Activity activity, String phonNumber) {
        try {
            if (phonNumber.contains("-")) {
                phonNumber = phonNumber.replace("-", "");
            }
            if (phonNumber.contains("_")) {
                phonNumber = phonNumber.replace("_", "");
            }
            if (phonNumber.contains("/")) {
                phonNumber = phonNumber.replace("/", "");
            }
            String finalPhonNumber = phonNumber;
            // The number is used only after the user confirms; ACTION_DIAL opens the dialer
            // prefilled and does not place the call itself.
            B_AlertDialogManager.showSweatAlertMessage_isTrue(activity, activity.getString(R.string.areSureCallSupport), new B_AlertDialogManager.ActionAfterAlert() {
                @Override
                public void isTrue(Boolean isTrue) {
                    if (isTrue) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalPhonNumber));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }

                @Override
                public void selectItem(int select) {

                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only the keys present in the response into a new User, so absent keys keep User's
     * defaults; lat and lng are read as doubles and the rest as strings. The User goes to
     * B_SharedPreferences only if every read succeeds. Any exception, such as a non-numeric lat,
     * is logged and nothing is stored.
     */
    public static void SetUserInfo(Activity activity, JSONObject response) {
        User user = new User();
        try {
            if (response.has("name"))
                user.setName(response.getString("name"));
            if (response.has("family"))
                user.setFamily(response.getString("family"));
            if (response.has("api_token"))
                user.setIpToken(response.getString("api_token"));
            if (response.has("email"))
                user.setEmail(response.getString("email"));
            if (response.has("cellphone"))
                user.setCellphone(response.getString("cellphone"));
            if (response.has("phone"))
                user.setPhone(response.getString("phone"));
            if (response.has("refercode"))
                user.setReferCode(response.getString("refercode"));
            if (response.has("credit"))
                user.setCredit(response.getString("credit"));
            if (response.has("score"))
                user.setScore(response.getString("score"));
            if (response.has("avatar"))
                user.setAvatar(response.getString("avatar"));
            if (response.has("cityid"))
                user.setCityId(response.getString("cityid"));
            if (response.has("cityname"))
                user.setCityName(response.getString("cityname"));
            if (response.has("statusunitid"))
                user.setStatusUnitID(response.getString("statusunitid"));
            if (response.has("statusunitname"))
                user.setStatusUnitName(response.getString("statusunitname"));
            if (response.has("address"))
                user.setAddress(response.getString("address"));
            if (response.has("unit"))
                user.setUnit(response.getString("unit"));
            if (response.has("plaque"))
                user.setPlaque(response.getString("plaque"));
            if (response.has("postalcode"))
                user.setPostalCode(response.getString("postalcode"));
            if (response.has("sexid"))
                user.setSexId(response.getString("sexid"));
            if (response.has("sexname"))
                user.setSexName(response.getString("sexname"));
            if (response.has("lat"))
                user.setLat(response.getDouble("lat"));
            if (response.has("lng"))
                user.setLng(response.getDouble("lng"));
            new B_SharedPreferences(activity, user);
        } catch (Exception e) {
            Log.e("Error_GlobalValue", e.getMessage());
        }
    }

    /**
     * Adds the request to the app-wide queue from G, with a 25 s initial timeout and Volley's
     * default retry count and backoff multiplier.
     */
    public static void RequestQueue(StringRequest stringRequest) {
        G VolleyApp = G.getInstance();
        RequestQueue requestQueue = VolleyApp.getRequestQueue();
        int socketTimeout = 25000; // 25 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        requestQueue.add(stringRequest);
    }

    /**
     * Builds a new map on each call, holding the single header named by R.string.api_token_header
     * with the token that is current at that moment.
     */
    public static Map<String, String> Headers(Context Context) throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        params.put(Context.getString(R.string.api_token_header), UserInformation.IpToken);
        return params;
    }

    /**
     * Vibrates for 150 ms, which needs the VIBRATE permission.
     */
    public static void Vibre(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(150);
    }

    /**
     * Integer formatter for the default locale, created once and shared by every SetPrice call.
     */
    public static NumberFormat numberFormat = NumberFormat.getIntegerInstance();

    /**
     * Formats a whole-number price with locale grouping and appends the unit string, e.g.
     * "1500000" gives "1,500,000" plus the unit where the locale groups with commas. An empty
     * string or the text "null" counts as 0. A value that Long.parseLong rejects, such as "12.5",
     * is returned unformatted with the unit. The price must not be null, since equals is called on
     * it before the try.
     */
    public static String SetPrice(Context Context, String price) {
        String finalPrice = "";
        if (price.equals("") || price.equals("null"))
            price = "0";
        try {
            finalPrice = numberFormat.format(Long.parseLong(price)) + " " + Context.getString(R.string.priceUnit);
        } catch (Exception e) {
            finalPrice = price + " " + Context.getString(R.string.priceUnit);
        }
        return finalPrice;
    }

    /**
     * Scales dp by densityDpi / 160 and truncates toward zero, e.g. 10 dp at 480 dpi gives 10 * 3
     * = 30 px.
     */
    public static int ConvertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int px = (int) (dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Inverse of ConvertDpToPixel, with no rounding, e.g. 30 px at 480 dpi gives 10.0 dp.
     */
    public static float ConvertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = px / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return dp;
    }

    /**
     * Slides the view up by the toolbar height over 700 ms.
     */
    public static void setAnimateToTop(Context context, View ListView_mainMenu) {
        final int appToolbarHeight = (int) context.getResources().getDimension(R.dimen.app_toolBar); // -> height

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -appToolbarHeight);
        translateAnimation.setDuration(700);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation moves only the drawing, so when it ends the view returns to
                // its laid-out position. Here its params are replaced with LinearLayout params at
                // its current pixel width and height and a top margin of 0.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ListView_mainMenu.getWidth(), ListView_mainMenu.getHeight());
                layoutParams.topMargin = 0;
                ListView_mainMenu.setLayoutParams(layoutParams);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ListView_mainMenu.startAnimation(translateAnimation);
    }

    /**
     * direction is an animation resource id loaded with AnimationUtils. The view is made visible
     * right after the animation starts, so a hidden view animates in.
     */
    public static void setAnimate(Context context, View View, int direction) {
        Animation startAnimation = AnimationUtils.loadAnimation(context, direction);
        View.startAnimation(startAnimation);
        View.setVisibility(View.VISIBLE);
    }

    /**
     * Plays the right-to-left fill animation on the view without changing its visibility.
     */
    public static void setAnimate_RecycleListView(Context context, View v) {
        Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.fill_right_to_left);
        v.startAnimation(startAnimation);
    }

    /**
     * Maps each Persian digit to its ASCII digit and keeps every other character, e.g. "۱۲a"
     * becomes "12a". Empty input or the text "null" returns "", and null input throws at isEmpty.
     */
    public static String ConvertNumber_fa_To_en(String persianNumber) {
        String englishNumber = "";
        if (persianNumber.isEmpty() || String.valueOf(persianNumber).equals("null") || persianNumber.equals("")) {
            return englishNumber;
        } else {
            // Splitting on the empty pattern yields one element per char, so each cell holds a
            // single character to compare.
            String[] numberArry = persianNumber.split("");
            for (int i = 0; i < numberArry.length; i++) {
                if (numberArry[i].equals("۰")) {
                    numberArry[i] = "0";
                } else if (numberArry[i].equals("۱")) {
                    numberArry[i] = "1";
                } else if (numberArry[i].equals("۲")) {
                    numberArry[i] = "2";
                } else if (numberArry[i].equals("۳")) {
                    numberArry[i] = "3";
                } else if (numberArry[i].equals("۴")) {
                    numberArry[i] = "4";
                } else if (numberArry[i].equals("۵")) {
                    numberArry[i] = "5";
                } else if (numberArry[i].equals("۶")) {
                    numberArry[i] = "6";
                } else if (numberArry[i].equals("۷")) {
                    numberArry[i] = "7";
                } else if (numberArry[i].equals("۸")) {
                    numberArry[i] = "8";
                } else if (numberArry[i].equals("۹")) {
                    numberArry[i] = "9";
                }
            }
            for (int i = 0; i < numberArry.length; i++) {
                englishNumber += numberArry[i];
            }
            return englishNumber;
        }
    }

    /**
     * Encodes the request body as UTF-8 bytes for a Volley request. A null body stays null, and
     * the encoding-failure path also returns null.
     */
    public static byte[] getBody(String mRequestBody) {
        byte[] body = null;
        try {
            Log.i("finalRequestBody", "aa_" + mRequestBody);
            body = mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
            return body;
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
            return null;
        }
    }

    /**
     * Only the HTTP status code becomes the parsed result, e.g. "200". The body and headers are
     * only logged, and the cache entry comes from the same response.
     */
    public static Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed = "";
        if (response != null) {
            parsed = String.valueOf(response.statusCode);
            Log.i("reeeeeeeeeeessss_data", String.valueOf(response.data));
            Log.i("reeeeeeeeeeessss_header", String.valueOf(response.headers));
        }
        Log.i("reeeeeeeeeeessss_http", String.valueOf(HttpHeaderParser.parseCacheHeaders(response)));
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Picks 2 columns when the screen is at most 480 pixels wide and 3 otherwise, e.g. a 720 px
     * wide screen gets 3. Both layouts are vertical and not reversed.
     */
    public static GridLayoutManager getGridLayoutManager(Activity activity) {
        float[] size = GetSizeScreen(activity);
        Log.i("width", String.valueOf(size[0]) + "_" + String.valueOf(size[1]));

        if (size[0] <= 480) {
            return new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        } else {
            return new GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false);
        }
    }

    /**
     * Shows the gallery-or-camera dialog and returns the B_CameraAction at once, before any
     * choice, so the caller holds the same instance the dialog later drives.
     */
    public static B_CameraAction SelecetImageMassage(Activity activity, ProgressBar ProgressBar_attachImage) {
        B_CameraAction cameraAction = new B_CameraAction(activity);
        B_AlertDialogManager.showSweatAlertMessage_selectImageFromCameraOrGallery(activity,
                activity.getString(R.string.sourceSelectImage), new B_AlertDialogManager.ActionAfterAlert() {
                    @Override
                    public void isTrue(Boolean isTrue) {

                    }

                    @Override
                    public void selectItem(int select) {
                        // 0 opens the gallery. 1 shows the optional progress bar and starts the
                        // camera with the name "image_customer". Any other value does nothing.
                        switch (select) {
                            case 0:
                                cameraAction.selectImageFromGallery();
                                break;
                            case 1:
                                if (ProgressBar_attachImage != null) {
                                    ProgressBar_attachImage.setVisibility(View.VISIBLE);
                                }
                                cameraAction.RunCamera("image_customer");
                                break;
                        }
                    }
                });
        return cameraAction;
    }

    /**
     * True when SIDEID exactly equals an entry of R.array.ofSideIdList; setting i to the array
     * length ends the loop after the first match. SIDEID must not be null.
     */
    public static Boolean CheckIsOfSide(Activity activity, String SIDEID) {
        String[] ofSideId = activity.getResources().getStringArray(R.array.ofSideIdList);
        Boolean isOfSide = false;
        for (int i = 0; i < ofSideId.length; i++) {
            if (SIDEID.equals(ofSideId[i])) {
                i = ofSideId.length;
                isOfSide = true;
            }
        }
        return isOfSide;
    }

    /**
     * Callback that receives true once the name and family are known to be filled or saved, and
     * false when saving fails.
     */
    public interface ActionOnClic {
        void checkFillNameAndFamily(boolean fillNameAndFamily);
    }

    /**
     * Shared by CheckFillName and the response handler. Each CheckFillName call replaces the
     * callback. The loading views are replaced only by non-null arguments, so views from an
     * earlier call stay in use when a later call passes null.
     */
    private static GlobalValue.ActionOnClic actionOnClic;
    private static LinearLayout LinearLayout_loding = null, LinearLayout_mainView = null;

    /**
     * When UserInformation.Name and Family are both non-empty, the callback gets true at once,
     * with no dialog or request. Otherwise the dialog asks for the missing fields. Declining
     * leaves the callback uncalled, and confirming sends the update.
     */
    public static void CheckFillName(Activity activity, LinearLayout loadingView, LinearLayout mainView, GlobalValue.ActionOnClic actionOnClic_CheckProfile) {
        GlobalValue.actionOnClic = actionOnClic_CheckProfile;
        if (loadingView != null)
            LinearLayout_loding = loadingView;
        if (mainView != null)
            LinearLayout_mainView = mainView;
        Boolean isName = false, isFamily = false;
        if (UserInformation.Name != null && !UserInformation.Name.equals(""))
            isName = true;
        if (UserInformation.Family != null && !UserInformation.Family.equals(""))
            isFamily = true;
        if (!isName || !isFamily) {
            B_AlertDialogManager.showSweatAlertMessage_fillNameAndFamily(activity,
                    activity.getString(R.string.forSetTicketDoSetName), isName, isFamily, new B_AlertDialogManager.ActionAfterAlert() {
                        @Override
                        public void isTrue(Boolean veryfyNameAndFamily) {
                            if (veryfyNameAndFamily) {
                                Log.i("setName", UserInformation.Name + " __ " + UserInformation.Family);
                                // The view model is scoped to the activity, so the activity must
                                // be a ViewModelStoreOwner and, for the later observe call, a
                                // LifecycleOwner, or the casts throw.
                                Profile_ViewModel profile_viewModel = new ViewModelProvider(((ViewModelStoreOwner) activity)).get(Profile_ViewModel.class);

                                CallWebServicesMVVM(activity, profile_viewModel, "modifyprofile1");
                            }
                        }

                        @Override
                        public void selectItem(int select) {

                        }
                    });

        } else {
            actionOnClic.checkFillNameAndFamily(true);
        }
    }

    /**
     * Refreshes the token from B_GetApi_Token before the request and shows the loading view only
     * when both stored views are set. Only the name "modifyprofile1" sends a request, carrying
     * Name and Family from UserInformation with every other profile field as an empty string.
     */
    private static void CallWebServicesMVVM(Activity activity, Profile_ViewModel profile_viewModel, String API) {
        UserInformation.IpToken = B_GetApi_Token.Get(activity);
        if (LinearLayout_loding != null && LinearLayout_mainView != null)
            B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (API.equals("modifyprofile1")) {
            profile_viewModel.setUpdateProfile(UserInformation.Name, UserInformation.Family, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "").observe((LifecycleOwner) activity, new Observer<VerificationCodeResult>() {
                @Override
                public void onChanged(VerificationCodeResult voroodie_response) {
                    // Each value the LiveData emits is passed to the handler below.
                    response_voroodie_1val_updateProfile(activity, voroodie_response);
                }
            });
        }
    }

    /**
     * On a logged-in result the returned user data is written to the local database and the
     * callback gets true; if FillUserInfo returns false, the callback is skipped but loading is
     * still cleared. A not-logged-in result shows the server's error text and reports false. An
     * exception, such as a missing item, is only logged, which leaves loading shown and the
     * callback uncalled.
     */
    private static void response_voroodie_1val_updateProfile(Activity activity, VerificationCodeResult jsonObject) {
        Log.i("jsonObjec_updateProfile", new Gson().toJson(jsonObject));
        // A response Check_2 rejects clears the loading view and calls back with false.
        if (B_CheckApiError.Check_2(activity, new Gson().toJson(jsonObject))) {
            try {
                if (jsonObject.getVerificationCodeItem().getLogin()) {
                    DataBase_UserInformation dataBase_userInformation = new DataBase_UserInformation(activity);
                    if (dataBase_userInformation.FillUserInfo(jsonObject.getVerificationCodeItem())) {
                        dataBase_userInformation.Update_Data_UserInformation_Table();
                        actionOnClic.checkFillNameAndFamily(true);
                    }
                } else {
                    B_AlertDialogManager.showSweatAlertMessage(activity, activity.getString(R.string.error),
                            jsonObject.getVerificationCodeItem().getError(), activity.getString(R.string.bashe));
                    actionOnClic.checkFillNameAndFamily(false);
                }
                if (LinearLayout_loding != null && LinearLayout_mainView != null)
                    B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("VOLLEY_ERROR_empity: ", e.getMessage() + " ");
            }
        } else {
            if (LinearLayout_loding != null && LinearLayout_mainView != null)
                B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
            actionOnClic.checkFillNameAndFamily(false);
        }
    }
}

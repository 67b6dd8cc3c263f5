/*
 * Shows a rating form for the Happycall record read from Home_App.happyCall_serviceMan, and lets
 * the user score the service man or toggle them as a favourite, sending each action as a Volley
 * POST. onCreate finds the views through DefindeWidget, which then fills them through SetValue,
 * and after that builds the toolbar and drawer. Taps reach onClickBTN. It records the four
 * per-question answers as "1" or "0" in rating_1 to rating_4 and the overall score in scoreAll,
 * then calls CallWebServices. That method shows the loading layout and queues a request. The
 * request's listener parses the reply into the shared jsonObject field, restores the layout, and
 * then either finishes the activity or refreshes the favourite state through SetValue.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_CheckIpTokenIsTrue;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.B_Functions.ResponseErrorListener;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Happycall;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.WebService_Url;
import com.galdeza.acharbaz_customer.R;
import com.galdeza.acharbaz_customer.ServiceMan.ProfileServiceMan;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements NavigationView's item listener, which is answered by onNavigationItemSelected at
 * the end of the class.
 */
public class HappyCallForm extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    LinearLayout LinearLayout_loding, LinearLayout_mainView, LinearLayout_addFavorit_btn, LinearLayout_whatNotHappy;
    TextView TextView_submitScoreServiceMan_btn, TextView_ratingKoli, TextView_timeWorking, TextView_serviceManName,
            TextView_rating_1_khare_btn, TextView_rating_1_bale_btn, TextView_rating_2_khare_btn,
            TextView_rating_2_bale_btn, TextView_rating_3_khare_btn, TextView_rating_3_bale_btn,
            TextView_rating_4_khare_btn, TextView_rating_4_bale_btn, TextView_qustion_1, TextView_qustion_2,
            TextView_qustion_3, TextView_qustion_4, TextView_addFavorite;
    EditText EditText_comment, EditText_whatNotHappy;
    CircleImageView CircleImageView_avatarServiceMan;
    RatingBar RatingBar_koli;
    AppCompatImageView AppCompatImageView_favorite;
    JSONObject jsonObjectDakheli;

    /**
     * These are the answer values posted as form params, and each starts as "0". A question whose
     * buttons were never tapped is sent the same as one set by its khare button. scoreAll is only
     * overwritten when the submit button is tapped.
     */
    String scoreAll = "0", rating_1 = "0", rating_2 = "0"
            , rating_3 = "0", rating_4 = "0";

    JSONArray jsonArray;
    /**
     * Both response listeners write this field, so it only ever holds the most recently parsed
     * reply.
     */
    JSONObject jsonObject;
    /**
     * Holds whichever request CallWebServices built last.
     */
    StringRequest requestForGetJson;
    /**
     * Base path. Each request URL is this string followed by the web service name taken from a
     * string resource.
     */
    String url = WebService_Url.Api_path;


    // Create A Toolbar
    Toolbar toolbar;
    /**
     * Static, so onBackPressed and onOptionsItemSelected pass on the drawer of whichever instance
     * ran onCreate last.
     */
    public static DrawerLayout drawer;
    GridView GridView_list_drawer;
    B_ToolBar customToolbar = new B_ToolBar();
    ActionBarDrawerToggle toggle;
    //____________________________________________


    Happycall happyCall_serviceMan = Home_App.happyCall_serviceMan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before DefindeWidget runs, because findViewById searches it.
        setContentView(R.layout.activity_happy_call_form);
        // Defind Widget
        DefindeWidget();


        // Create Toolbar and drawer
        drawer   = findViewById(R.id.drawer_layout);
        // toolbar, GridView_list_drawer and toggle are still null when passed. Java passes
        // references by value, so anything CreatToolBar builds is not stored back into these
        // fields. DefindeWidget has already run SetValue by this point, so the notice dialog is
        // requested before the toolbar exists.
        customToolbar.CreatToolBar(this,toolbar,drawer,GridView_list_drawer,getString(R.string.submitScoreForServiceMan),LinearLayout_mainView,toggle);

    }

    /**
     * Binds every view field and then calls SetValue. The binding must come first because SetValue
     * writes into these views.
     */
    private void DefindeWidget() {
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        LinearLayout_addFavorit_btn = findViewById(R.id.LinearLayout_addFavorit_btn);
        LinearLayout_whatNotHappy = findViewById(R.id.LinearLayout_whatNotHappy);
        TextView_submitScoreServiceMan_btn = findViewById(R.id.TextView_submitScoreServiceMan_btn);
        TextView_ratingKoli = findViewById(R.id.TextView_ratingKoli);
        TextView_timeWorking = findViewById(R.id.TextView_timeWorking);
        TextView_serviceManName = findViewById(R.id.TextView_serviceManName);
        CircleImageView_avatarServiceMan = findViewById(R.id.CircleImageView_avatarServiceMan);
        EditText_comment = findViewById(R.id.EditText_comment);
        EditText_whatNotHappy = findViewById(R.id.EditText_whatNotHappy);
        RatingBar_koli = findViewById(R.id.RatingBar_koli);
        TextView_rating_1_khare_btn = findViewById(R.id.TextView_rating_1_khare_btn);
        TextView_rating_1_bale_btn = findViewById(R.id.TextView_rating_1_bale_btn);
        TextView_rating_2_khare_btn = findViewById(R.id.TextView_rating_2_khare_btn);
        TextView_rating_2_bale_btn = findViewById(R.id.TextView_rating_2_bale_btn);
        TextView_rating_3_khare_btn = findViewById(R.id.TextView_rating_3_khare_btn);
        TextView_rating_3_bale_btn = findViewById(R.id.TextView_rating_3_bale_btn);
        TextView_rating_4_khare_btn = findViewById(R.id.TextView_rating_4_khare_btn);
        TextView_rating_4_bale_btn = findViewById(R.id.TextView_rating_4_bale_btn);
        TextView_qustion_1 = findViewById(R.id.TextView_qustion_1);
        TextView_qustion_2 = findViewById(R.id.TextView_qustion_2);
        TextView_qustion_3 = findViewById(R.id.TextView_qustion_3);
        TextView_qustion_4 = findViewById(R.id.TextView_qustion_4);
        TextView_addFavorite = findViewById(R.id.TextView_addFavorite);
        AppCompatImageView_favorite = findViewById(R.id.AppCompatImageView_favorite);
        SetValue();

    }

    /**
     * Fills the views from happyCall_serviceMan and attaches the rating bar listener. It runs once
     * from DefindeWidget and again after each successful favourite toggle, repeating every step
     * each time. An exception stops the remaining steps and is only printed. For example, a null
     * getmQuestions() leaves the question texts empty and the rating bar without a listener.
     */
    private void SetValue() {
       try{
           // set tavajoh ya
           B_AlertDialogManager.showSweatAlertMessage(HappyCallForm.this, getString(R.string.tavajoh), getString(R.string.ratingMassage), getString(R.string.bashe));
           // set avatar
           new B_Set_ImageView(CircleImageView_avatarServiceMan, happyCall_serviceMan.getmServiceManAvatar(), getApplicationContext(), false);
           // set servic men name
           TextView_serviceManName.setText(getString(R.string.servicer) + ": " + happyCall_serviceMan.getmServiceManName());
           // ser time working
           TextView_timeWorking.setText(getString(R.string.timeOfService) + ": " + happyCall_serviceMan.getmJobtIme());

           // set sfavorie
           if (happyCall_serviceMan.getmIsFavourite()) {
               // Already a favourite: the filled icon is shown with an empty label.
               AppCompatImageView_favorite.setImageResource(R.drawable.new_favorite_fill);
               TextView_addFavorite.setText("");
           } else {
               // Not a favourite: the border icon is shown with the addFivorite label.
               AppCompatImageView_favorite.setImageResource(R.drawable.new_favorite_border);
               TextView_addFavorite.setText(getString(R.string.addFivorite));
           }

           // set rating supportting questions

           TextView_qustion_1.setText(happyCall_serviceMan.getmQuestions().getmQuestion1());
           TextView_qustion_2.setText(happyCall_serviceMan.getmQuestions().getmQuestion2());
           TextView_qustion_3.setText(happyCall_serviceMan.getmQuestions().getmQuestion3());
           TextView_qustion_4.setText(happyCall_serviceMan.getmQuestions().getmQuestion4());

           // set event on Rating bar
           RatingBar_koli.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
               @Override
               public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                   TextView_ratingKoli.setText("");
                   // The float rating is truncated. So 2.5 becomes 2 and shows zaeef, 4.5 becomes
                   // 4 and shows khub, only a full 5 shows Alee, and 0 leaves the label empty.
                   int rate_score = (int) rating;
                   if (rate_score == 0) {
                       TextView_ratingKoli.setText("");

                   } else if (rate_score <= 2) {
                       TextView_ratingKoli.setText(getString(R.string.zaeef));

                   } else if (rate_score > 2 && rate_score <= 4) {
                       TextView_ratingKoli.setText(getString(R.string.khub));

                   } else if (rate_score > 4) {
                       TextView_ratingKoli.setText(getString(R.string.Alee));
                   }
               }
           });
       }catch (NullPointerException e){e.printStackTrace();
       }catch (Exception e){e.printStackTrace();}
    }


    /**
     * One click handler that dispatches on the view id. Clicks from ids not listed here fall
     * through and do nothing.
     */
    public void onClickBTN(View view) {
        switch (view.getId()) {
            case R.id.LinearLayout_addFavorit_btn:
                CallWebServices(getString(R.string.webServices_addFavoriteServiceMen));
                break;

            case R.id.TextView_submitScoreServiceMan_btn:
                // Truncated to an int and stored in scoreAll before any check. The value is
                // therefore already in place for getParams even when this tap does not send the
                // form.
                int rating = (int) RatingBar_koli.getRating();
                Log.i("RatingBar_koli", String.valueOf(rating));
                scoreAll = String.valueOf(rating);
                // Below 5, text in EditText_whatNotHappy is required. With rating 3 and a blank
                // field, the first tap only reveals and focuses the field; a later tap with text
                // sends the form. A rating of 0 also counts as below 5.
                if (rating < 5 && EditText_whatNotHappy.getText().toString().trim().equals("")) {
                    LinearLayout_whatNotHappy.setVisibility(View.VISIBLE);
                    EditText_whatNotHappy.requestFocus();


                } else if (rating < 5 && !EditText_whatNotHappy.getText().toString().trim().equals("")) {
                    CallWebServices(getString(R.string.webServices_submitHappyCallForm));


                } else {
                    // A full 5 hides and clears the field, so comment_not_happy is posted as an
                    // empty string.
                    LinearLayout_whatNotHappy.setVisibility(View.GONE);
                    EditText_whatNotHappy.setText("");
                    CallWebServices(getString(R.string.webServices_submitHappyCallForm));
                }
                break;
            case R.id.TextView_rating_1_bale_btn:
                // The pressed answer gets new_shape_rectangel_sabz and its partner gets
                // new_shape_rectangel_tusi, so each pair shows one choice at a time, and rating_1
                // becomes "1". The other three pairs repeat this pattern with their own field.
                TextView_rating_1_bale_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_sabz));
                TextView_rating_1_khare_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
                rating_1 = "1";

                break;
            case R.id.TextView_rating_1_khare_btn:
                // The khare button uses new_shape_rectangel_soorati instead and sets its field
                // back to "0".
                TextView_rating_1_khare_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_soorati));
                TextView_rating_1_bale_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
                rating_1 = "0";

                break;
            case R.id.TextView_rating_2_bale_btn:
                TextView_rating_2_bale_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_sabz));
                TextView_rating_2_khare_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
                rating_2 = "1";

                break;
            case R.id.TextView_rating_2_khare_btn:
                TextView_rating_2_khare_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_soorati));
                TextView_rating_2_bale_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
                rating_2 = "0";

                break;
            case R.id.TextView_rating_3_bale_btn:
                TextView_rating_3_bale_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_sabz));
                TextView_rating_3_khare_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
                rating_3 = "1";

                break;
            case R.id.TextView_rating_3_khare_btn:
                TextView_rating_3_khare_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_soorati));
                TextView_rating_3_bale_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
                rating_3 = "0";

                break;
            case R.id.TextView_rating_4_bale_btn:
                TextView_rating_4_bale_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_sabz));
                TextView_rating_4_khare_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
                rating_4 = "1";

                break;
            case R.id.TextView_rating_4_khare_btn:
                TextView_rating_4_khare_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_soorati));
                TextView_rating_4_bale_btn.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
                rating_4 = "0";

                break;
            // The avatar and the name share one case. Both open ProfileServiceMan with the service
            // man id under the extra key idServiceMan.
            case R.id.CircleImageView_avatarServiceMan:
            case R.id.TextView_serviceManName:
                Intent intent = new Intent(getApplicationContext(), ProfileServiceMan.class);
                intent.putExtra("idServiceMan", happyCall_serviceMan.getmServiceManId());
                startActivity(intent);
                break;

        }

    }


    /**
     * Picks the request by comparing WebServiceName with the two string resources, and appends
     * that name to url. The token is read into UserInformation.IpToken and the loading layout is
     * set before the request is queued. The matching response listener is what later calls
     * UnSetLoding.
     */
    private void CallWebServices(String WebServiceName) {
        UserInformation.IpToken = B_GetApi_Token.Get(HappyCallForm.this);
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);


        if (WebServiceName.equals(getString(R.string.webServices_submitHappyCallForm))) {
            // Both requests share the same error listener from response_error_voroodie_4om.
            requestForGetJson = new StringRequest(Request.Method.POST, url + WebServiceName, response_voroodie_3vom_submitHappyCallForm(), response_error_voroodie_4om()) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> Headers_params = new HashMap<String, String>();
                    // The fresh HashMap is replaced by whatever GlobalValue.Headers returns for
                    // this activity.
                    Headers_params = GlobalValue.Headers(HappyCallForm.this);
                    return Headers_params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Volley calls getParams when it builds the POST body. The fields and EditText
                    // contents are therefore read at that moment, not when this request object is
                    // created. The Log lines print the same values that are put into the map
                    // below.
                    Map<String, String> User_params = new HashMap<String, String>();

                    Log.i("scoreAll", scoreAll);
                    Log.i("rating_1", rating_1);
                    Log.i("rating_2", rating_2);
                    Log.i("rating_3", rating_3);
                    Log.i("rating_4", rating_4);
                    Log.i("comment_not_happy", EditText_whatNotHappy.getText().toString().trim());
                    Log.i("comment_about_serviceman", EditText_comment.getText().toString().trim());
                    Log.i("tiketid", happyCall_serviceMan.getmTicketid());


                    // Keys sent are score_all, rating_1 to rating_4 as "0" or "1", the two trimmed
                    // comments, and tiketid from the Happycall record.
                    User_params.put("score_all", scoreAll);
                    User_params.put("rating_1", rating_1);
                    User_params.put("rating_2", rating_2);
                    User_params.put("rating_3", rating_3);
                    User_params.put("rating_4", rating_4);
                    User_params.put("comment_not_happy", EditText_whatNotHappy.getText().toString().trim());
                    User_params.put("comment_about_serviceman", EditText_comment.getText().toString().trim());
                    User_params.put("tiketid", happyCall_serviceMan.getmTicketid());

                    return User_params;
                }

            };
            GlobalValue.RequestQueue(requestForGetJson);
        } else if (WebServiceName.equals(getString(R.string.webServices_addFavoriteServiceMen))) {
            requestForGetJson = new StringRequest(Request.Method.POST, url + WebServiceName, response_voroodie_3vom_addFavorite(), response_error_voroodie_4om()) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> Headers_params = new HashMap<String, String>();
                    Headers_params = GlobalValue.Headers(HappyCallForm.this);
                    return Headers_params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> User_params = new HashMap<String, String>();

                    // Only the service man id is sent. The listener decides whether to report an
                    // addition or a removal from the local favourite flag, not from the reply.
                    User_params.put("servicemanid", happyCall_serviceMan.getmServiceManId());


                    return User_params;
                }

            };
            GlobalValue.RequestQueue(requestForGetJson);
        }
    }



 /*   ------------------------------------------------------------------------------
    ---------------------------Web Service Methods--------------------------------
    ------------------------------------------------------------------------------*/

    // Method/webServices_submitHappyCallForm
    // ................................................................

    private Response.Listener<String> response_voroodie_3vom_submitHappyCallForm() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsing continues only when CheckIpToken returns an empty string. For any other
                // result this listener does nothing more, and UnSetLoding is not called from here.
                String IpTokenErorr = B_CheckIpTokenIsTrue.CheckIpToken(HappyCallForm.this, String.valueOf(response));
                if (IpTokenErorr.equals("")) {
                    // Create JOSON  Objec
                    try {
                        Log.i("jsonObjec_submitHapyCal", String.valueOf(response));
                        // jsonObject is a field shared by both listeners. If parsing fails, it
                        // is set to null, which the next try block catches.
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        jsonObject = null;
                        e.printStackTrace();
                        Log.e("VOLLEY_ERROR_getJson: ", e.getMessage() + " ");
                    }
                    // check joson empty or Not
                    try {
                        // A reply that parses to {} skips both branches. A true result closes the
                        // activity with finish(); a false one shows the server's message text in
                        // an error dialog.
                        if (jsonObject.length() != 0) {


                            if (jsonObject.getBoolean("result")) {
                                finish();
                            } else
                            // Error do some thing
                            {
                                B_AlertDialogManager.showSweatAlertMessage(HappyCallForm.this, getString(R.string.error), jsonObject.getString("message"), getString(R.string.bashe));

                            }
                        }

                    } catch (Exception e) {
                        // The broad catch also covers a missing result or message key and the null
                        // left by a failed parse. In this branch, control therefore still reaches
                        // UnSetLoding below.
                        e.printStackTrace();
                        Log.e("VOLLEY_ERROR_empity: ", e.getMessage() + " ");
                    }
                    // If Loding Is Visible.... Unvisible It
                    B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
                }
            }
        };
    }

    // Method/webServices_addFavoriteServiceMen
    // ................................................................

    private Response.Listener<String> response_voroodie_3vom_addFavorite() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Same token check as the submit listener: only an empty result lets the reply be
                // parsed.
                String IpTokenErorr = B_CheckIpTokenIsTrue.CheckIpToken(HappyCallForm.this, String.valueOf(response));
                if (IpTokenErorr.equals("")) {
                    // Create JOSON  Objec
                    try {
                        Log.i("jsonObjec_addFavorit", String.valueOf(response));
                        jsonObject = new JSONObject(response);
                    } catch (JSONException e) {
                        jsonObject = null;
                        e.printStackTrace();
                        Log.e("VOLLEY_ERROR_getJson: ", e.getMessage() + " ");
                    }
                    // check joson empty or Not
                    try {
                        // As in the submit listener, a parse failure leaves jsonObject null. The
                        // length() call then throws into the catch below, skipping the toggle but
                        // still clearing the loading layout.
                        if (jsonObject.length() != 0) {


                            // On success the local flag is flipped. True becomes false with the
                            // removal message; false becomes true with the added message. Because
                            // happyCall_serviceMan is the object read from Home_App at
                            // construction, this flag change lives on that same object.
                            if (jsonObject.getBoolean("result")) {
                                if (happyCall_serviceMan.getmIsFavourite()) {
                                    happyCall_serviceMan.setmIsFavourite(false);
                                    B_AlertDialogManager.showSweatAlertMessage(HappyCallForm.this, getString(R.string.tankYou), getString(R.string.successFullDeleteFavoriteServiceMan), getString(R.string.bashe));

                                } else {
                                    happyCall_serviceMan.setmIsFavourite(true);
                                    B_AlertDialogManager.showSweatAlertMessage(HappyCallForm.this, getString(R.string.tankYou), getString(R.string.successFullAddFavoriteServiceMan), getString(R.string.bashe));

                                }
                                // Redraws the icon and label from the flipped flag. SetValue
                                // reruns all its steps, including the notice dialog and the rating
                                // bar listener setup.
                                SetValue();

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("VOLLEY_ERROR_empity: ", e.getMessage() + " ");
                    }
                    // If Loding Is Visible.... Unvisible It
                    B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
                }
            }
        };
    }


    // Method ResponseERROR
    //__________________________________________________________________________________________________

    private Response.ErrorListener response_error_voroodie_4om() {
        // Builds a new listener on every call. Both requests get their own instance from
        // ResponseErrorListener.Error.
        return ResponseErrorListener.Error(HappyCallForm.this);
    }


    @Override
    public void onBackPressed() {
        // Back handling is passed to GlobalValue.BackBotton with this activity and the static
        // drawer; super.onBackPressed is not called here.
        GlobalValue.BackBotton(HappyCallForm.this, drawer);
    }
//_______________________________________________________




    //  Create  Toolbar......................................................................................
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated main_have_back_btn menu visible.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item handling goes to customToolbar, and its boolean is returned to Android as whether
        // the item was consumed.
        return customToolbar.OnOptionsItemSelected(item,this,getApplicationContext(),drawer);
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns true for every item and does nothing else. For a NavigationView, true marks the
        // tapped item as selected.
        return true;
    }
//_________________________________________________________________________
}

/*
 * Lets the user edit their stored profile. On creation it fills the form from the static
 * UserInformation fields, then asks Profile_ViewModel for the city and place lists and builds the
 * city, status and sex spinners from the reply. Spinner listeners, the map picker (read back from
 * HelperMapIR on each resume) and the image picker fill activity fields that the submit and upload
 * requests later send. Every server request goes through CallWebServicesMVVM, which shows the
 * loading layout and observes a LiveData whose callback checks the reply with
 * B_CheckApiError.Check_2 and then calls UnSetLoding. Once a profile-update reply passes that
 * check, the screen moves to Home_App, and it first writes the returned user data to the local
 * database when the reply reports a login.
 */
package com.galdeza.acharbaz_customer.Profile;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_ChechPermissian;
import com.galdeza.acharbaz_customer.B_Functions.B_ClearCatchCircleImage;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.Camera.B_CameraAction;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Sex;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.WebService_Url;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Profile_ViewModel;
import com.galdeza.acharbaz_customer.MapIR.HelperMapIR;
import com.galdeza.acharbaz_customer.MapIR.MapByIr;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.galdeza.acharbaz_customer.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.intrack.android.sdk.InTrack;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * State is kept both in instance fields and in static holders that this activity reads and writes:
 * UserInformation, PublicArryListToNewService, HelperMapIR and B_CameraAction.imageBase64.
 */
public class UpdateProfile_3_changeInfo extends AppCompatActivity {
    //===    header
    Toolbar toolbar;

    //===
    DrawerLayout drawer;
    /**
     * Passed to B_ToolBar.CreatToolBar together with the drawer. It is also used by
     * onOptionsItemSelected and onBackPressed, through the drawer field.
     */
    ActionBarDrawerToggle toggle;

    GridView GridView_list_drawer;
    /**
     * Builds the toolbar in onCreate and handles menu item clicks in onOptionsItemSelected.
     */
    B_ToolBar customToolbar = new B_ToolBar();

    //======================================================
    LinearLayout LinearLayout_loding, LinearLayout_mainView, LinearLayout_settingAddressOnMap;
    /**
     * TextView_mobile shows the cellphone and is disabled in SetValue, because the update request
     * takes the cellphone from UserInformation and not from any input.
     */
    TextView TextView_submitInfo_btn, TextView_uploadAvatar_btn, TextView_selectAvatar_btn, TextView_mobile;

    /**
     * These fields are pre-filled from UserInformation. They are read, trimmed, only when the
     * modifyprofile1 request is built.
     */
    EditText EditText_phone, EditText_name, EditText_family, EditText_email, EditText_postalCode,
            EditText_address, EditText_unit, EditText_plak, EditText_yourPassword, EditText_confirmYourPassword;

    /**
     * Each spinner's adapter is built from a list in the same order as its backing data list, so a
     * selected position indexes straight into that data list.
     */
    Spinner Spinner_city, Spinner_status, Spinner_sex;
    /**
     * Hidden when the stored avatar is empty or "null". Otherwise it shows the stored avatar, or
     * the newly picked bitmap.
     */
    CircleImageView CircleImageView_avatar;

    /**
     * The last bitmap taken from the image picker in onActivityResult.
     */
    Bitmap bitmap;
    ByteArrayOutputStream byteArray_bytes;

    //=========
    B_CameraAction cameraAction;

    //spinner sex
    ArrayList<Sex> arrayList_sex = new ArrayList<>();
    /**
     * sexId and sexName are set only by the sex spinner listener. They are sent as they stand in
     * modifyprofile1 and stay null until a selection is reported.
     */
    String sexId;
    String sexName;

    /**
     * The ID and name fields below are set by the city and status spinner listeners from the
     * shared city and place lists, and are sent in modifyprofile1.
     */
    String cityID;
    String cityName;
    String statusUnitID;
    String statusUnitName;
    /**
     * mapFragment and locationManager are declared but not assigned in the code shown.
     */
    SupportMapFragment mapFragment;
    LocationManager locationManager;
    /**
     * Read from the "isFirstInstall" extra in GetIntent. It is false when the extra is absent.
     */
    boolean isFirstInstall = false;
    /**
     * These stay 0 until NewAddress_MapIr copies a map pick. With no pick, String.valueOf sends
     * "0.0" for each.
     */
    double selectLatOnMap = 0, selectLngOnMap = 0;

    /**
     * An empty string means no image has been picked yet. The upload button checks for this before
     * it sends addavatar1.
     */
    String Avatar_image_base64 = "";
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity and survives
     * configuration changes.
     */
    Profile_ViewModel viewModel = null;

    //==
    JSONObject submitJSONObject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // GetIntent runs before DefindeWidget, so the selection lists are reset before the first
        // server request is made.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile_3);
        GetIntent();
        DefindeWidget();

        // The drawer must be found before CreatToolBar receives it. onBackPressed and the options
        // menu use the same field.
        drawer = findViewById(R.id.drawer_layout);
        customToolbar
                .CreatToolBar(this, toolbar, drawer, GridView_list_drawer, getString(R.string.updateProfile),
                        LinearLayout_mainView, toggle);

    }

    /**
     * The two selected lists are replaced with empty lists only when the extra exists and is true.
     * An extra of false, or no extra, leaves them as they were.
     */
    private void GetIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("isFirstInstall")) {
            isFirstInstall = intent.getBooleanExtra("isFirstInstall", false);
            if (isFirstInstall) {
                PublicArryListToNewService.selected_publicArrayList_category_Mvvm = new ArrayList<>();
                PublicArryListToUpDateProfile.selected_publicArrayList_brand = new ArrayList<>();
            }

        }


    }


    @Override
    public void onResume() {
        // NewAddress_MapIr runs on every resume, including the first one after onCreate. This is
        // how an address picked on the MapByIr screen arrives back here.
        super.onResume();


        NewAddress_MapIr();


    }


    /**
     * Widgets must be bound before SetValue runs, because SetValue writes into them and starts the
     * dhcc2 request.
     */
    private void DefindeWidget() {
        viewModel = new ViewModelProvider(this).get(Profile_ViewModel.class);
        // Clears any map pick left from earlier, so the first onResume does not overwrite the
        // stored address with stale coordinates.
        HelperMapIR.resetHelperMap();

        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_settingAddressOnMap = findViewById(R.id.LinearLayout_settingAddressOnMap);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        //======        btn
        TextView_submitInfo_btn = findViewById(R.id.TextView_submitInfo_btn);
        //=======
        EditText_name = findViewById(R.id.EditText_name);
        EditText_family = findViewById(R.id.EditText_family);
        EditText_email = findViewById(R.id.EditText_email);
        EditText_phone = findViewById(R.id.EditText_phone);
        TextView_mobile = findViewById(R.id.TextView_mobile);
        EditText_address = findViewById(R.id.EditText_address);
        EditText_unit = findViewById(R.id.EditText_unit);
        EditText_plak = findViewById(R.id.EditText_plak);
        EditText_postalCode = findViewById(R.id.EditText_postalCode);
        EditText_yourPassword = findViewById(R.id.EditText_yourPassword);
        EditText_confirmYourPassword = findViewById(R.id.EditText_confirmYourPassword);

        Spinner_city = findViewById(R.id.Spinner_city);
        Spinner_status = findViewById(R.id.Spinner_status);
        Spinner_sex = findViewById(R.id.Spinner_sex);

        //====   avatar
        CircleImageView_avatar = findViewById(R.id.CircleImageView_avatar);
        TextView_uploadAvatar_btn = findViewById(R.id.TextView_uploadAvatar_btn);
        TextView_selectAvatar_btn = findViewById(R.id.TextView_selectAvatar_btn);


        //=====
        SetValue();


    }

    /**
     * Copies the static UserInformation values into the form, then starts the dhcc2 request that
     * fills the spinners later.
     */
    private void SetValue() {

        EditText_name.setText(UserInformation.Name);
        EditText_family.setText(UserInformation.Family);
        EditText_email.setText(UserInformation.Email);
        EditText_phone.setText(UserInformation.Phone);

        EditText_postalCode.setText(UserInformation.PostalCode);
        EditText_address.setText(UserInformation.Address);
        EditText_unit.setText(UserInformation.Unit);
        EditText_plak.setText(UserInformation.Plaque);

        TextView_mobile.setText(UserInformation.Cellphone);
        TextView_mobile.setEnabled(false);


        // The gift prompt appears only when name, family and email are all empty strings. If any
        // one of them is filled, the prompt is skipped.
        if (UserInformation.Name.equals("") &&
                UserInformation.Family.equals("") &&
                UserInformation.Email.equals("")) {
            SetMessage(getString(R.string.toGetGiftUpProfile));
        }

        //=======

        CallWebServicesMVVM("dhcc2");
        // Passing false shows the stored avatar from UserInformation, not a picked bitmap.
        SetAvatar(false, null);
        InTrack.recordEvent(Events_InTerack.edit_profile_pageview);
    }

    /**
     * With isBitmap false, String.valueOf turns a null Avatar into "null", so a null avatar is
     * caught by the first test before equals("") is reached. An avatar of "null" or "" hides the
     * image view. With isBitmap true, the given bitmap is shown directly.
     */
    private void SetAvatar(boolean isBitmap, Bitmap bitmap) {
        try {
            if (isBitmap == false) {
                if (String.valueOf(UserInformation.Avatar).equals("null") || UserInformation.Avatar.equals("")) {
                    CircleImageView_avatar.setVisibility(View.GONE);
                } else {
                    new B_Set_ImageView(CircleImageView_avatar, UserInformation.Avatar, UpdateProfile_3_changeInfo.this, false);

                }
            } else if (isBitmap == true) {
                CircleImageView_avatar.setImageBitmap(bitmap);
            }

        } catch (NullPointerException e) {
            SetError(e.getMessage());
        } catch (Exception e) {
            SetError(e.getMessage());
        }


    }

    /**
     * Runs only from the dhcc2 response, after the shared city and place lists have been replaced.
     * The listeners index those same lists by position.
     */
    private void AddSpinner() {

        addItemsOn_Spinner_sex();
        addItemsOn_Spinner_city();
        addItemsOn_Spinner_status();

        Spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,
                                       int position, long id) {
                // Position maps directly to the shared list because addItemsOn_Spinner_city builds
                // the adapter from that list in order. For example, position 2 gives the third
                // city's id and name.
                cityID = PublicArryListToNewService.publicArrayList_city_Mvvm.get(position).getId();
                cityName = PublicArryListToNewService.publicArrayList_city_Mvvm.get(position).getName();


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        Spinner_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,
                                       int position, long id) {
                // Like the city listener, this reads by position from the shared place list that
                // the status adapter was built from.
                statusUnitID = PublicArryListToNewService.publicArrayList_statusUnit_Mvvm.get(position).getId();
                statusUnitName = PublicArryListToNewService.publicArrayList_statusUnit_Mvvm.get(position).getName();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        Spinner_sex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long id) {
                // arrayList_sex is rebuilt in addItemsOn_Spinner_sex before this listener is set,
                // so positions 0 and 1 give ids "1" and "2".
                sexId = arrayList_sex.get(position).getId();
                sexName = arrayList_sex.get(position).getName();
                Log.i("sexName", sexName);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


    }


    /**
     * Takes the clicked view and branches on its id. Ids not listed here do nothing.
     */
    public void onClickBTN(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout_settingAddressOnMap:
                gotoMapIr();

                break;

            case R.id.TextView_selectAvatar_btn:
                // The picker opens only when Permission_Media returns true. The chosen image comes
                // back through onActivityResult.
                if (B_ChechPermissian.Permission_Media(UpdateProfile_3_changeInfo.this)) {
                    cameraAction = GlobalValue.SelecetImageMassage(UpdateProfile_3_changeInfo.this, null);
                }

                break;
            case R.id.TextView_uploadAvatar_btn:
                // Avatar_image_base64 is only filled after a successful pick in onActivityResult,
                // so an upload before any pick shows an error.
                if (Avatar_image_base64.equals("")) {
                    SetError(getString(R.string.errorInSelectAvatar));

                } else {
                    CallWebServicesMVVM("addavatar1");
                }

                break;
            case R.id.TextView_submitInfo_btn:

                String yourPassword = EditText_yourPassword.getText().toString().trim();
                String confirmYourPassword
                        = EditText_confirmYourPassword.getText().toString().trim();
                // The mismatch check runs first. Both fields empty counts as a match, and 0
                // characters skips the length rule, so the profile is then submitted without a
                // password. "abc" in both fields has length 3, which is between 1 and 4, so it is
                // rejected. "abcde" has length 5 and is sent.
                if (!yourPassword.equals(confirmYourPassword)) {
                    SetError(getString(R.string.noMatchPasswordANdConfirm));
                } else {
                    if (yourPassword.length() > 0 && yourPassword.length() < 5) {
                        SetError(getString(R.string.lowCharacterPasswordIs5));
                    } else {
                        SubmitInfo();
                    }

                }

                break;
        }
    }

    /**
     * The map opens only once location permission is reported as granted. Otherwise
     * onRequestPermissionsResult may call this again after the user answers.
     */
    private void gotoMapIr() {
        if (B_ChechPermissian.Permission_Location(UpdateProfile_3_changeInfo.this)) {
            startActivity(new Intent(getApplicationContext(), MapByIr.class));
        }

    }

    private void SubmitInfo() {

        CallWebServicesMVVM("modifyprofile1");


    }


    /**
     * The IP token is refreshed and the loading layout is shown before the branch runs. Each
     * response handler then calls UnSetLoding. Each observer uses this activity as lifecycle
     * owner, so callbacks stop once it is destroyed.
     */
    private void CallWebServicesMVVM(String webServiceName) {
        UserInformation.IpToken = B_GetApi_Token.Get(UpdateProfile_3_changeInfo.this);
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (webServiceName.equals("dhcc2")) {

            viewModel.getDhcc().observe(UpdateProfile_3_changeInfo.this, new Observer<Dhcc>() {
                @Override
                public void onChanged(@Nullable Dhcc dhcc) {
                    response_voroodie_1val_Dhcc(dhcc);
                }
            });

        } else if (webServiceName.equals("addavatar1")) {
            viewModel.setAvatar(Avatar_image_base64).observe(UpdateProfile_3_changeInfo.this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(@Nullable GlobalResponseResult jsonObjec_setAvatar) {
                    response_voroodie_1val_setAvatar(jsonObjec_setAvatar);
                }
            });
        } else if (webServiceName.equals("modifyprofile1")) {
            // Argument order must match Profile_ViewModel.setUpdateProfile. Text fields are
            // trimmed. The cellphone comes from UserInformation, and an empty string is passed in
            // the slot after it. The coordinates go as strings, such as "0.0" when no map point
            // was picked.
            viewModel.setUpdateProfile(
                    EditText_name.getText().toString().trim(),
                    EditText_family.getText().toString().trim(),
                    EditText_email.getText().toString().trim(),
                    EditText_phone.getText().toString().trim(),
                    EditText_address.getText().toString().trim(),
                    EditText_plak.getText().toString().trim(),
                    EditText_unit.getText().toString().trim(),
                    EditText_postalCode.getText().toString().trim(),
                    EditText_yourPassword.getText().toString().trim(),
                    UserInformation.Cellphone,
                    "",
                    sexId, sexName,
                    cityID, cityName,
                    statusUnitID, statusUnitName, String.valueOf(selectLatOnMap), String.valueOf(selectLngOnMap))

                    .observe(UpdateProfile_3_changeInfo.this, new Observer<VerificationCodeResult>() {
                        @Override
                        public void onChanged(@Nullable VerificationCodeResult jsonObjec_updateProfile) {
                            response_voroodie_1val_updateProfile(jsonObjec_updateProfile);
                        }
                    });

        }

    }


    /**
     * Check_2 gets the reply serialized with Gson. The spinners are rebuilt only when it returns
     * true and the reply is not null.
     */
    private void response_voroodie_1val_Dhcc(Dhcc dhcc) {
        Log.i("jsonObjec_category", new Gson().toJson(dhcc));
        if (B_CheckApiError.Check_2(UpdateProfile_3_changeInfo.this
                , new Gson().toJson(dhcc))) {

            if (dhcc != null) {
                //==   1-City
                PublicArryListToNewService.publicArrayList_city_Mvvm
                        = dhcc.getCity();
                //==   2-Status
                PublicArryListToNewService.publicArrayList_statusUnit_Mvvm
                        = dhcc.getPlace();
                //===      all addSpinner
                try {
                    // An exception while building the spinners is only logged, so control still
                    // reaches UnSetLoding below.
                    AddSpinner();
                } catch (Exception e) {
                    Log.e("errorrrrrr", e.getMessage());
                }

                //===========        loding
                B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
            }
        }
        //===========        loding
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * The reply's result flag decides the path: true rebuilds the avatar URL and saves it locally,
     * false shows the server message as an error.
     */
    private void response_voroodie_1val_setAvatar(GlobalResponseResult jsonObjec_setAvatar) {
        Log.i("jsonObjec_setAvatar", new Gson().toJson(jsonObjec_setAvatar));
        if (B_CheckApiError
                .Check_2(UpdateProfile_3_changeInfo.this, new Gson().toJson(jsonObjec_setAvatar))) {

            String path = WebService_Url.Api_path;


            if (jsonObjec_setAvatar.getGlobalResponse().getResult()) {
                //=====     update UserInfo
                try {
                    // The stored avatar URL is Api_path, then the webServices_showAvatar string,
                    // then "?cellphone=" and the user's cellphone. With path P, resource S and
                    // cellphone C, the result is "PS?cellphone=C".
                    String fileName = path +
                            getString(R.string.webServices_showAvatar) + "?cellphone=" + UserInformation.Cellphone;
                    DataBase_UserInformation db = new DataBase_UserInformation(UpdateProfile_3_changeInfo.this);
                    db.Update_Avatar_UserInformation_Table(fileName);
                    // Created after the database update. Its constructor gets this activity, and
                    // the success message follows.
                    new B_ClearCatchCircleImage(UpdateProfile_3_changeInfo.this);
                    SetMessage(getString(R.string.isSuccessSetProfileAvatar));
                } catch (Exception e) {
                    Log.e("Error_uploadimage", e.getMessage());
                }
            } else {
                SetError(jsonObjec_setAvatar.getGlobalResponse().getMessage());
            }

            //===========        loding
            B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
        }

        //===========        loding
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Once Check_2 passes, the screen always moves to Home_App and finishes, whether the login
     * flag was true or false and even if an exception was caught. When Check_2 fails, only the
     * loading layout is cleared and the user stays on this form.
     */
    private void response_voroodie_1val_updateProfile(VerificationCodeResult jsonObjec_updateProfile) {
        Log.i("jsonObjec_updateProfile", new Gson().toJson(jsonObjec_updateProfile));
        if (B_CheckApiError.Check_2
                (UpdateProfile_3_changeInfo.this, new Gson().toJson(jsonObjec_updateProfile))) {

            try {
                if (jsonObjec_updateProfile.getVerificationCodeItem().getLogin()) {

                    //=========     update sql
                    DataBase_UserInformation db = new DataBase_UserInformation(UpdateProfile_3_changeInfo.this);
                    // The returned item is copied in with FillUserInfo. The table is updated only
                    // when that returns true.
                    boolean fillUserInfo = db.FillUserInfo(jsonObjec_updateProfile.getVerificationCodeItem());
                    if (fillUserInfo) {
                        db.Update_Data_UserInformation_Table();
                    }


                } else {
                    // When getLogin is false, the error text is taken from the same item and shown
                    // in the error dialog before the screen moves on.
                    String h_Message = jsonObjec_updateProfile.getVerificationCodeItem().getError();
                    SetError(h_Message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("VOLLEY_ERROR_empity: ", e.getMessage() + " ");
            }
            //===========        loding
            B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);

            startActivity(new Intent(getApplicationContext(), Home_App.class));
            finish();

        } else {
            B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
        }

    }

    //=================================================================================
    //=================================================================================       city
    //=================================================================================
    public void addItemsOn_Spinner_city() {

        // Names are added in the order of the shared city list, so an adapter position equals that
        // list's index.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < PublicArryListToNewService.publicArrayList_city_Mvvm.size(); i++) {
            list.add(PublicArryListToNewService.publicArrayList_city_Mvvm.get(i).getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(UpdateProfile_3_changeInfo.this, R.layout.spinner_items_dropdown, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_items_dropdown);
        Spinner_city.setAdapter(dataAdapter);


        // select the user's saved city, if it is in the list
        for (int i = 0; i < list.size(); i++) {
            // The first name equal to UserInformation.CityName is selected and the loop stops. If
            // none matches, the spinner keeps its default selection.
            if (list.get(i).equals(UserInformation.CityName)) {
                Spinner_city.setSelection(i);
                return;
            }
        }
    }

    //=================================================================================
    //=================================================================================       status
    //=================================================================================

    public void addItemsOn_Spinner_status() {

        // Built the same way as the city list, from the shared place list filled by the dhcc2
        // reply.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < PublicArryListToNewService.publicArrayList_statusUnit_Mvvm.size(); i++) {
            list.add(PublicArryListToNewService.publicArrayList_statusUnit_Mvvm.get(i).getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(UpdateProfile_3_changeInfo.this, R.layout.spinner_items_dropdown, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_items_dropdown);
        Spinner_status.setAdapter(dataAdapter);


        // select the user's saved status, if it is in the list
        for (int i = 0; i < list.size(); i++) {
            // Only the first match against UserInformation.StatusUnitName is selected. With no
            // match, the spinner keeps its default selection.
            if (list.get(i).equals(UserInformation.StatusUnitName)) {
                Spinner_status.setSelection(i);
                return;
            }
        }
    }

    //=================================================================================
    //=================================================================================       SEX
    //=================================================================================
    public void addItemsOn_Spinner_sex() {

        // The list is replaced on each call, so calling this again never adds duplicate entries.
        // It holds exactly two fixed entries with ids "1" and "2".
        arrayList_sex = new ArrayList<>();

        Sex sex = new Sex();
        sex.setId("1");
        sex.setName("مرد");
        arrayList_sex.add(sex);

        Sex sex1 = new Sex();
        sex1.setId("2");
        sex1.setName("زن");

        arrayList_sex.add(sex1);


        List<String> list = new ArrayList<>();

        for (int i = 0; i < arrayList_sex.size(); i++) {
            list.add(arrayList_sex.get(i).getName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(UpdateProfile_3_changeInfo.this, R.layout.spinner_items_dropdown, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_items_dropdown);
        Spinner_sex.setAdapter(dataAdapter);
        // SetValueSpinner
        SetValueSpinner(Spinner_sex, UserInformation.SexName);


    }

    //=================================================================================
    //=================================================================================       SetValueSpinner
    //=================================================================================
    private void SetValueSpinner(Spinner spinner, String name_SetOnSpinner) {
        // String.valueOf turns a null name into "null", so null and empty names both leave the
        // spinner untouched.
        try {
            Log.i("SetValueSpinner_1", "* " + name_SetOnSpinner);
            if (!String.valueOf(name_SetOnSpinner).equals("")
                    && !String.valueOf(name_SetOnSpinner).equals("null")) {

                ArrayAdapter adapter = (ArrayAdapter) spinner.getAdapter();
                Log.i("SetValueSpinner_2", adapter + "");

                // ArrayAdapter.getPosition finds the item by equality, so the saved name must
                // match an entry exactly.
                int position = adapter.getPosition(name_SetOnSpinner);
                Log.i("SetValueSpinner_3", position + "");

                spinner.setSelection(position);
            }
        } catch (NullPointerException e) {
            Log.e("SetValueSpinner", e.getMessage());
        }

    }


    //=================================================================================
    //=================================================================================       Massage
    //=================================================================================
    private void SetError(String error) {
        // Same dialog call as SetMessage, but with the error title. SetMessage uses an empty title
        // instead.
        B_AlertDialogManager.showSweatAlertMessage(UpdateProfile_3_changeInfo.this, getString(R.string.error), error, getString(R.string.bashe));

    }

    private void SetMessage(String massage) {
        B_AlertDialogManager.showSweatAlertMessage(UpdateProfile_3_changeInfo.this, "", massage, getString(R.string.bashe));

    }


    //=================================================================================
    //=================================================================================       map
    //=================================================================================
    private void NewAddress_MapIr() {
        // A pick is applied only when both coordinates are non-zero. A pick with latitude 0 and a
        // non-zero longitude is ignored.
        if (HelperMapIR.myLat != 0 && HelperMapIR.myLong != 0) {
            selectLatOnMap = HelperMapIR.myLat;
            selectLngOnMap = HelperMapIR.myLong;
            EditText_address.setText(HelperMapIR.myAddressText);
            // Plaque, unit and postal code are cleared, because they described the previous
            // address, not the one picked on the map.
            EditText_plak.setText("");
            EditText_unit.setText("");
            EditText_postalCode.setText("");
            // Taken once, so a later resume (e.g. back from the image picker) keeps what was typed.
            HelperMapIR.resetHelperMap();
        }
    }


    //=================================================================================
    //=================================================================================       ActionPermissian__
    //=================================================================================
    @Override
    public void onActivityResult(int Request, int Result, Intent data) {
        super.onActivityResult(Request, Result, data);
        // Only a successful result is handled. cameraAction is made again when this screen was
        // recreated while the picker was open.
        if (Result == RESULT_OK) {
            // Only a successful result reaches here. The handler must be non-null before its
            // onActivityResult is called.
            if (cameraAction == null) cameraAction = new B_CameraAction(this);
            //            select image    //
            if (cameraAction.onActivityResult(Request, Result, data, null, null, null)) {
                // The picked image is read from the first slot of the shared list, and the list is
                // then cleared so the next pick starts empty. The base64 text is copied from the
                // static B_CameraAction.imageBase64.
                bitmap = PublicArryListToNewService.selected_ImagesAttach_imageBitmap.get(0);
                Avatar_image_base64 = B_CameraAction.imageBase64;
                PublicArryListToNewService.selected_ImagesAttach_imageBitmap.clear();
                // The upload button becomes visible only after an image has been picked.
                TextView_uploadAvatar_btn.setVisibility(View.VISIBLE);
                SetAvatar(true, bitmap);
            }


        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("grantResults", grantResults.length + "__");
        // Only the location request code is handled. An empty grantResults array is ignored
        // entirely.
        if (requestCode == B_ChechPermissian.FINE_LOCATION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                // If FINE_LOCATION_GPS_OnDevice is false, a confirm dialog is shown that opens the
                // system location settings when accepted, and the map is not opened.
                if (B_ChechPermissian.FINE_LOCATION_GPS_OnDevice == false) {
                    B_AlertDialogManager.showSweatAlertMessage_isTrue(UpdateProfile_3_changeInfo.this,
                            getString(R.string.locationIsOffOnDevice),
                            new B_AlertDialogManager.ActionAfterAlert() {
                                @Override
                                public void isTrue(Boolean isAction) {
                                    if (isAction) {
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void selectItem(int item) {
                                }
                            });

                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The map opens only when the first result is granted and
                        // FINE_LOCATION_REQUEST_Permission is false.
                        if (!B_ChechPermissian.FINE_LOCATION_REQUEST_Permission) {
                            gotoMapIr();
                        }
                    }
                }

            }

        }


    }

    //=================================================================================
    //=================================================================================       back press
    //=================================================================================
    @Override
    public void onBackPressed() {
        // Delegates to GlobalValue.BackBotton with the drawer, and does not call the default back
        // behavior here.
        GlobalValue.BackBotton(this, drawer);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        // Returning true makes the inflated back-button menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu clicks, including the drawer toggle, are handled by B_ToolBar, and its return value
        // is passed back.
        return customToolbar.OnOptionsItemSelected(item, UpdateProfile_3_changeInfo.this, getApplicationContext(), drawer);
    }


}

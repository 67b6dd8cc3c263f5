/*
 * Lets the user set a new password and sends it through Profile_ViewModel. A button tap validates
 * the two fields in a fixed order. If they pass, SubmitInfo stores a JSON form of the password,
 * and CallWebServicesMVVM shows the loading view and subscribes to the update call's LiveData. The
 * response handler reports success or failure in an alert and then hides the loading view. Drawer,
 * toolbar and back handling are delegated to B_ToolBar and GlobalValue.
 */
package com.galdeza.acharbaz_customer.Profile;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.galdeza.acharbaz_customer.ConfigSoket.Converter;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Profile_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePassword extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawer;
    Toolbar toolbar;
    GridView GridView_list_drawer;
    ActionBarDrawerToggle toggle;

    LinearLayout LinearLayout_loding, LinearLayout_mainView;
    EditText EditText_password, EditText_confirmPassword;
    TextView TextView_changePass_btn;
    /**
     * Built by SubmitInfo from a one-entry map whose "password" key holds the digit-converted
     * password.
     */
    JSONObject submitJSONObject;
    B_ToolBar customToolbar = new B_ToolBar();

    Profile_ViewModel viewModel = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        // DefindeWidget and the drawer lookup both run before CreatToolBar, because it receives
        // drawer and LinearLayout_mainView.
        DefindeWidget();

        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer,
                getString(R.string.changePasswordTitle), LinearLayout_mainView, toggle);

    }


    private void DefindeWidget() {

        // Scoped to this activity, so the same Profile_ViewModel instance is returned across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(Profile_ViewModel.class);

        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);

        EditText_password = findViewById(R.id.EditText_password);
        EditText_confirmPassword = findViewById(R.id.EditText_confirmPassword);

        TextView_changePass_btn = findViewById(R.id.TextView_changePass_btn);

    }


    public void onClickBTN(View view) {
        switch (view.getId()) {

            case R.id.TextView_changePass_btn:

                // Checks run on trimmed text, in order, and stop at the first failure: empty
                // password, then fewer than 5 characters, then a mismatch with the confirmation.
                // For example, "abc" fails the length check, "abcde" against "abcdx" fails the
                // mismatch check, and "abcde" entered twice reaches SubmitInfo.
                String password = EditText_password.getText().toString().trim();
                String confirmPassword = EditText_confirmPassword.getText().toString().trim();

                //-Vorodie Por Shode
                if (EditText_password.getText().toString().trim().length() == 0) {
                    SetError(EditText_password, getString(R.string.noInsertYourPassword));
                } else if (EditText_password.getText().toString().trim().length() > 0
                        && EditText_password.getText().toString().trim().length() < 5) {
                    // Only reached for 1 to 4 trimmed characters, since the empty case was handled
                    // above.
                    SetError(EditText_password, getString(R.string.lowCharacterPasswordIs5));
                } else if (!EditText_password.getText().toString().trim()
                        .equals(EditText_confirmPassword.getText().toString().trim())) {
                    // Focus goes to the confirmation field, as that is the one that disagrees.
                    SetError(EditText_confirmPassword, getString(R.string.noMatchPasswordANdConfirm));
                } else {
                    SubmitInfo();
                }
                break;

        }
    }


    /**
     * Shows an error alert with the given message. A null field skips the focus step, which the
     * response handler uses when no field is to blame.
     */
    private void SetError(EditText EditText_error, String message) {
        B_AlertDialogManager.showSweatAlertMessage(this, getString(R.string.error), message, getString(R.string.bashe));
        if (EditText_error != null) {
            EditText_error.requestFocus();
        }
    }

    private void SetMessage(String message) {
        B_AlertDialogManager.showSweatAlertMessage(this, "", message, getString(R.string.bashe));
    }

    private void SubmitInfo() {
        HashMap<String, String> eventMap = new HashMap<String, String>();
        // The password passes through GlobalValue.ConvertNumber_fa_To_en here, and
        // CallWebServicesMVVM applies the same conversion, so both carry the same value.
        eventMap.put("password", GlobalValue.ConvertNumber_fa_To_en(EditText_password.getText().toString().trim()));
        submitJSONObject = Converter.CreateObject(Converter.SetStringToEvent(eventMap));
        CallWebServicesMVVM("modifyprofile1");
    }

    private void CallWebServicesMVVM(String WitchApi) {
        // Refreshes the static API token before the request is made.
        UserInformation.IpToken = B_GetApi_Token.Get(this);
        // The loading view stays up until response_voroodie_1val_changePass hides it.
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (WitchApi.equals("modifyprofile1")) {
            // Only the ninth argument, the converted password, is filled. Every other profile
            // field is sent as an empty string.
            viewModel.setUpdateProfile(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    GlobalValue.ConvertNumber_fa_To_en(EditText_password.getText().toString().trim()),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""

            ).observe(this, new Observer<VerificationCodeResult>() {
                // Observed with this activity as lifecycle owner, so the callback only fires while
                // the screen is started and is removed when it is destroyed.
                @Override
                public void onChanged(@androidx.annotation.Nullable VerificationCodeResult response) {
                    response_voroodie_1val_changePass(response);
                }
            });

        }

    }


    private void response_voroodie_1val_changePass(VerificationCodeResult response) {
        Log.i("jsonObjec_changePass", new Gson().toJson(response));
        // Check_2 receives the response serialized by Gson. Only when it returns true is getLogin
        // read, and a true value there leads to the success message.
        if (B_CheckApiError.Check_2(this, new Gson().toJson(response))) {

            if (response.getVerificationCodeItem().getLogin()) {
                SetMessage(getString(R.string.successChangPass));
            } else {
                SetError(null, getString(R.string.errorChangPass));
            }

        }
        // Runs whether or not the check passed, so the form comes back after any response.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }


    @Override
    public void onBackPressed() {
        // Back handling, including the open-drawer case, is left to GlobalValue.BackBotton.
        GlobalValue.BackBotton(this, drawer);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handling of toolbar items, and the returned flag, come entirely from B_ToolBar.
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {


        // Drawer item taps are consumed without any action here.
        return true;
    }

}

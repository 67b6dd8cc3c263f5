/*
 * Runs the first login step: it reads a phone number, sends it with the fixed value "new" to
 * Login_ViewModel.login, and on a registered result opens ConfirmCode with the phone number and
 * update flag. It passes is_user_new only when the server reports a new user, which selects
 * ConfirmCode's digit-code path, and records a Metrix event. A server_error extra in the launching
 * intent is shown as an alert when the screen opens.
 */
package com.galdeza.acharbaz_customer.Login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.LoginResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Login_ViewModel;
import com.galdeza.acharbaz_customer.Metrix.B_SetMetrix;
import com.galdeza.acharbaz_customer.R;
import com.google.gson.Gson;

public class Login extends AppCompatActivity {

    EditText EditText_phoneNumber;
    TextView TextView_n_login_btn;
    TextView TextView_enterWithoutLogin_btn;

    LinearLayout LinearLayout_loding;
    LinearLayout LinearLayout_mainView;

    // value
    boolean update = false;
    String cellPhone = "";
    Login_ViewModel viewModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        GetIntent();
        DefindeWidget();
    }

    private void GetIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("update")) {
            update = intent.getBooleanExtra("update", false);
        }

        // Lets another screen send the user here with an error message that is shown right away.
        if (intent.hasExtra("server_error")) {
            String server_error = intent.getStringExtra("server_error");
            B_AlertDialogManager.showSweatAlertMessage(this, getString(R.string.error), server_error, getString(R.string.bashe));
        }
    }

    private void DefindeWidget() {
        viewModel = new ViewModelProvider(this).get(Login_ViewModel.class);

        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        EditText_phoneNumber = findViewById(R.id.EditText_phoneNumber);
        TextView_n_login_btn = findViewById(R.id.TextView_n_login_btn);
    }

    /**
     * Only the login button is handled; an empty trimmed number shows an error and focuses the
     * field, and no request is made.
     */
    public void onClickBTN(View v) {
        switch (v.getId()) {

            case R.id.TextView_n_login_btn:
                cellPhone = EditText_phoneNumber.getText().toString().trim();
                if (cellPhone.length() == 0) {
                    SetError(EditText_phoneNumber, getString(R.string.error_empityFild));

                } else {
                    CallWebServicesMVVM("login1");
                }
                break;
        }
    }

//-------------------------------------------------------------------------web services

    private void CallWebServicesMVVM(String mode) {
        // Refreshes the static token and shows the loading view before the request; the response
        // handler hides it.
        UserInformation.IpToken = B_GetApi_Token.Get(this);
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (mode.equals("login1")) {
            viewModel.login(cellPhone, "new").observe(this, new Observer<LoginResult>() {
                @Override
                public void onChanged(LoginResult loginResult) {
                    response_voroodie_1val_login(loginResult);

                }
            });
        }
    }

    private void response_voroodie_1val_login(LoginResult loginResult) {
        Log.i("jsonObjec_login", new Gson().toJson(loginResult));
       // If Check_2 rejects the JSON form of the result, this only hides the loading view.
       if ( B_CheckApiError.Check_2(this,new Gson().toJson(loginResult))) {
           if (loginResult.getLoginItem().getIsRegister()) {
               Intent intent = new Intent(getApplicationContext(), ConfirmCode.class);
               intent.putExtra("update", update);
               intent.putExtra("cellPhone", cellPhone);
               // The extra is added only when the user is new, so ConfirmCode's default of false
               // picks the password path for existing users.
               if (loginResult.getLoginItem().getIsUserNew()) {
                   intent.putExtra("is_user_new", loginResult.getLoginItem().getIsUserNew());
                   B_SetMetrix.setMetrix(getString(R.string.event_Insert_Mobile));
               }
               startActivity(intent);
               // Finishing removes this screen, so Back from ConfirmCode does not return to phone
               // entry.
               finish();
           } else {
               SetError(null, loginResult.getLoginItem().getError());
           }
       }
        // Runs after every outcome, including after startActivity and finish on success.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }


//----------------------------------------------------------------------alarm
    private void SetError(EditText editText, String Error) {
        // Shows the alert first, then focuses the field when one is given.
        B_AlertDialogManager.showSweatAlertMessage(this, getString(R.string.error), Error, getString(R.string.bashe));
        if (editText != null)
            editText.requestFocus();
    }


}

/*
 * Runs the second login step for a phone number: it reads the phone number and flags from the
 * launching intent, then shows either five one-digit fields with a 60-second countdown (new user)
 * or a password field (existing user). Both paths fill the shared verificationCode field and send
 * it with cellPhone through Login_ViewModel.verificationCellPhone. The observer hands the result
 * to a response handler that, on login, stores the user record, registers the Firebase token,
 * marks first install and opens either the home screen or the profile-completion screen. The
 * forgot_pasword1 action asks the server to resend through forgetPassword and shows the returned
 * message in an alert.
 */
package com.galdeza.acharbaz_customer.Login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Response;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_ClearCatchCircleImage;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_SharedPreferences;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.B_Functions.ResponseErrorListener;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.FCM.GetFirebaseIDToken;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.ForgetPassword_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Login_ViewModel;
import com.galdeza.acharbaz_customer.Profile.UpdateProfile_3_changeInfo;
import com.galdeza.acharbaz_customer.R;
import com.google.gson.Gson;

public class ConfirmCode extends AppCompatActivity {

    /**
     * Holds the countdown that Chornometer creates; each restart builds and starts a new timer and
     * stores it here.
     */
    CountDownTimer timerMin;
    CountDownTimer timerSecond;
    TextView TextView_cellPhone;
    LinearLayout LinearLayout_loding;
    LinearLayout LinearLayout_mainView;

    /**
     * Copied from the intent and only forwarded to Home_App in GotoNextPage.
     */
    boolean update = false;
    /**
     * Picks which layout and which setup method DefindeWidget uses; false, the default, selects
     * the password path.
     */
    boolean is_user_new = false;
    String cellPhone = "";
    /**
     * Built from the five digit fields by CreatVerificationCode, or from the password field on
     * submit; sent with cellPhone in the verification1 request.
     */
    String verificationCode = "";
    Activity activity = this;

    /**
     * Countdown length in milliseconds, 60000 ms = 60 seconds, ticking every stepTimeSecond (1000
     * ms).
     */
    int startTime = 1000 * 60;
    int stepTimeSecond = 1000;

    boolean accept = false;

    LinearLayout LinearLayout_newUser;
    // new user
    TextView TextView_phonNumber;
    TextView TextView_chronometer;
    TextView TextView_chronometerText;
    EditText EditText_1;
    EditText EditText_2;
    EditText EditText_3;
    EditText EditText_4;
    EditText EditText_5;

    LinearLayout LinearLayout_oldUser;
    // old user
    TextView TextView_forgetPassword_btn;
    TextView TextView_submitPassword_btn;
    EditText EditText_password;
    AppCompatImageView AppCompatImageView_showPassword_btn;
    boolean isShowPassword = false;


    /**
     * Created in DefindeWidget, so no request may be made before onCreate has run.
     */
    Login_ViewModel viewModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_code);

        GetIntent();
        DefindeWidget();
    }


//------------------------------------------------------------------------------------------------Defind

    private void GetIntent() {
        // Each value is read only if its extra is present, so absent extras keep the field
        // defaults; Login puts is_user_new only when it is true.
        Intent intent = getIntent();
        if (intent.hasExtra("update")) {
            update = intent.getBooleanExtra("update", false);
        }

        if (intent.hasExtra("cellPhone"))
            cellPhone = intent.getStringExtra("cellPhone");

        if (intent.hasExtra("is_user_new")) {
            is_user_new = intent.getBooleanExtra("is_user_new", false);
        }
    }

    private void DefindeWidget() {
        // Scoped to this activity through ViewModelProvider, so it is kept across configuration
        // changes of the same activity.
        viewModel = new ViewModelProvider(this).get(Login_ViewModel.class);

        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        TextView_cellPhone = findViewById(R.id.TextView_cellPhone);
        TextView_cellPhone.setText(cellPhone);


        LinearLayout_newUser = findViewById(R.id.LinearLayout_newUser);
        LinearLayout_oldUser = findViewById(R.id.LinearLayout_oldUser);

        // Only one of the two layouts is set up, so views of the other path stay null and must not
        // be used.
        if (is_user_new) {
            LinearLayout_newUser.setVisibility(View.VISIBLE);
            LinearLayout_oldUser.setVisibility(View.GONE);
            GetActionNew();
        } else {
            LinearLayout_newUser.setVisibility(View.GONE);
            LinearLayout_oldUser.setVisibility(View.VISIBLE);
            GetActionOld();
        }
    }

    private void GetActionNew() {

        // new user
        TextView_phonNumber = findViewById(R.id.TextView_phonNumber);
        TextView_chronometer = findViewById(R.id.TextView_chronometer);
        TextView_chronometerText = findViewById(R.id.TextView_chronometerText);
        EditText_1 = findViewById(R.id.EditText_1);
        EditText_2 = findViewById(R.id.EditText_2);
        EditText_3 = findViewById(R.id.EditText_3);
        EditText_4 = findViewById(R.id.EditText_4);
        EditText_5 = findViewById(R.id.EditText_5);

        String Label = activity.getString(R.string.phonNumberForConfirm);
        // Wraps the phone number in a font tag coloured with the resource's int value and appends
        // it to the label; Html.fromHtml turns the markup into styled text.
        String PhonNumber = " <font color='" + getResources().getColor(R.color.n_abi_tire) + "'>" + cellPhone + "</font>";
        String fullLabel = Label + PhonNumber;
        TextView_phonNumber.setText(Html.fromHtml(fullLabel), TextView.BufferType.SPANNABLE);

        // Each digit watcher reacts only when its field gains text: it rebuilds the code, moves
        // focus to the next field and tries to auto-submit; clearing a field gives length 0 and
        // does nothing.
        EditText_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("s.length()", String.valueOf(s.length()));
                if (s.length() > 0 && !s.equals("")) {
                    CreatVerificationCode();
                    EditText_2.requestFocus();
                    checkActiveAutomatically();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        EditText_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !s.equals("")) {
                    CreatVerificationCode();
                    EditText_3.requestFocus();
                    checkActiveAutomatically();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        EditText_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !s.equals("")) {
                    CreatVerificationCode();
                    EditText_4.requestFocus();
                    checkActiveAutomatically();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        EditText_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !s.equals("")) {
                    CreatVerificationCode();
                    EditText_5.requestFocus();
                    checkActiveAutomatically();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The last field has no next field, so it only rebuilds the code and tries to submit.
        EditText_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !s.equals("")) {
                    CreatVerificationCode();
                    checkActiveAutomatically();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The countdown starts once the digit fields are wired, so the resend link appears 60
        // seconds after the screen opens.
        Chornometer();
    }

    /**
     * Only looks the views up; their clicks are dispatched by id in onClickBTN.
     */
    private void GetActionOld() {
        EditText_password = findViewById(R.id.EditText_password);
        AppCompatImageView_showPassword_btn = findViewById(R.id.AppCompatImageView_showPassword_btn);
        TextView_submitPassword_btn = findViewById(R.id.TextView_submitPassword_btn);
        TextView_forgetPassword_btn = findViewById(R.id.TextView_forgetPassword_btn);
    }


//------------------------------------------------------------------------------------------Chech User Field

    private void CreatVerificationCode() {
        // Joins the trimmed fields in order, so empty fields add nothing; for example "1", "2",
        // "", "4", "5" gives "1245" until the third field is filled.
        verificationCode = EditText_1.getText().toString().trim()
                + EditText_2.getText().toString().trim()
                + EditText_3.getText().toString().trim()
                + EditText_4.getText().toString().trim()
                + EditText_5.getText().toString().trim();
    }

    // sends the code once all five digit fields are filled
    private void checkActiveAutomatically() {
        // The watchers run this after every new character, so changing any digit once all five are
        // filled sends another verification request.
        if (EditText_1.getText().toString().trim().equals("")
                || EditText_2.getText().toString().trim().equals("")
                || EditText_3.getText().toString().trim().equals("")
                || EditText_4.getText().toString().trim().equals("")
                || EditText_5.getText().toString().trim().equals("")
        ) {

        } else {
            CallWebServicesMVVM("verification1");
        }
    }

    /**
     * Takes the clicked view and dispatches on its id; one handler serves both the password path
     * and the resend link.
     */
    public void onClickBTN(View view) {
        switch (view.getId()) {
            case R.id.AppCompatImageView_showPassword_btn:
                show_hide_Password();
                break;

            case R.id.TextView_forgetPassword_btn:
                CallWebServicesMVVM("forgot_pasword1");
                break;

            case R.id.TextView_submitPassword_btn:
                // An empty password shows an error alert and focuses the field; otherwise the
                // trimmed password, passed through GlobalValue.ConvertNumber_fa_To_en, becomes
                // verificationCode and goes through the same verification1 request as the digits.
                if (EditText_password.getText().toString().trim().equals("")) {
                    SetError(EditText_password, getString(R.string.noInsertYourPassword));
                } else {
                    verificationCode = GlobalValue.ConvertNumber_fa_To_en(EditText_password.getText().toString().trim());
                    CallWebServicesMVVM("verification1");
                }
                break;


            // Resend link: requests a new code, hides the link and starts a new 60-second
            // countdown whose onFinish shows the link again.
            case R.id.TextView_chronometerText:
                CallWebServicesMVVM("forgot_pasword1");
                TextView_chronometerText.setVisibility(View.INVISIBLE);
                Chornometer();
                break;
        }
    }

    /**
     * Toggles between masked and visible password input types, swapping the eye icon and flipping
     * isShowPassword to match.
     */
    private void show_hide_Password() {
        Log.d("isShowPassword", "" + isShowPassword);
        if (isShowPassword) {
            EditText_password.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            AppCompatImageView_showPassword_btn.setImageDrawable(getResources().getDrawable(R.drawable.new_view_dont_show));
            isShowPassword = false;
        } else {
            EditText_password.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            AppCompatImageView_showPassword_btn.setImageDrawable(getResources().getDrawable(R.drawable.new_view_show));
            isShowPassword = true;
        }
        // Moves the cursor to the end of the text after the input type changes.
        EditText_password.setSelection(EditText_password.length());
    }

//------------------------------------------------------------------------------------------WebServices
// MVVM

    private void CallWebServicesMVVM(String Action) {
        // Refreshes the static token before each request so the ViewModel call uses the current
        // value.
        UserInformation.IpToken = B_GetApi_Token.Get(this);

        if (Action.equals("verification1")) {

            // Only this branch shows the loading view; the response handler hides it again.
            B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
            viewModel.verificationCellPhone(cellPhone, verificationCode).observe(this, new Observer<VerificationCodeResult>() {
                @Override
                public void onChanged(VerificationCodeResult result) {
                    response_voroodie_1val_verificationCellPhone(result);
                }
            });
        } else if (Action.equals("forgot_pasword1")) {
            // The forget-password body carries only the phone number.
            ForgetPassword_bodyParameter bodyParameter = new ForgetPassword_bodyParameter(cellPhone);
            viewModel.forgetPassword(bodyParameter).observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(GlobalResponseResult result) {
                    response_voroodie_1val_forgetPassword(result);
                }
            });
        }

    }

//------------------------------------------------------------------------------------------Response

    private void response_voroodie_1val_verificationCellPhone(VerificationCodeResult verificationCodeResult) {
        Log.i("jsonObjec_verification", new Gson().toJson(verificationCodeResult));

        // Check_2 receives the result as JSON text. When it returns false, this method only takes
        // the loading view down.
        if (B_CheckApiError.Check_2(activity, new Gson().toJson(verificationCodeResult))) {
            // getLogin true means the code was accepted; otherwise the item's error text is shown
            // in an alert with no field focused.
            if (verificationCodeResult.getVerificationCodeItem().getLogin()) {

                DataBase_UserInformation dataBase_userInformation = new DataBase_UserInformation(activity);
                // The table is updated only when FillUserInfo returns true.
                if (dataBase_userInformation.FillUserInfo(verificationCodeResult.getVerificationCodeItem())) {
                    dataBase_userInformation.Update_Data_UserInformation_Table();
                }
                new GetFirebaseIDToken(activity).SetToken();

                // commit writes the preference synchronously, before the next screen starts.
                GlobalValue.preferences.edit().putBoolean(B_SharedPreferences.perferance_label_isFirstInstall, true).commit();
                new B_ClearCatchCircleImage(getApplicationContext());

                // A value counts as present when it is non-empty and not the text "null". Family
                // is tested only if Name is missing, and Email only if both are missing, so at
                // most one flag ends up true; for example, an empty Name and a non-empty Family
                // sets only IsHave_Family.
                boolean IsHave_Name = false;
                boolean IsHave_Family = false;
                boolean IsHave_Email = false;

                if (!UserInformation.Name.equals("") && !UserInformation.Name.isEmpty() && !String.valueOf(UserInformation.Name).equals("null"))
                    IsHave_Name = true;

                if (!IsHave_Name && !UserInformation.Family.equals("") && !UserInformation.Family.isEmpty() && !String.valueOf(UserInformation.Family).equals("null"))
                    IsHave_Family = true;

                if (!IsHave_Name && !IsHave_Family && !UserInformation.Email.equals("") && !UserInformation.Email.isEmpty() && !String.valueOf(UserInformation.Email).equals("null"))
                    IsHave_Email = true;


                // Any one of name, family or email leads to Home_App; none of them opens
                // UpdateProfile_3_changeInfo with isFirstInstall true. Either way this activity
                // finishes.
                if (IsHave_Name || IsHave_Family || IsHave_Email) {
                    GotoNextPage();
                } else {
                    Intent intent = new Intent(getApplicationContext(), UpdateProfile_3_changeInfo.class);
                    intent.putExtra("isFirstInstall", true);
                    startActivity(intent);
                    finish();
                }
            } else {
                SetError(null, verificationCodeResult.getVerificationCodeItem().getError());
            }
        }
        // Runs after a login, an error and a failed check. On login, finish() has already been
        // requested by this point.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Shows the server message as an information alert on success or as an error alert otherwise;
     * the loading view is hidden only when Check_2 returns true.
     */
    private void response_voroodie_1val_forgetPassword(GlobalResponseResult globalResponseResult) {
        Log.i("jsonObjec_forgetPasswor", new Gson().toJson(globalResponseResult));

        if (B_CheckApiError.Check_2(activity, new Gson().toJson(globalResponseResult))) {
            if (globalResponseResult.getGlobalResponse().getResult()) {
                SetMessage(globalResponseResult.getGlobalResponse().getMessage());
            } else {
                SetError(null, globalResponseResult.getGlobalResponse().getMessage());
            }
            B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
        }
    }

    /**
     * Wraps ResponseErrorListener.Error for this activity as a Volley error listener.
     */
    private Response.ErrorListener response_error_voroodie_4om() {
        return ResponseErrorListener.Error(activity);
    }

//---------------------------------------------------------------------------------------------------

    private void Chornometer() {
        // Shows the whole seconds left on each tick; for example, 59400 ms left gives 59400 / 1000
        // = 59.
        timerMin = new CountDownTimer(startTime, stepTimeSecond) {
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished / stepTimeSecond;
                TextView_chronometer.setText(String.valueOf(i));
            }

            // Sets the label to 0 and shows the resend link, the only place that makes it visible.
            public void onFinish() {
                TextView_chronometer.setText("0");
                TextView_chronometerText.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    //------------------------------------------------------------------------------------------alarm
    private void SetError(EditText editText, String Error) {
        // Focuses the given field, if any, before showing the alert; pass null for server errors
        // that belong to no field.
        if (editText != null)
            editText.requestFocus();
        B_AlertDialogManager.showSweatAlertMessage(this, getString(R.string.error), Error, getString(R.string.bashe));
    }

    private void SetMessage(String Message) {
        B_AlertDialogManager.showSweatAlertMessage(activity, "", Message, getString(R.string.bashe));
    }

    /**
     * Forwards the update flag to Home_App and finishes this screen so Back does not return to
     * code entry.
     */
    private void GotoNextPage() {
        Intent intent = new Intent(getApplicationContext(), Home_App.class);
        intent.putExtra("update", update);
        startActivity(intent);
        finish();
    }
}

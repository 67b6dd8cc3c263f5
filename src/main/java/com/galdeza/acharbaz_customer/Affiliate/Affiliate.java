/*
 * Runs the referral page. It shows the user's refer code and lets the user share an invitation
 * text, aimed either at customers or at service providers, through the system share chooser or
 * Telegram. It also lets the user ask the server to send the invitation by SMS to a typed phone
 * number. onClickBTN dispatches every button by view id. The email and Telegram shares build their
 * text from the static UserInformation fields and start an Intent. The SMS icons only open an
 * in-page panel and record the invite kind in typeShareSMS. Sending from that panel validates the
 * number, shows the loading view and calls Affiliate_ViewModel, and the result is shown in an
 * alert before the loading view is removed.
 */
package com.galdeza.acharbaz_customer.Affiliate;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.Credit.FragmentMain_TransactionRecords;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Affiliate_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;

public class Affiliate extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static, so it can be reached from outside this activity; each onCreate overwrites it with
     * that instance's drawer.
     */
    public static DrawerLayout drawer;
    GridView GridView_list_drawer;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;

    TextView TextView_code;
    AppCompatImageView AppCompatImageView_email;
    AppCompatImageView AppCompatImageView_telegram;
    AppCompatImageView AppCompatImageView_sms;
    AppCompatImageView AppCompatImageView_email_servicer;
    AppCompatImageView AppCompatImageView_telegram_servicer;
    AppCompatImageView AppCompatImageView_sms_servicer;
    LinearLayout LinearLayout_gotoTransactionRecords_btn;

    LinearLayout LinearLayout_loding;
    LinearLayout LinearLayout_mainView;

    LinearLayout LinearLayout_shareSms;
    TextView TextView_cancleShareSMS_btn;
    TextView TextView_sendShareSMS_btn;
    EditText EditText_phoneNumberForShareSMS;

    /**
     * Empty until an SMS icon is tapped, then "friend" or "expert". It is sent with the phone
     * number to the server and cleared again by closeShareSmspage.
     */
    String typeShareSMS = "";

    Affiliate_ViewModel viewModel = null;
    B_ToolBar customToolbar = new B_ToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_credit);

        // Must run before CreatToolBar below, because it assigns LinearLayout_mainView, which that
        // call receives.
        DefindeWidget();

        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer, getString(R.string.freeCreditPageTitle), LinearLayout_mainView, toggle);

    }


    private void DefindeWidget() {
        // The ViewModel is scoped to this activity, and CallWebServicesMVVM uses the instance
        // obtained here.
        viewModel = new ViewModelProvider(this).get(Affiliate_ViewModel.class);

        TextView_code = findViewById(R.id.TextView_code);
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        AppCompatImageView_email = findViewById(R.id.AppCompatImageView_email);
        AppCompatImageView_telegram = findViewById(R.id.AppCompatImageView_telegram);
        AppCompatImageView_sms = findViewById(R.id.AppCompatImageView_sms);
        AppCompatImageView_email_servicer = findViewById(R.id.AppCompatImageView_email_servicer);
        AppCompatImageView_telegram_servicer = findViewById(R.id.AppCompatImageView_telegram_servicer);
        AppCompatImageView_sms_servicer = findViewById(R.id.AppCompatImageView_sms_servicer);
        LinearLayout_gotoTransactionRecords_btn = findViewById(R.id.LinearLayout_gotoTransactionRecords_btn);

        //for share sms
        LinearLayout_shareSms = findViewById(R.id.LinearLayout_shareSms);
        TextView_cancleShareSMS_btn = findViewById(R.id.TextView_cancleShareSMS_btn);
        TextView_sendShareSMS_btn = findViewById(R.id.TextView_sendShareSMS_btn);
        EditText_phoneNumberForShareSMS = findViewById(R.id.EditText_phoneNumberForShareSMS);

        //show code
        TextView_code.setText(getString(R.string.yourCodeForGiftCredit) + " " + UserInformation.UserReferCode);

        //set intrack event for move to page
        InTrack.recordEvent(Events_InTerack.referral_pageview);
    }

    /**
     * Handles taps for the page's buttons by view id in two passes: the first builds the
     * invitation text, the second decides what to do. For the customer icons the text is name,
     * family, the customer invite string, then the customer link followed by the refer code. The
     * provider icons use the provider strings instead. Other ids leave textForSend empty, and none
     * of their branches read it.
     */
    public void onClickBTN(View view) {

        String textForSend = "";

        switch (view.getId()) {
            case R.id.AppCompatImageView_email:
            case R.id.AppCompatImageView_telegram:
            case R.id.AppCompatImageView_sms:
                textForSend = UserInformation.Name + " " + UserInformation.Family+ "\n"+getString(R.string.codeInvatationA4baz)+"\n"+ getString(R.string.linkCustomerInvatationA4baz) + UserInformation.UserReferCode;
                break;
            case R.id.AppCompatImageView_email_servicer:
            case R.id.AppCompatImageView_telegram_servicer:
            case R.id.AppCompatImageView_sms_servicer:
                textForSend = UserInformation.Name + " " + UserInformation.Family+"\n"+getString(R.string.codeInvatationA4baz_Servicer)+"\n"+ getString(R.string.linkServicerInvatationA4baz) + UserInformation.UserReferCode;
                break;

        }

        switch (view.getId()) {
            case R.id.AppCompatImageView_email:
            case R.id.AppCompatImageView_email_servicer:
                shareToOther(textForSend);
                break;
            case R.id.AppCompatImageView_telegram:
            case R.id.AppCompatImageView_telegram_servicer:
                shareToTelegram(textForSend);
                break;
            case R.id.AppCompatImageView_sms:
                // The SMS icons ignore textForSend; they only open the phone-number panel and
                // remember the invite kind.
                shareToSMSByWebService("friend");
                break;
            case R.id.AppCompatImageView_sms_servicer:
                shareToSMSByWebService("expert");
                break;
            case R.id.LinearLayout_gotoTransactionRecords_btn:
                startActivity(new Intent(getApplicationContext(), FragmentMain_TransactionRecords.class));
                break;

            case R.id.TextView_cancleShareSMS_btn://cancle share sms
                closeShareSmspage();

                break;
            case R.id.TextView_sendShareSMS_btn://send share sms
                // The trimmed number must be exactly 11 characters. Any other length, including an
                // empty field, shows an error alert and sends nothing.
                if (!EditText_phoneNumberForShareSMS.getText().toString().trim().equals("") && EditText_phoneNumberForShareSMS.getText().toString().trim().length() == 11) {
                    CallWebServicesMVVM("share_sms1");
                } else {
                    setMessage(getString(R.string.errorPhoneNumberForShareSms), getString(R.string.ERROR_TYPE));
                }
                break;
        }
    }

    /**
     * Resets the panel's state in one place: it clears the typed number, forgets the invite kind
     * and hides the panel.
     */
    private void closeShareSmspage() {
        EditText_phoneNumberForShareSMS.setText("");
        typeShareSMS = "";
        LinearLayout_shareSms.setVisibility(View.GONE);
    }

    private void shareToSMS(String text) {
        Log.i("click", "click on sms");

        // Open SMS app with text
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
        intent.putExtra("sms_body", text);
        startActivity(intent);
    }

    /**
     * Only opens the panel; the request itself is sent later from the panel's send button.
     */
    private void shareToSMSByWebService(String type) {
        typeShareSMS = type;
        LinearLayout_shareSms.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a fixed channel link on a new line after the text. When the Telegram app is installed,
     * the share Intent is pinned to its package so the chooser offers only that app; otherwise the
     * user gets an error alert instead.
     */
    private void shareToTelegram(String text) {
        // Check if Telegram is installed
        boolean isTelegramInstalled = isTelegramAvailable("org.telegram.messenger");
        String textForSend = text + "\n" + "https://t.me/a4baz";
        if (isTelegramInstalled) {
            // Create the Intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.setPackage("org.telegram.messenger");
            // Add the text to be shared
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, textForSend);
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        } else {
            Log.i("error_telegram", "Telegram not Installed");
            setError(getString(R.string.telegramIsNotInestull));
        }
    }

    /**
     * getPackageInfo throws when the package is not installed, so reaching the return means the
     * app is present. Any exception is treated as not installed.
     */
    private boolean isTelegramAvailable(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            Log.i("error_telegram", e.getMessage());
            return false;
        }
    }

    /**
     * Plain-text share through Android's chooser, which lists the apps that accept ACTION_SEND
     * with text/plain. A fixed subject is added for apps that use one, such as mail.
     */
    private void shareToOther(String sharingText) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "A4baz");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharingText);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.sendCodeViaShare)));
    }


    /**
     * Returns true without acting, so a selected navigation item is reported as handled but
     * nothing happens here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }


    @Override
    public void onBackPressed() {
        // Back first closes the SMS panel if it is open. This only hides the panel, so the typed
        // number and invite kind stay until closeShareSmspage runs. Otherwise back handling is
        // passed to GlobalValue.BackBotton with the drawer.
        if (LinearLayout_shareSms.getVisibility() == View.VISIBLE) {
            LinearLayout_shareSms.setVisibility(View.GONE);
        } else {
            GlobalValue.BackBotton(this, drawer);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The notification item is set up after inflation, because it works on the inflated menu.
        customToolbar.Custom_Item_Notification_Numbric(menu, getApplicationContext());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item is passed to the shared toolbar helper along with the drawer.
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }

    ////////////////////////send share sms request to web service///////////////////////////////
    private void CallWebServicesMVVM(String type) {
        // The loading view is shown before the request, and response_voroodie_1val_shareSMS
        // removes it when the result arrives.
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (type.equals("share_sms1")) {
            // Each send adds a new observer on the returned data, owned by this activity's
            // lifecycle.
            viewModel.sendSmsForAffiliate(EditText_phoneNumberForShareSMS.getText().toString().trim(), typeShareSMS).observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(GlobalResponseResult result_api) {
                    response_voroodie_1val_shareSMS(result_api);
                }
            });
        }
    }

    private void response_voroodie_1val_shareSMS(GlobalResponseResult result_api) {
        Log.i("jsonObjec_shareSms", new Gson().toJson(result_api));
        // The result is turned back into JSON for B_CheckApiError.Check_2, and the alerts below
        // are shown only when that check returns true.
        if (B_CheckApiError.Check_2(this, new Gson().toJson(result_api))) {
            if (result_api.getGlobalResponse().getResult()) {
                // The message reads the phone number before closeShareSmspage clears the field, so
                // the order of these two calls matters.
                setMessage(getString(R.string.successfullShareSms) + "\n" + EditText_phoneNumberForShareSMS.getText().toString().trim(), getString(R.string.SUCCESS_TYPE));
                closeShareSmspage();
            } else {
                // On a false result the server's own message is shown, and the panel stays open
                // with the number so the user can send again.
                setMessage(result_api.getGlobalResponse().getMessage(), getString(R.string.SUCCESS_TYPE));
            }
        }
        // Runs whatever the check or result was, so the loading view does not stay up after a
        // delivered response.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Shows the text in an alert titled with R.string.A and a single button labelled
     * R.string.bashe.
     */
    private void setMessage(String text, String type) {
        B_AlertDialogManager.showSweatAlertMessage(this, getString(R.string.A), text, getString(R.string.bashe));
    }

    /**
     * Same alert as setMessage, but titled with the error string.
     */
    private void setError(String text) {
        B_AlertDialogManager.showSweatAlertMessage(this, getString(R.string.error), text, getString(R.string.bashe));
    }


}

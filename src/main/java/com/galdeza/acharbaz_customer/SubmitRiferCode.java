/*
 * Sends the referrer code the user types to the server and reports the outcome. A submit click
 * trims and converts the field's text with GlobalValue.ConvertNumber_fa_To_en into riferCode,
 * refuses an empty result locally, and otherwise calls CallWebServicesMVVM. That method refreshes
 * UserInformation.IpToken, asks the view model for a LiveData, shows the loading overlay and
 * observes the reply. The reply handler passes the reply through B_CheckApiError.Check_2, shows
 * the server's message as a notice or as an error, and always removes the overlay. DefindeWidget
 * must run after setContentView and before the toolbar is built, because both later steps use the
 * views it finds.
 */
package com.galdeza.acharbaz_customer;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.SubmitRiferCode_ViewModel;
import com.google.gson.Gson;

/**
 * Screen for typing the code of the user who introduced this one and sending it to setreference1.
 */
public class SubmitRiferCode extends AppCompatActivity {

    /**
     * B_Loding swaps these two layouts: one is shown while a request is out and the other holds
     * the form.
     */
    LinearLayout LinearLayout_loding, LinearLayout_mainView;
    EditText EditText_riferCode;
    TextView TextView_submit_btn;
    Toolbar toolbar;
    /**
     * The same toolbar helper builds the bar in onCreate and handles its menu items in
     * onOptionsItemSelected.
     */
    B_ToolBar customToolbar = new B_ToolBar();

    /**
     * Obtained through ViewModelProvider in DefindeWidget, so it stays null until onCreate has
     * run.
     */
    SubmitRiferCode_ViewModel viewModel = null;
    /**
     * Written on each submit click and read by CallWebServicesMVVM, so the request always carries
     * the text cleaned on the last click.
     */
    String riferCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_rifer_code);
        // findViewById only finds views of the layout inflated just above, so calling this earlier
        // would leave every field null.
        DefindeWidget();

        // Runs after DefindeWidget so that toolbar and LinearLayout_mainView are already set.
        customToolbar.CreatToolBarWithoutDrawer(SubmitRiferCode.this, toolbar, "ثبت کد معرف", LinearLayout_mainView);
    }

    private void DefindeWidget() {
        viewModel = new ViewModelProvider(this).get(SubmitRiferCode_ViewModel.class);

        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        toolbar = findViewById(R.id.toolbar);
        EditText_riferCode = findViewById(R.id.EditText_riferCode);
        TextView_submit_btn = findViewById(R.id.TextView_submit_btn);
    }

    public void onClickBTN(View view) {
        // Only the submit button's id is handled, and any other view id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.TextView_submit_btn:
                // Trimming comes first, so input made only of spaces becomes "" and takes the
                // empty branch below.
                riferCode = GlobalValue.ConvertNumber_fa_To_en(EditText_riferCode.getText().toString().trim());
                if (riferCode.equals("")) {
                    SetError(EditText_riferCode, getString(R.string.error_empityFild));
                } else {
                    // The string picks the branch in CallWebServicesMVVM, and a name other than
                    // "setreference1" would send nothing.
                    CallWebServicesMVVM("setreference1");
                }
                break;
        }
    }

    /**
     * A null field means the error is not tied to an input, so focus is left alone.
     */
    private void SetError(EditText EditText_error, String message) {
        B_AlertDialogManager.showSweatAlertMessage(this, getString(R.string.error), message, getString(R.string.bashe));
        // The dialog is shown in every case, and focus moves only when a field is given.
        if (EditText_error != null) {
            EditText_error.requestFocus();
        }
    }

    private void SetMessage(String message) {
        // The empty title makes this a plain notice rather than an error.
        B_AlertDialogManager.showSweatAlertMessage(this, "", message, getString(R.string.bashe));
    }

//-------------------------------------------------------------------------web services

    private void CallWebServicesMVVM(String WitchApi) {
        // The token is refreshed before the request, since the headers are built from it.
        UserInformation.IpToken = B_GetApi_Token.Get(this);
        if (WitchApi.equals("setreference1")) {
            LiveData<GlobalResponseResult> liveData = viewModel.setRiferCode(riferCode);
            // Null means the headers could not be built, so nothing was sent.
            if (liveData == null)
                return;
            // The overlay goes up only after a non-null LiveData, so the early return above leaves
            // the form usable.
            B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
            // Bound to this activity as lifecycle owner, so results are delivered only while it is
            // started and the observer is dropped when it is destroyed.
            liveData.observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(GlobalResponseResult result) {
                    response_voroodie_1val_setRiferCode(result);
                }
            });
        }
    }

    private void response_voroodie_1val_setRiferCode(GlobalResponseResult result) {
        // Check_2 takes the reply as a JSON string, so the same serialization serves both the log
        // and the check.
        String jsonObjec = new Gson().toJson(result);
        Log.i("jsonObjec_setRiferCode", jsonObjec);
        if (B_CheckApiError.Check_2(this, jsonObjec)) {
            // A reply that passes the check but has no global response shows nothing, and only the
            // overlay is removed.
            if (result.getGlobalResponse() != null) {
                if (result.getGlobalResponse().getResult()) {
                    // On success the field is cleared and the server's message is shown as a
                    // notice.
                    EditText_riferCode.setText("");
                    SetMessage(result.getGlobalResponse().getMessage());
                } else {
                    // On a refusal the server's message is shown as an error and focus returns to
                    // the field for correction.
                    SetError(EditText_riferCode, result.getGlobalResponse().getMessage());
                }
            }
        }
        // Runs whether or not the check passed, so a failed call still unlocks the screen.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // All menu handling is left to the toolbar helper, and its result is returned as the
        // handled flag.
        return customToolbar.OnOptionsItemSelected(item, SubmitRiferCode.this, getApplicationContext(), null);
    }
}

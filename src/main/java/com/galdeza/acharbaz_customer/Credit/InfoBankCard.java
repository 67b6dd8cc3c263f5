/*
 * Activity that shows the user's bank card details (bank name, card number, shaba number) and lets
 * the user submit new ones. On creation it reads the getInfoAgain extra and binds its views.
 * Unless that flag is set, it fetches the stored card through Credit_ViewModel and fills the
 * fields when B_CheckApiError.Check_2 accepts the response. Tapping the submit button validates
 * the three fields in order and sends them through the same view model, and the server's reply is
 * shown in an alert dialog. Each request shows a loading layout via B_Loding, and each response
 * handler hides it again whether or not the check passed.
 */
package com.galdeza.acharbaz_customer.Credit;

import android.content.Intent;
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
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.BankCard;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.BankCardResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Credit_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;

public class InfoBankCard extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set from the launching intent before DefindeWidget runs. When true, the initial fetch of
     * stored card details is skipped and the fields start empty; it stays false when the extra is
     * absent.
     */
    boolean getInfoAgain = false;

    public DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    GridView GridView_list_drawer;

    Credit_ViewModel viewModel = null;
    B_ToolBar customToolbar = new B_ToolBar();


    LinearLayout LinearLayout_loding, LinearLayout_mainView;
    EditText EditText_banckName,EditText_creditCardNumber,EditText_shabaNumber;
    BankCard bankCard;
    TextView TextView_setEditInfoBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_payment_bank);

        // GetIntent must run before DefindeWidget, because DefindeWidget reads getInfoAgain to
        // decide whether to fetch.
        GetIntent();
        DefindeWidget();


        // The drawer is looked up only after DefindeWidget.
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this,toolbar,drawer,GridView_list_drawer,getString(R.string.creditCardInfoTitle),LinearLayout_mainView,toggle);
    }

    private void GetIntent() {
        Intent i = getIntent();
        if (i.hasExtra("getInfoAgain")) {
            getInfoAgain = i.getBooleanExtra("getInfoAgain", false);
        }
    }

    private void DefindeWidget() {
        // The view model is obtained first, since the fetch at the end of this method needs it.
        viewModel = new ViewModelProvider(this).get(Credit_ViewModel.class);

        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        TextView_setEditInfoBtn = findViewById(R.id.TextView_setEditInfoBtn);
        EditText_banckName = findViewById(R.id.EditText_banckName);
        EditText_creditCardNumber = findViewById(R.id.EditText_creditCardNumber);
        EditText_shabaNumber = findViewById(R.id.EditText_shabaNumber);


        if (!getInfoAgain) {
            CallWebServicesMVVM("get_bank_account1");
        }
    }


    /**
     * Acts only on TextView_setEditInfoBtn. The checks run in order and the first failing one
     * shows its message, so at most one error dialog appears per tap, and nothing is sent unless
     * every check passes.
     */
    public void onClickBTN(View view) {
        if (view.getId() == R.id.TextView_setEditInfoBtn) {

            if (EditText_banckName.getText().toString().trim().equals("")) {
                setMessage(getString(R.string.error), getString(R.string.empityBankNameFilde));

            } else if (EditText_creditCardNumber.getText().toString().trim().equals("")) {
                setMessage(getString(R.string.error), getString(R.string.empityCardNameFilde));

            } else if (EditText_creditCardNumber.getText().toString().trim().length() != 16 ) {
                setMessage(getString(R.string.error), getString(R.string.cardNumberIs16));

            } else if (EditText_shabaNumber.getText().toString().trim().equals("")) {
                setMessage(getString(R.string.error), getString(R.string.empityShabaFilde));

            } else if (EditText_shabaNumber.getText().toString().trim().length() != 24) {
                setMessage(getString(R.string.error), getString(R.string.shabaNumberIs16));

            } else if (EditText_shabaNumber.getText().toString().trim().substring(0,2).toLowerCase().equals("ir")) {
                setMessage(getString(R.string.error), getString(R.string.shabaNumberNotIR));

            } else {
                CallWebServicesMVVM("add_bank_account1");
            }
        }
    }


    private void CallWebServicesMVVM(String whatRequest) {

        // Stores the current token in the static UserInformation.IpToken before either request is
        // made.
        UserInformation.IpToken = B_GetApi_Token.Get(this);

        // The loading layout shown here is hidden only in the response handlers, so it stays
        // visible until the LiveData emits.
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);

        if (whatRequest.equals("get_bank_account1")) {

            // The observer is tied to this activity's lifecycle, so LiveData stops delivering
            // results to it once the activity is destroyed.
            viewModel.getBankCardInfo().observe(this, new Observer<BankCardResult>() {
                @Override
                public void onChanged(BankCardResult bankCardResult) {
                    response_voroodie_1vom_getBankCardInfo(bankCardResult);
                }
            });

        }else if(whatRequest.equals("add_bank_account1")){
            // Sends the same trimmed values that onClickBTN validated.
            viewModel.setBankCardInfo(EditText_banckName.getText().toString().trim(),EditText_creditCardNumber.getText().toString().trim(),EditText_shabaNumber.getText().toString().trim()).observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(GlobalResponseResult globalResponseResult) {
                    response_voroodie_1vom_setBankCardInfo(globalResponseResult);
                }
            });
        }
    }

    private void response_voroodie_1vom_getBankCardInfo(BankCardResult body) {
        Log.i("jsonObjec_getBankCard", new Gson().toJson(body));
        // Check_2 is given the response serialized back to JSON, and the fields are filled only
        // when it returns true; the loading layout is hidden either way.
        if (B_CheckApiError.Check_2(this, new Gson().toJson(body))) {
            bankCard = body.getBankCard();
            SetValue();
        }

        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }
    private void response_voroodie_1vom_setBankCardInfo(GlobalResponseResult body) {
        Log.i("jsonObjec_setBankCard", new Gson().toJson(body));
        if (B_CheckApiError.Check_2(this, new Gson().toJson(body))) {
            // Once the check passes, the server's result flag picks the dialog title: thank-you
            // when true, error when false, with the server's message as the body in both cases.
            if(body.getGlobalResponse().getResult()) {
                setMessage(getString(R.string.tankYou), body.getGlobalResponse().getMessage());
            }else{
                setMessage(getString(R.string.error), body.getGlobalResponse().getMessage());
            }
        }

        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Copies the loaded card into the three fields and records the bank-information page-view
     * event, which therefore fires only after a successful fetch.
     */
    private void SetValue() {

        EditText_banckName.setText(bankCard.getBank());
        EditText_creditCardNumber.setText(bankCard.getCard());
        EditText_shabaNumber.setText(bankCard.getShaba());

        InTrack.recordEvent(Events_InTerack.bank_information_pageview);

    }

    private void setMessage(String title, String message) {
        B_AlertDialogManager.showSweatAlertMessage(this, title, message, getString(R.string.bashe));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Returns true for any drawer item without acting on it.
        return true;
    }


    @Override
    public void onBackPressed() {
        // Back handling, including the open-drawer case, is passed to GlobalValue.BackBotton.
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
        // Menu item handling is passed to B_ToolBar together with the drawer.
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }


}

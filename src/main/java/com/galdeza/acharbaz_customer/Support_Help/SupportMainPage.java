/*
 * Builds the help and support home screen. One "faq1" request through Support_ViewModel returns a
 * SupportResult that fills two single-column lists, FAQ categories and training categories, plus a
 * count of new answers. Tapping a category opens Support_list with its id, its name and an action
 * of "faq" or "training"; a category whose number is "0" shows an error alert instead. Three
 * buttons lead to the message form, a phone call to the support number and MyAnswer. DefindeWidget
 * binds the views and starts the request before onCreate builds the toolbar.
 */
package com.galdeza.acharbaz_customer.Support_Help;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_faq_list_home;
import com.galdeza.acharbaz_customer.Adapters.Adapter_training_list_home;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.SupportResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Support_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;

public class SupportMainPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public DrawerLayout drawer;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;
    B_ToolBar customToolbar;
    LinearLayout LinearLayout_loding;
    LinearLayout LinearLayout_mainView;
    /**
     * Holds the new-answer count as text from the response; it stays "0" until a response passes
     * the check.
     */
    String answerNumber = "0";
    RecyclerView RecyclerView_faqList;
    RecyclerView RecyclerView_trainingList;
    GridLayoutManager gridLayoutManager_faqList;
    GridLayoutManager gridLayoutManager_trainingList;
    Adapter_faq_list_home adapter_faq_home;
    Adapter_training_list_home adapter_training_home;
    LinearLayout LinearLayout_submitPm_btn;
    LinearLayout LinearLayout_call_btn;
    LinearLayout LinearLayout_myAnswer_btn;
    Support_ViewModel viewModel = null;
    DataBase_UserInformation dataBase_userInformation;

    TextView TextView_answerNumber;

    public SupportMainPage() {
        customToolbar = new B_ToolBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        DefindeWidget();
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(SupportMainPage.this, toolbar, drawer, GridView_list_drawer, getString(R.string.helpAndSupport), LinearLayout_mainView, toggle);
    }

    private void DefindeWidget() {
        viewModel = new ViewModelProvider(this).get(Support_ViewModel.class);
        dataBase_userInformation = new DataBase_UserInformation(this);
        dataBase_userInformation.Select_All();
        // A page-view event is recorded each time onCreate runs, including when the activity is
        // recreated.
        InTrack.recordEvent(Events_InTerack.support_pageview);
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        LinearLayout_submitPm_btn = findViewById(R.id.LinearLayout_submitPm_btn);
        LinearLayout_call_btn = findViewById(R.id.LinearLayout_call_btn);
        LinearLayout_myAnswer_btn = findViewById(R.id.LinearLayout_myAnswer_btn);
        TextView_answerNumber = findViewById(R.id.TextView_answerNumber);
        RecyclerView_faqList = findViewById(R.id.RecyclerView_faqList);
        RecyclerView_trainingList = findViewById(R.id.RecyclerView_trainingList);
        // A span count of 1 puts one category per row, giving a plain vertical list in both
        // RecyclerViews.
        gridLayoutManager_faqList = new GridLayoutManager(SupportMainPage.this, 1);
        gridLayoutManager_trainingList = new GridLayoutManager(SupportMainPage.this, 1);
        // The request starts only after LinearLayout_loding and LinearLayout_mainView are bound,
        // since CallWebServicesMVVM hands them to B_Loding.
        CallWebServicesMVVM("faq1");
    }

    private void CallWebServicesMVVM(String method) {
        UserInformation.IpToken = B_GetApi_Token.Get(SupportMainPage.this);
        // SetLoding runs before the method is checked, but only "faq1" reaches a handler that
        // calls UnSetLoding, so any new method name needs its own handler that clears the loading
        // view.
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (method.equals("faq1")) {
            viewModel.getSupportFaq().observe(SupportMainPage.this, new Observer<SupportResult>() {
                @Override
                public void onChanged(SupportResult response) {
                    response_voroodie_1val_getSupportFaq(response);
                }
            });
        }
    }

    private void response_voroodie_1val_getSupportFaq(final SupportResult response) {
        Log.i("jsonObjec_supportFaq", new Gson().toJson(response));
        // The lists and the counter are built only when Check_2 accepts the response's JSON;
        // otherwise only the loading view is cleared.
        if (B_CheckApiError.Check_2(SupportMainPage.this, new Gson().toJson(response))) {
            answerNumber = response.getSupportItem().getAnswer();
            // Each click callback captures this response, so the tapped position indexes the same
            // faqlist the adapter was built from.
            adapter_faq_home = new Adapter_faq_list_home(SupportMainPage.this, response.getSupportItem().getFaqlist(), new Adapter_faq_list_home.ActionOnClick() {
                @Override
                public void onClickItem(int position) {
                    // getNumber is compared as a string: exactly "0" gets the noItemInFaq alert,
                    // and any other value, e.g. "5", opens Support_list.
                    if (!response.getSupportItem().getFaqlist().get(position).getNumber().equals("0")) {
                        Intent intent = new Intent(SupportMainPage.this, Support_list.class);
                        intent.putExtra("id", response.getSupportItem().getFaqlist().get(position).getId());
                        intent.putExtra("nameCat", response.getSupportItem().getFaqlist().get(position).getName());
                        // The training callback below sends "training" instead and reads from
                        // getTraininglist; otherwise the two callbacks match.
                        intent.putExtra("action", "faq");
                        startActivity(intent);
                    } else {
                        setError(getString(R.string.noItemInFaq));
                    }
                }
            });
            RecyclerView_faqList.setLayoutManager(gridLayoutManager_faqList);
            RecyclerView_faqList.setAdapter(adapter_faq_home);

            adapter_training_home = new Adapter_training_list_home(SupportMainPage.this, response.getSupportItem().getTraininglist(), new Adapter_training_list_home.ActionOnClick() {
                @Override
                public void onClickItem(int position) {
                    if (!response.getSupportItem().getTraininglist().get(position).getNumber().equals("0")) {
                        Intent intent = new Intent(SupportMainPage.this, Support_list.class);
                        intent.putExtra("id", response.getSupportItem().getTraininglist().get(position).getId());
                        intent.putExtra("nameCat", response.getSupportItem().getTraininglist().get(position).getName());
                        intent.putExtra("action", "training");
                        startActivity(intent);
                    } else {
                        // Training categories whose number is "0" reuse the noItemInFaq message
                        // from the FAQ list.
                        setError(getString(R.string.noItemInFaq));
                    }

                }
            });
            RecyclerView_trainingList.setLayoutManager(gridLayoutManager_trainingList);
            RecyclerView_trainingList.setAdapter(adapter_training_home);
            // With answerNumber "2", the label reads "2 " followed by the newAnser string.
            TextView_answerNumber.setText(answerNumber + " " + getString(R.string.newAnser));
        }
        // Runs whether or not the check passed, so a rejected response still clears the loading
        // view.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Wraps showSweatAlertMessage with the error title; here it is used only for categories whose
     * number is "0".
     */
    private void setError(String message) {
        B_AlertDialogManager.showSweatAlertMessage(SupportMainPage.this, getString(R.string.error), message, getString(R.string.bashe));
    }

    public void onClickBTN(View view) {
        // Dispatches by view id to the three action buttons; any other id does nothing.
        switch (view.getId()) {
            case R.id.LinearLayout_submitPm_btn: {
                startActivity(new Intent(getApplicationContext(), Support_SubmitPM.class));
                break;
            }
            case R.id.LinearLayout_call_btn: {
                // The number comes from the phoneNumber_forSupport string resource and is passed
                // to GlobalValue.CallPhone.
                GlobalValue.CallPhone(SupportMainPage.this, getString(R.string.phoneNumber_forSupport));
                break;
            }
            case R.id.LinearLayout_myAnswer_btn: {
                startActivity(new Intent(getApplicationContext(), MyAnswer.class));
                break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        GlobalValue.BackBotton(SupportMainPage.this, drawer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Runs after inflation, so the helper gets the inflated main menu.
        customToolbar.Custom_Item_Notification_Numbric(menu, getApplicationContext());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Accepts every drawer item without acting on it.
        return true;
    }
}

/*
 * Shows the FAQ or training entries of one category as a list and opens SupportFull for the entry
 * that is tapped. The category id, the action and the display name arrive as intent extras. They
 * are sent with the support view model's FAQ request and passed on again to each detail screen.
 * Two buttons let the user phone support or open Support_SubmitPM, which starts without a ticket
 * id and so works as a new-ticket form.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_faq_help_list;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.Faqlist;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Support_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Support_list extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    //==========Inisialize Widget
    Toolbar toolbar;
    GridView GridView_list_drawer;
    public static DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    LinearLayout LinearLayout_loding, LinearLayout_mainView;
    RecyclerView RecyclerView_list;
    Adapter_faq_help_list adapter_faq_list;

    //==========Value and Object
    String idCat = "-1", nameCat = "", action = "";
    /**
     * Replaced by the response's list; the click handler reads this field at click time, so
     * positions refer to the latest list.
     */
    ArrayList<Faqlist> arrayList_faq = new ArrayList<>();
    TextView TextView_call_btn, TextView_submitPM_btn;

    Support_ViewModel viewModel = null;
    B_ToolBar customToolbar = new B_ToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_list);

        // GetIntent runs first because the request that DefindeWidget starts sends idCat and
        // action.
        GetIntent();
        DefindeWidget();

        drawer = findViewById(R.id.drawer_layout);
        // A title is built only for the actions "faq" and "training"; any other action skips
        // CreatToolBar entirely.
        if (action.equals("faq"))
            customToolbar.CreatToolBar(Support_list.this, toolbar, drawer, GridView_list_drawer, getString(R.string.helpAndSupportList_faq) + ": " + nameCat, LinearLayout_mainView, toggle);
        else if (action.equals("training"))
            customToolbar.CreatToolBar(Support_list.this, toolbar, drawer, GridView_list_drawer, getString(R.string.helpAndSupportList_training) + ": " + nameCat, LinearLayout_mainView, toggle);
    }

    private void GetIntent() {
        Intent intent = getIntent();
        // Missing extras leave the defaults: idCat "-1", an empty action and an empty category
        // name.
        if (intent.hasExtra("id"))
            idCat = intent.getStringExtra("id");
        if (intent.hasExtra("action"))
            action = intent.getStringExtra("action");
        if (intent.hasExtra("nameCat"))
            nameCat = intent.getStringExtra("nameCat");
    }

    private void DefindeWidget() {
        viewModel = new ViewModelProvider(Support_list.this).get(Support_ViewModel.class);
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        RecyclerView_list = findViewById(R.id.RecyclerView_list);
        TextView_call_btn = findViewById(R.id.TextView_call_btn);
        TextView_submitPM_btn = findViewById(R.id.TextView_submitPM_btn);

        // The request starts as soon as the widgets are bound, and the loading layout covers the
        // main view until the response arrives.
        CallWebServicesMVVM("faqlist1");
    }

    public void onClickBTN(View v) {
        switch (v.getId()) {
            case R.id.TextView_call_btn:
                // The support phone number comes from a string resource.
                GlobalValue.CallPhone(Support_list.this, getString(R.string.phoneNumber_forSupport));
                break;

            case R.id.TextView_submitPM_btn:
                // No extras are passed, so Support_SubmitPM opens in new-ticket mode and loads its
                // departments.
                startActivity(new Intent(getApplicationContext(), Support_SubmitPM.class));
                break;
        }
    }

    private void CallWebServicesMVVM(String request) {
        // A fresh token is stored in the static UserInformation.IpToken before the request, and
        // the loading layout is shown.
        UserInformation.IpToken = B_GetApi_Token.Get(Support_list.this);
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);

        if (request.equals("faqlist1")) {
            // The observer is bound to this activity's lifecycle, and the request carries the
            // category id and the action from the intent.
            viewModel.getFaqList(idCat, action).observe(this, new Observer<FaqListResult>() {
                @Override
                public void onChanged(FaqListResult response) {
                    response_voroodie_1val_getFaqList(response);
                }
            });
        }
    }

    private void response_voroodie_1val_getFaqList(FaqListResult response) {
        Log.i("jsonObjec_faqList", new Gson().toJson(response));
        // Check_2 decides whether the list is shown; the loading layout is hidden either way.
        if (B_CheckApiError.Check_2(Support_list.this, new Gson().toJson(response))) {
            arrayList_faq = response.getArrayList_faq();

            // A new adapter is built for each successful response; the tapped position indexes
            // arrayList_faq to pick the id passed to SupportFull.
            adapter_faq_list = new Adapter_faq_help_list(Support_list.this, arrayList_faq, nameCat, new Adapter_faq_help_list.ActionOnClick() {
                @Override
                public void onClickItem(int position) {
                    Intent intent = new Intent(getApplicationContext(), SupportFull.class);
                    intent.putExtra("id", arrayList_faq.get(position).getId());
                    intent.putExtra("action", action);
                    intent.putExtra("nameCat", nameCat);
                    startActivity(intent);
                }
            });

            // The layout manager and the adapter are both set on every successful response.
            RecyclerView_list.setLayoutManager(new LinearLayoutManager(Support_list.this));
            RecyclerView_list.setAdapter(adapter_faq_list);
        }
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /////////////////////////////////
    @Override
    public void onBackPressed() {
        // Back handling is delegated to GlobalValue together with the drawer.
        GlobalValue.BackBotton(Support_list.this, drawer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu item handling is delegated to the shared toolbar helper.
        return customToolbar.OnOptionsItemSelected(item, Support_list.this, getApplicationContext(), drawer);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Navigation items are reported as handled without taking any action.
        return true;
    }
}

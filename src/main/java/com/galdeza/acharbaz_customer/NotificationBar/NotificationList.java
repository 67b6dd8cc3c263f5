/*
 * Lists the notifications already held in PublicArryListToNotification. When there is at least
 * one, it also records a page-view analytics event and asks the server to mark the notifications
 * read. onCreate creates the ViewModel and binds the views before SetValue runs, because the read
 * request goes through that ViewModel. The server's answer is observed as LiveData tied to this
 * activity, and a successful result makes the options menu rebuild. With an empty list, only the
 * no-item view is shown and no request is sent.
 */
package com.galdeza.acharbaz_customer.NotificationBar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_Notifications;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Notifications_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.galdeza.acharbaz_customer.Support_Help.MyAnswer;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;

public class NotificationList extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    /**
     * Static, and reassigned on each onCreate. It is passed to the toolbar helper and the
     * options-item handler.
     */
    public static DrawerLayout drawer;
    GridView GridView_list_drawer;
    ActionBarDrawerToggle toggle;
    LinearLayout LinearLayout_mainView, LinearLayout_loding;
    B_ToolBar customToolbar = new B_ToolBar();
    RecyclerView RecyclerView_notificationList;
    LinearLayout LinearLayout_noItem;
    Adapter_Notifications adapter_notification;
    /**
     * Set in DefindeWidget, and CallWebServicesMVVM dereferences it, so it must be created before
     * SetValue runs.
     */
    Notifications_ViewModel viewModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);

        DefindeWidget();
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer, getString(R.string.notifications), LinearLayout_mainView, toggle);
    }

    private void DefindeWidget() {
        // Scoped to this activity, so the same ViewModel instance survives configuration changes
        // such as rotation.
        viewModel = new ViewModelProvider(NotificationList.this).get(Notifications_ViewModel.class);
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        RecyclerView_notificationList = findViewById(R.id.RecyclerView_notificationList);
        LinearLayout_noItem = findViewById(R.id.LinearLayout_noItem);
        SetValue();
    }

    private void SetValue() {
        if (PublicArryListToNotification.arrayList_all_notificationBar.size() > 0) {
            // The shared static list itself is handed to the adapter, together with a click
            // callback that opens MyAnswer.
            adapter_notification = new Adapter_Notifications(this, PublicArryListToNotification.arrayList_all_notificationBar, new Adapter_Notifications.ActionOnClick() {
                @Override
                public void gotoSupportAnswerIntent(int supportId) {
                    Intent intent = new Intent(getApplicationContext(), MyAnswer.class);
                    startActivity(intent);
                }
            });
            RecyclerView_notificationList.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView_notificationList.setAdapter(adapter_notification);
            LinearLayout_noItem.setVisibility(View.GONE);

            //Event in page
            InTrack.recordEvent(Events_InTerack.notifications_pageview);
            // mark notifications as read
            CallWebServicesMVVM("isreadnotifications1");
        } else {
            LinearLayout_noItem.setVisibility(View.VISIBLE);
        }
    }

    private void CallWebServicesMVVM(String WebServiceCode) {
        // Stores the current token in UserInformation before the request is issued.
        UserInformation.IpToken = B_GetApi_Token.Get(this);

        // Only the read-marking code is handled; any other code does nothing.
        if (WebServiceCode.equals("isreadnotifications1")) {
            // Each call registers a new observer bound to this activity's lifecycle, so results
            // stop arriving once the activity is destroyed.
            viewModel.setIsReadNotifications().observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(GlobalResponseResult userInfoResult) {
                    response_voroodie_1val_notification(userInfoResult);
                }
            });
        }

    }

    private void response_voroodie_1val_notification(GlobalResponseResult userInfoResult) {
        //event: check server Response
        Log.i("jsonObjec_notification", new Gson().toJson(userInfoResult));
        // The response is serialized to JSON twice, once for the log and once for Check_2. The
        // success flag is read only when Check_2 returns true.
        if (B_CheckApiError.Check_2(this, new Gson().toJson(userInfoResult))) {
            // On a true result, invalidateOptionsMenu makes the system call onCreateOptionsMenu
            // again, which rebuilds the action bar menu.
            if (userInfoResult.getGlobalResponse().getResult())
                this.invalidateOptionsMenu();
        }
    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour, which finishes this screen and returns to whatever
        // launched it.
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // B_ToolBar handles the selected item and decides the returned value.
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Drawer item selections are accepted and no action is taken.
        return true;
    }
}

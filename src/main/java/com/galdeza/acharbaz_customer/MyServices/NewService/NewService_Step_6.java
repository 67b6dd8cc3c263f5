/*
 * Shows the estimated price passed in by the launching Intent, along with the user's current
 * credit, and offers a way into the credit top-up screen. onCreate reads the Intent extra before
 * binding the widgets, because binding copies the estimate into the banner. It then hands the
 * toolbar and drawer setup to B_ToolBar. Pressing back does not return to the previous step: it
 * starts Home_App in a fresh task.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.content.Intent;
import android.os.Bundle;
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

import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.Credit.IncreaseCredit;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;

public class NewService_Step_6 extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Toolbar toolbar;
    /**
     * Static, so each onCreate replaces it with that instance's drawer. It is assigned after
     * setContentView and is used by the toolbar helper and the options-item handler.
     */
    public static DrawerLayout drawer;
    GridView GridView_list_drawer;
    ActionBarDrawerToggle toggle;
    LinearLayout LinearLayout_mainView, LinearLayout_loding;
    TextView TextView_upPageFlag_title, TextView_upPageFlag_value, TextView_currentYourCredit, TextView_addCredit;
    B_ToolBar customToolbar = new B_ToolBar();
    /**
     * Stays empty when the Intent has no "estimate" extra, so the value banner then shows empty
     * text.
     */
    String estimate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_step_6);
        // Must run before DefinedWidget, which writes estimate into TextView_upPageFlag_value.
        GetIntent();
        DefinedWidget();
        drawer = findViewById(R.id.drawer_layout);
        // Comes last because the helper needs drawer and LinearLayout_mainView to be bound
        // already.
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer, getString(R.string.guessPrice), LinearLayout_mainView, toggle);
    }

    private void GetIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("estimate")) {
            estimate = intent.getStringExtra("estimate");
        }
    }

    private void DefinedWidget() {
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        TextView_upPageFlag_title = findViewById(R.id.TextView_upPageFlag_title);
        TextView_upPageFlag_value = findViewById(R.id.TextView_upPageFlag_value);
        TextView_currentYourCredit = findViewById(R.id.TextView_currentYourCredit);
        TextView_addCredit = findViewById(R.id.TextView_addCredit);
        TextView_upPageFlag_title.setText(getString(R.string.firsttakhminPrice));
        TextView_upPageFlag_value.setText(estimate);

        try {
            // Numeric credit is parsed to an int and rendered by GlobalValue.numberFormat, then
            // followed by a space and the price unit. For example, "150000" becomes the
            // formatter's output for 150000 plus the unit.
            TextView_currentYourCredit.setText(GlobalValue.numberFormat.format(Integer.parseInt(UserInformation.UserCredit)) + " " + getString(R.string.priceUnit));
        } catch (Exception e) {
            // Any failure in the line above, such as non-numeric text, a null credit or a value
            // beyond int range, falls back to the raw string with the unit appended.
            TextView_currentYourCredit.setText(UserInformation.UserCredit + " " + getString(R.string.priceUnit));
        }
    }

    /**
     * Dispatches on the clicked view's id. Only TextView_addCredit leads anywhere; every other id
     * is ignored.
     */
    public void onClickBTN(View v) {
        int id = v.getId();
        if (id == R.id.TextView_addCredit) {
            Intent intent = new Intent(getApplicationContext(), IncreaseCredit.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), Home_App.class);
        // CLEAR_TASK together with NEW_TASK empties the current task before Home_App starts, so
        // every earlier screen in it leaves the back stack. super.onBackPressed is not called, so
        // this activity leaves only through that task clear.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // B_ToolBar handles the menu and drawer items and decides the returned value.
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Drawer item selections are accepted and no action is taken.
        return true;
    }

}

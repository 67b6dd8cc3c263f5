/*
 * Shows a screen that confirms a credit top-up, with both amounts taken from a view link's query
 * string. onCreate reads the amounts first, then fills the texts from them, then builds the drawer
 * toolbar over the static drawer that back presses also use. Clicks open either the top-up screen
 * or the profile editor.
 */
package com.galdeza.acharbaz_customer.Credit;

import android.content.Intent;
import android.net.Uri;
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

import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.Profile.UpdateProfile;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/*
 * کلاسي جهت تاييد افزايش اعتبار
 * */
public class ConfirmAddCredit extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    GridView GridView_list_drawer;
    public static DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    LinearLayout LinearLayout_mainView;
    FloatingActionButton fab_curentCreadit;
    TextView TextView_upPageFlag_title, TextView_upPageFlag_value,
            TextView_confirmAddCreditText, TextView_updateProfile_btn, TextView_credit_fab;
    /**
     * Both stay "0" unless the activity was opened with a view action; after that they hold the
     * link's raw query values, which may be absent or not whole numbers.
     */
    String addCredit = "0", currentCredit = "0";
    B_ToolBar customToolbar = new B_ToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_add_credit);
        // Must run before DefinedWidget, because DefinedWidget reads addCredit and currentCredit
        // into the texts.
        GetIntent();
        DefinedWidget();
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this, toolbar, drawer,
                GridView_list_drawer, getString(R.string.confirmAddCredit), LinearLayout_mainView, toggle);
    }


    private void GetIntent() {
        Intent intent = getIntent();
        // Only view-action launches carry the amounts, and getQueryParameter returns null for a
        // missing key; for example, a link with credit=5000 but no currentcredit leaves
        // currentCredit null.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            addCredit = data.getQueryParameter("credit");
            currentCredit = data.getQueryParameter("currentcredit");
            Log.i("addCredit", addCredit + "__" + currentCredit);
        }
    }


    private void DefinedWidget() {
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        TextView_upPageFlag_title = findViewById(R.id.TextView_upPageFlag_title);
        TextView_upPageFlag_value = findViewById(R.id.TextView_upPageFlag_value);
        TextView_confirmAddCreditText = findViewById(R.id.TextView_confirmAddCreditText);
        TextView_updateProfile_btn = findViewById(R.id.TextView_updateProfile_btn);
        TextView_credit_fab = findViewById(R.id.TextView_credit_fab);
        fab_curentCreadit = findViewById(R.id.fab_curentCreadit);

        TextView_upPageFlag_title.setText(getString(R.string.currentCredit));
        TextView_upPageFlag_value.setText(GlobalValue.SetPrice(getApplicationContext(), currentCredit));

        // اعتبار فعلي ممکن است عدد معتبري نباشد
        String currentCreditText;
        // Integer.parseInt throws for text such as "5000.5" or for numbers past Integer.MAX_VALUE,
        // so the raw string is shown instead of a grouped number.
        try {
            currentCreditText = GlobalValue.numberFormat.format(Integer.parseInt(currentCredit));
        } catch (Exception e) {
            currentCreditText = currentCredit;
        }
        // Builds one sentence from three resource fragments. The added amount goes through
        // SetPrice, while the current amount uses the formatted or raw text chosen above, followed
        // by the currency unit.
        TextView_confirmAddCreditText.setText(getString(R.string.confirmAddCredit_text_1) + " " +
                GlobalValue.SetPrice(getApplicationContext(), addCredit) + " " +
                getString(R.string.confirmAddCredit_text_2) + " " + currentCreditText
                + " " + getString(R.string.priceUnit) + " " + getString(R.string.confirmAddCredit_text_3));
        // Uses the same fallback as above, but puts the unit on its own line under the amount for
        // the floating button label.
        try {
            TextView_credit_fab.setText(GlobalValue.numberFormat.format(Integer.parseInt(currentCredit))
                    + "\n" + getString(R.string.priceUnit));
        } catch (Exception e) {
            TextView_credit_fab.setText(currentCredit  + "\n" + getString(R.string.priceUnit));

        }

    }

    /**
     * Routes clicks by view id: the credit button opens IncreaseCredit and the profile text opens
     * UpdateProfile; any other id is ignored.
     */
    public void onClickBTN(View view) {
        switch (view.getId()) {
            case R.id.fab_curentCreadit:
                startActivity(new Intent(getApplicationContext(), IncreaseCredit.class));
                break;
            case R.id.TextView_updateProfile_btn:
                startActivity(new Intent(getApplicationContext(), UpdateProfile.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Hands off to the shared handler with the static drawer assigned in onCreate.
        GlobalValue.BackBotton(this, drawer);
    }

    @Override  //یک نمایشی از گزینه های نوار کنار
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }

    @Override  //کلیک روی هر یک از گزینه های نوار کنار
    public boolean onOptionsItemSelected(MenuItem item) {
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }

    @Override  //کلیک روی دکمه های داخل صفحمات
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Consumes every drawer item without acting on it.
        return true;
    }
}

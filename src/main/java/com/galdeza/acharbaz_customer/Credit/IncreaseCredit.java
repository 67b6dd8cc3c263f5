/*
 * Lets the user pick an amount to add to their credit and start an online payment for it. Preset
 * buttons write 20000, 30000, 50000 or 100000 into the amount field through setPrice, and the plus
 * and minus buttons step the current amount by 1000. getPrice reads the field back by removing the
 * formatting that setPrice adds. Submitting sends a non-zero amount to GlobalValue.PaymentOnline
 * and shows a dialog otherwise. The drawer and toolbar are set up through B_ToolBar, and the back
 * and menu handlers pass the drawer on.
 */
package com.galdeza.acharbaz_customer.Credit;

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

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;

import ir.intrack.android.sdk.InTrack;

public class IncreaseCredit extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Public and static, and assigned in onCreate only after DefindeWidget has run. onBackPressed
     * and onOptionsItemSelected both pass it on.
     */
    public static DrawerLayout drawer;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;
    LinearLayout LinearLayout_mainView,LinearLayout_hezar20,LinearLayout_hezar30,LinearLayout_hezar50,LinearLayout_hezar100;
    TextView TextView_credit_100, TextView_credit_20, TextView_credit_30, TextView_credit_50;
    TextView TextView_incrementCredit_btn;
    EditText EditText_credit_entered;
    AppCompatImageView AppCompatImageView_additionalNumber_btn,AppCompatImageView_removeNumber_btn;
    /**
     * Holds the amount string most recently read by getPrice on submit, which is what
     * PaymentOnline receives.
     */
    String credit ="0";
    DataBase_UserInformation dataBase_userInformation;

    B_ToolBar customToolbar = new B_ToolBar();
    /**
     * The step for the plus and minus buttons. One press changes the amount by 1000.
     */
    int counterNumberForEdit =1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_credit);
        DefindeWidget();
        drawer = findViewById(R.id.drawer_layout);
        // The drawer must be found first, because CreatToolBar receives it along with the title
        // string and the other toolbar fields.
        customToolbar.CreatToolBar(this,
                toolbar,
                drawer,
                GridView_list_drawer,
                getString(R.string.add_Credit),
                LinearLayout_mainView,
                toggle);

    }

    private void DefindeWidget() {

        dataBase_userInformation=new DataBase_UserInformation(this);
        dataBase_userInformation.Select_All();


        LinearLayout_hezar20 = findViewById(R.id.LinearLayout_hezar20);
        LinearLayout_hezar30 = findViewById(R.id.LinearLayout_hezar30);
        LinearLayout_hezar50 = findViewById(R.id.LinearLayout_hezar50);
        LinearLayout_hezar100 = findViewById(R.id.LinearLayout_hezar100);


        TextView_credit_20 = findViewById(R.id.TextView_credit_20);
        TextView_credit_30 = findViewById(R.id.TextView_credit_30);
        TextView_credit_50 = findViewById(R.id.TextView_credit_50);
        TextView_credit_100 = findViewById(R.id.TextView_credit_100);

        TextView_incrementCredit_btn = findViewById(R.id.TextView_incrementCredit_btn);

        EditText_credit_entered= findViewById(R.id.EditText_credit_entered);

        AppCompatImageView_additionalNumber_btn=findViewById(R.id.AppCompatImageView_additionalNumber_btn);
        AppCompatImageView_removeNumber_btn=findViewById(R.id.AppCompatImageView_removeNumber_btn);

        // set Price to each price option button
        TextView_credit_20.setText(GlobalValue.SetPrice(getApplicationContext(),getString(R.string.hezar20_unit)));
        // Each preset label shows its amount string from resources, formatted by
        // GlobalValue.SetPrice.
        TextView_credit_30.setText(GlobalValue.SetPrice(getApplicationContext(),getString(R.string.hezar30_unit)));
        TextView_credit_50.setText(GlobalValue.SetPrice(getApplicationContext(),getString(R.string.hezar50_unit)));
        TextView_credit_100.setText(GlobalValue.SetPrice(getApplicationContext(),getString(R.string.hezar100_unit)));

        // Start add Record in InTerack
        InTrack.recordEvent(Events_InTerack.increase_credit_pageview);


    }

    /**
     * Dispatches on the clicked view's id. For example, tapping the 20000 preset calls
     * setPrice(20000), which fills the field. The plus and minus ids adjust whatever amount the
     * field currently holds.
     */
    public void onClickBTN(View view) {
        switch (view.getId()){

            case R.id.LinearLayout_hezar20 :
                setPrice(20000);
                break;
            case R.id.LinearLayout_hezar30 :
                setPrice(30000);
                break;
            case R.id.LinearLayout_hezar50 :
                setPrice(50000);
                break;
            case R.id.LinearLayout_hezar100 :
                setPrice(100000);
                break;
            case R.id.AppCompatImageView_additionalNumber_btn :
                CounterUpNumber();
                break;
            case R.id.AppCompatImageView_removeNumber_btn :
                CounterDowNumber();
                break;


            case R.id.TextView_incrementCredit_btn :

                // getPrice gives "0" for an empty field or a value that parses to zero, and "" for
                // text that does not parse; both block the payment with a message. Any other
                // amount goes to PaymentOnline as the credit.
                credit = getPrice();
                if (credit.equals("0") || credit.equals("")) {
                    // Shows the no-price message and starts no payment.
                    B_AlertDialogManager.showSweatAlertMessage(IncreaseCredit.this, "", getString(R.string.noPriceForAddCredit),getString(R.string.bashe));
                } else
                    GlobalValue.PaymentOnline(IncreaseCredit.this, "", "0", credit);

                break;


        }
    }
    /**
     * Formats the amount with GlobalValue.numberFormat. If that throws, the plain digits are
     * written instead, so 20000 becomes "20000". getPrice strips separators, so either form reads
     * back as the same number.
     */
    private void setPrice(int price_btn) {
        try{
            EditText_credit_entered.setText(GlobalValue.numberFormat.format(price_btn).toString());
        }catch (Exception e){
            Log.e("Error_setPrice",e.getMessage());
            EditText_credit_entered.setText(String.valueOf(price_btn));
        }
    }
    /**
     * Reverses setPrice's formatting by dropping commas, the Arabic thousands separator U+066C,
     * spaces and the price unit text, then parsing. So "20,000" gives "20000" and "0500" gives
     * "500". An empty field gives "0". If parsing fails "" is returned, for example when the
     * field held only separators, spaces or the unit, or a decimal amount.
     */
    private String getPrice() {

        String price="0";
        if (!(EditText_credit_entered.getText().toString().trim().length()>0))
            return price;

        try {
            price = EditText_credit_entered.getText().toString().trim().replace(",", "");
            price = price.replace("\u066c", "");
            price = price.replace(" ", "");
            price = price.replace(getString(R.string.priceUnit), "");
             // Round-tripping through Integer normalizes the digits, so "0500" becomes "500". Text
             // beyond int range such as "3000000000" throws and yields "".
             price = String.valueOf(Integer.parseInt(price));
        }catch (Exception e){
            Log.e("Error_setPrice",e.getMessage());
            price = "";
        }
        return price;

    }


    /**
     * An empty field reads as "0", so the first press gives 1000. For example, 20000 becomes
     * 21000.
     */
    private void CounterUpNumber() {
        String price = getPrice();
        // Empty means the text did not parse, so the field is left unchanged.
        if (price.equals(""))
            return;

        try {
            int counter = Integer.parseInt(price) + counterNumberForEdit;
            setPrice(counter);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void CounterDowNumber() {
        String price = getPrice();
        // Text that does not parse, or an amount already at 0, leaves the field as it is.
        if (price.equals("") || price.equals("0"))
            return;

        try {
            // Clamps at zero, so 500 becomes 0 instead of going negative, while 21000 becomes
            // 20000.
            if (Integer.parseInt(price) < counterNumberForEdit) {
                setPrice(0);
            } else {
                int counter = Integer.parseInt(price) - counterNumberForEdit;
                setPrice(counter);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling goes through GlobalValue.BackBotton together with the drawer.
        GlobalValue.BackBotton(this,drawer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);

        // Returning true makes the inflated menu appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // All menu item handling goes to B_ToolBar, which receives the activity, the application
        // context and the drawer.
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Returns true without any action, so the tapped navigation item is shown as selected.
        return true;
    }
}

/*
 * Shows the customer's profile summary: name, city, service counts, score, total spending, a pie
 * chart of services and a horizontal list of favorite service providers. DefindeWidget binds the
 * views and starts a chain of two requests through Profile_ViewModel. The customer-info response
 * fills the text fields and the chart, records an analytics page view, and then requests the
 * favorites list. The favorites response fills the RecyclerView and only then hides the loading
 * view. Button taps open related screens, and toolbar, drawer and back handling go through
 * B_ToolBar and GlobalValue.
 */
package com.galdeza.acharbaz_customer.Profile;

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

import com.galdeza.acharbaz_customer.Adapters.Adapter_FavoriteServiceMan_in_MainProfile;
import com.galdeza.acharbaz_customer.B_Functions.B_CircleChart;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.Company_Panel.CompanyPanel;
import com.galdeza.acharbaz_customer.Credit.FragmentMain_TransactionRecords;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Profile.CustomerInfoResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Profile.ServiceList;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Profile_ViewModel;
import com.galdeza.acharbaz_customer.MyServices.MainPageMyServices;
import com.galdeza.acharbaz_customer.R;
import com.galdeza.acharbaz_customer.ServiceMan.ProfileServiceMan;
import com.galdeza.acharbaz_customer.Support_Help.Support_SubmitPM;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;
import java.util.List;

public class Profile extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawer;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;

    LinearLayout LinearLayout_loding, LinearLayout_mainView;

    CircleImageView CircleImageView_profileImage;
    TextView TextView_name, TextView_city;
    TextView TextView_allService, TextView_score, TextView_currentService;
    TextView TextView_majmuePrice;
    PieChart PieChart_piechart_1;
    RecyclerView RecyclerView_favoritServiceManList_;
    //--
    List<ServiceList> arrayList_serviceList = new ArrayList<>();
    /**
     * Backs the favorites adapter. The click callback indexes into whichever list this field holds
     * at tap time.
     */
    List<FavoriteServiceManItem> arrayList_favoritServiceMan = new ArrayList<>();
    //--
    LinearLayout LinearLayout_changePassword_btn, LinearLayout_gotoTransactionRecords_btn, LinearLayout_gotoMyService_btn,
            LinearLayout_gotoSuport_btn;

    TextView textView_completeProfile_btn, TextView_myCompany_btn, TextView_noFavoriteServiceManMessage;

    Adapter_FavoriteServiceMan_in_MainProfile adapter_favoriteServiceMan;
    B_ToolBar customToolbar = new B_ToolBar();

    Profile_ViewModel viewModel = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_profile);

        DefindeWidget();

        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer,
                getString(R.string.myProfil), LinearLayout_mainView, toggle);

    }


    private void DefindeWidget() {

        // Scoped to this activity, so Profile_ViewModel survives configuration changes.
        viewModel = new ViewModelProvider(Profile.this).get(Profile_ViewModel.class);

        // Horizontal and not reversed, so favorite providers scroll sideways in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);

        //-
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        //-
        CircleImageView_profileImage = findViewById(R.id.CircleImageView_profileImage);
        TextView_name = findViewById(R.id.TextView_name);
        TextView_city = findViewById(R.id.TextView_city);
        //-
        TextView_allService = findViewById(R.id.TextView_allService);
        TextView_score = findViewById(R.id.TextView_score);
        TextView_currentService = findViewById(R.id.TextView_currentService);
        //-
        textView_completeProfile_btn = findViewById(R.id.textView_completeProfile_btn);
        TextView_majmuePrice = findViewById(R.id.TextView_majmuePrice);
        //-
        LinearLayout_changePassword_btn = findViewById(R.id.LinearLayout_changePassword_btn);
        LinearLayout_gotoTransactionRecords_btn = findViewById(R.id.LinearLayout_gotoTransactionRecords_btn);
        LinearLayout_gotoMyService_btn = findViewById(R.id.LinearLayout_gotoMyService_btn);
        LinearLayout_gotoSuport_btn = findViewById(R.id.LinearLayout_gotoSuport_btn);
        //-
        TextView_noFavoriteServiceManMessage = findViewById(R.id.TextView_noFavoriteServiceManMessage);

        RecyclerView_favoritServiceManList_ = findViewById(R.id.RecyclerView_favoritServiceManList_);
        RecyclerView_favoritServiceManList_.setLayoutManager(layoutManager);

        TextView_myCompany_btn = findViewById(R.id.TextView_myCompany_btn);

        PieChart_piechart_1 = findViewById(R.id.PieChart_piechart_1);


        //-Call WebSerView
        CallWebServicesMVVM("customerinfo1");

        // Runs right after the request starts without waiting for it, since the avatar comes from
        // UserInformation rather than from the response.
        SetAvatar();


    }


    /**
     * Each case opens one screen and leaves this one on the back stack, so Back returns here.
     */
    public void onClickBTN(View view) {
        switch (view.getId()) {

            case R.id.LinearLayout_changePassword_btn:
                startActivity(new Intent(getApplicationContext(), ChangePassword.class));
                break;

            case R.id.LinearLayout_gotoTransactionRecords_btn:

                startActivity(new Intent(getApplicationContext(), FragmentMain_TransactionRecords.class));
                break;

            case R.id.LinearLayout_gotoMyService_btn:

                startActivity(new Intent(getApplicationContext(), MainPageMyServices.class));
                break;


            case R.id.LinearLayout_gotoSuport_btn:

                startActivity(new Intent(getApplicationContext(), Support_SubmitPM.class));
                break;


            case R.id.textView_completeProfile_btn:

                startActivity(new Intent(getApplicationContext(), UpdateProfile.class));
                break;

            // Opens CompanyPanel; the log line only marks that the tap arrived.
            case R.id.TextView_myCompany_btn:
                Log.i("clickOnCompany","true");
                /*go to comapny panel*/
                startActivity(new Intent(getApplicationContext(), CompanyPanel.class));

                break;

        }
    }

    /**
     * Both request names follow one pattern: refresh the static token, show the loading view, then
     * subscribe to the matching LiveData with this activity as lifecycle owner.
     */
    private void CallWebServicesMVVM(String WitchApi) {
        UserInformation.IpToken = B_GetApi_Token.Get(this);
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (WitchApi.equals("customerinfo1")) {

            viewModel.getCustomerInfo().observe(Profile.this, new Observer<CustomerInfoResult>() {
                @Override
                public void onChanged(@androidx.annotation.Nullable CustomerInfoResult response) {
                    response_voroodie_1vom_customerInfo(response);
                }
            });
        } else if (WitchApi.equals("favouriteservicemen1")) {
            viewModel.getFavoriteServiceManList().observe(Profile.this, new Observer<FavoriteServiceManResult>() {
                @Override
                public void onChanged(@androidx.annotation.Nullable FavoriteServiceManResult response) {
                    response_voroodie_1vom_servicemanFavoritList(response);
                }
            });
        }

    }


    private void response_voroodie_1vom_customerInfo(CustomerInfoResult response) {
        Log.i("jsonObjec_customerInfo", new Gson().toJson(response));
        if (B_CheckApiError.Check_2(this, new Gson().toJson(response))) {

            //- TextView
            TextView_name.setText(UserInformation.Name + " " + UserInformation.Family);
            TextView_city.setText(response.getCustomerInfo().getCity());
            //-
            TextView_allService.setText(response.getCustomerInfo().getTickets());
            TextView_score.setText(response.getCustomerInfo().getScore());
            TextView_currentService.setText(response.getCustomerInfo().getCurrentjobs());
            // The amount must be a plain integer string for Long.parseLong, which otherwise throws
            // NumberFormatException. For example, "250000" becomes 250000L, is formatted by
            // GlobalValue.numberFormat, and gets the price unit appended after a space.
            TextView_majmuePrice.setText(GlobalValue.numberFormat.format(Long.parseLong(response.getCustomerInfo().getAmountCost())) + " " + getString(R.string.priceUnit));

            arrayList_serviceList = response.getCustomerInfo().getServiceList();

        }

        // Built even when the check fails, in which case it uses whatever list the field already
        // holds, which is empty at first.
        new B_CircleChart(this, PieChart_piechart_1, arrayList_serviceList);

        // Records the profile page-view event with the InTrack SDK once per customer-info
        // response.
        InTrack.recordEvent(Events_InTerack.profile_pageview);


        /*next Api*/
        CallWebServicesMVVM("favouriteservicemen1");
    }


    private void response_voroodie_1vom_servicemanFavoritList(FavoriteServiceManResult response) {
        Log.i("jsonObjec_servicemanFav", new Gson().toJson(response));
        if (B_CheckApiError.Check_2(this, new Gson().toJson(response))) {
            // Replaces the field so the click callback below reads the same list the adapter
            // shows.
            arrayList_favoritServiceMan = response.getArrayList_favoriteServiceMan();

            //- fill
            adapter_favoriteServiceMan = new Adapter_FavoriteServiceMan_in_MainProfile(this, arrayList_favoritServiceMan,
                    new Adapter_FavoriteServiceMan_in_MainProfile.ActionOnClick() {
                        @Override
                        public void onClickItem(int position) {
                            // position is the tapped item's index in arrayList_favoritServiceMan,
                            // and its code is passed to ProfileServiceMan under the "idServiceMan"
                            // extra.
                            Log.i("idServiceMan" , arrayList_favoritServiceMan.get(position).getCode());
                            Intent intent = new Intent(getApplicationContext() , ProfileServiceMan.class);
                            intent.putExtra("idServiceMan" , arrayList_favoritServiceMan.get(position).getCode());
                            startActivity(intent);
                        }

                    });
            // A new adapter is set on each successful response rather than updating an existing
            // one.
            RecyclerView_favoritServiceManList_.setAdapter(adapter_favoriteServiceMan);

        }
        // The only place the loading view is hidden after onCreate, and it runs whether or not the
        // favorites check passed.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    private void SetAvatar() {
        // Skips loading when Avatar is empty or the literal text "null". Avatar itself must be
        // non-null, because equals is called on it.
        if (!UserInformation.Avatar.equals("") && !UserInformation.Avatar.equals("null")) {
            /*set image*/
            new B_Set_ImageView(CircleImageView_profileImage, UserInformation.Avatar, getApplicationContext(), true);
        }
    }


    @Override
    public void onBackPressed() {
        GlobalValue.BackBotton(this, drawer);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the main; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        //--notification / Notifications
        customToolbar.Custom_Item_Notification_Numbric(menu, this.getApplicationContext());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handling of toolbar items, and the returned flag, come entirely from B_ToolBar.
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Drawer item taps are consumed without any action here.
        return true;
    }


}

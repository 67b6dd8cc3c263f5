/*
 * Runs the customer home screen. On creation it sends two requests through the view model: the
 * home data and the notifications. The home handler fills the credit, banner, offers, top
 * services, current service and lottery sections, stores the happy-call data, then requests the
 * categories. The category handler builds the category grid and may open the happy-call form.
 * Clicks on offers, top services, categories and search results store the chosen category and
 * subcategory in the static lists of PublicArryListToNewService, then start city selection with
 * "pageName" and "catId" extras. The back key closes open panels in a fixed order before it asks
 * to exit.
 */
package com.galdeza.acharbaz_customer.Home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_Category_home;
import com.galdeza.acharbaz_customer.Adapters.Adapter_Search_home;
import com.galdeza.acharbaz_customer.Adapters.Adapter_SpecialOffer_home_model;
import com.galdeza.acharbaz_customer.Adapters.Adapter_TopService_home;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_Alert_TopPage;
import com.galdeza.acharbaz_customer.B_Functions.B_DesableActivity;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_SetImage;
import com.galdeza.acharbaz_customer.B_Functions.B_SharedPreferences;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.Credit.IncreaseCredit;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.FCM.GetFirebaseIDToken;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.AdvertisementBanner;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Happycall;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Home;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Lottery;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.OffersItems;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.TopServiceItems;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Notification.NotificationBarResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SearchHome.SearchHome;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SearchHome.SearchHomeResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.SubCat.SubCategory;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Dhcc;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Home_ViewModel;
import com.galdeza.acharbaz_customer.MyServices.MainPageMyServices;
import com.galdeza.acharbaz_customer.MyServices.NewService.HappyCallForm;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_0_selectCity;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.galdeza.acharbaz_customer.NotificationBar.PublicArryListToNotification;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Home activity that owns the view model, the widget references and the state shared by the
 * response handlers and click callbacks. It is also registered as the navigation item listener.
 */
public class Home_App extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Opened in DefindeWidget, read again in onResume, and replaced with a new instance when a
     * home response arrives so that the credit and score can be written.
     */
    DataBase_UserInformation dataBase_userInformation;
    /**
     * Set from the optional "update" intent extra. When it is true, an update dialog is shown once
     * in GetIntent.
     */
    boolean update = false;
    /**
     * Set by each back press that gets past the panel checks, and cleared 2000 ms later. It makes
     * the exit dialog open only on a second press within that window.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Fetched in onCreate before DefindeWidget runs, because DefindeWidget sends the first
     * requests through it.
     */
    Home_ViewModel home_viewModel = null;
    LinearLayout LinearLayout_specialOffer, LinearLayout_loding, LinearLayout_mainView, LinearLayout_currentService, LinearLayout_baner, LinearLayout_lottery;
    AppCompatImageView AppCompatImageView_lottery, AppCompatImageView_imageRegisterCat, AppCompatImageView_closeSearch, AppCompatImageView_baner;
    TextView TextView_titleSpecialOffer, TextView_nameLottery, TextView_lottery, TextView_credit, TextView_registerTime, TextView_registerStatus, TextView_registerCat, TextView_registerSubCat, TextView_myService_btn, TextView_titleMoreRequestService;
    /**
     * Title of the special-offers section from the last home response. When it is null or empty,
     * the title view is hidden.
     */
    String titleOffer = "";
    /**
     * Points to the offers list of the last home response. Adapter click positions index into this
     * field, so it must match the list the adapter was built with.
     */
    ArrayList<OffersItems> arrayList_specialOffer = new ArrayList<>();
    Adapter_SpecialOffer_home_model adapter_specialOffer_home;
    RelativeLayout RelativeLayout_fabItem;
    LinearLayout LinearLayout_moreRequestService;
    /**
     * Title of the top-services section from the last home response. It is hidden when null or
     * empty, like the offers title.
     */
    String titleMoreRequestService = "";
    /**
     * Points to the top-services list of the last home response. SelectCategory_topService and the
     * scroll timer index and size against it.
     */
    ArrayList<TopServiceItems> arrayList_topService = new ArrayList<>();
    Adapter_TopService_home adapter_moreRequesService;
    RecyclerView RecyclerView_moreRequestServiceList, RecyclerView_searchResultList;
    RecyclerView RecyclerView_catList, RecyclerView_offerList;
    Toolbar toolbar;
    Adapter_Category_home adapter_cateGory;
    /**
     * Public static, so it can be reached outside this instance. It is assigned in onCreate and
     * used by the toolbar setup, the menu handler and onBackPressed.
     */
    public static DrawerLayout drawer;
    GridView GridView_list_drawer;
    ActionBarDrawerToggle toggle;
    TopServiceItems topServiceItems;
    Lottery lottery;
    AdvertisementBanner banerAdvertise;
    FloatingActionButton fab_newService_btn, fab_curentCreadit, fab_addCreadit_btn;
    Adapter_Search_home adapter_searchHome = null;
    /**
     * Current search results. StopSearch and every new search clear it; a search response replaces
     * it with the response's list.
     */
    ArrayList<SearchHome> arrayList_searchHome = new ArrayList<>();
    Handler handlerSearch;
    /**
     * Happy-call data from the last home response, kept static. The category handler reads it to
     * decide whether to open HappyCallForm.
     */
    public static Happycall happyCall_serviceMan;
    SmoothProgressBar SmoothProgressBar_linerLoding;
    /**
     * Text sent as the search query. It becomes empty when the box is emptied or holds the literal
     * text "null".
     */
    String textSearch = "";
    /**
     * True after StopSearch, false again when a query of two or more characters starts. While it
     * is true, a late search response does not rebuild the results list.
     */
    boolean isSearchStop = false;
    EditText EditText_inputSearch;
    LinearLayout LinearLayout_searchBox, LinearLayout_showResultSearch;
    TextView TextView_noFindResult;
    /**
     * Builds the toolbar and drawer, draws the notification badge in the options menu, and handles
     * menu clicks.
     */
    B_ToolBar customToolbar = new B_ToolBar();
    GetFirebaseIDToken getFirebaseIDToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Must come before DefindeWidget, which calls CallWebServicesMVVM and so needs the view
        // model.
        home_viewModel = new ViewModelProvider(this).get(Home_ViewModel.class);

        // Runs before the widgets exist. It only reads the intent and may show the update dialog.
        GetIntent();
        DefindeWidget();

        // The drawer is looked up here, after the widgets, because CreatToolBar on the next line
        // needs it, and onBackPressed needs it too.
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer, "", LinearLayout_mainView, toggle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the shared preferences on every return to the screen, before anything reads
        // GlobalValue.preferences.
        GlobalValue.setPreferences(getApplicationContext());
        // If the floating-button panel was left open, for example when one of its buttons started
        // another page, it is closed and the main view's controls are enabled again.
        if (RelativeLayout_fabItem.getVisibility() == View.VISIBLE) {
            RelativeLayout_fabItem.setVisibility(View.GONE);
            B_DesableActivity.DisableEnableControls(true, LinearLayout_mainView);
        }
        // Reads the user-information table again, so values changed on other screens are picked up
        // on return.
        dataBase_userInformation.Select_All();
    }

    /**
     * Binds every widget, sets up the search box and sends the first two requests. Because it
     * sends requests, it must run after the view model is created.
     */
    private void DefindeWidget() {
        dataBase_userInformation = new DataBase_UserInformation(Home_App.this);
        dataBase_userInformation.Select_All();
        // Stores the first-install flag as true. commit() writes it synchronously before the
        // method continues.
        GlobalValue.preferences.edit().putBoolean(B_SharedPreferences.perferance_label_isFirstInstall, true).commit();
        getFirebaseIDToken = new GetFirebaseIDToken(this);

        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        LinearLayout_currentService = findViewById(R.id.LinearLayout_currentService);
        LinearLayout_lottery = findViewById(R.id.LinearLayout_lottery);
        AppCompatImageView_lottery = findViewById(R.id.AppCompatImageView_lottery);
        AppCompatImageView_imageRegisterCat = findViewById(R.id.AppCompatImageView_imageRegisterCat);
        TextView_credit = findViewById(R.id.TextView_credit);
        TextView_registerTime = findViewById(R.id.TextView_registerTime);
        TextView_registerStatus = findViewById(R.id.TextView_registerStatus);
        TextView_registerCat = findViewById(R.id.TextView_registerCat);
        TextView_registerSubCat = findViewById(R.id.TextView_registerSubCat);
        TextView_myService_btn = findViewById(R.id.TextView_myService_btn);
        TextView_lottery = findViewById(R.id.TextView_lottery);
        TextView_nameLottery = findViewById(R.id.TextView_nameLottery);
        fab_curentCreadit = findViewById(R.id.fab_curentCreadit);
        fab_newService_btn = findViewById(R.id.fab_newService_btn);
        fab_addCreadit_btn = findViewById(R.id.fab_addCreadit_btn);
        RelativeLayout_fabItem = findViewById(R.id.RelativeLayout_fabItem);
        RecyclerView_catList = findViewById(R.id.RecyclerView_catList);
        LinearLayout_baner = findViewById(R.id.LinearLayout_baner);
        AppCompatImageView_baner = findViewById(R.id.AppCompatImageView_baner);
        LinearLayout_specialOffer = findViewById(R.id.LinearLayout_specialOffer);
        TextView_titleSpecialOffer = findViewById(R.id.TextView_titleSpecialOffer);
        RecyclerView_offerList = findViewById(R.id.RecyclerView_offerList);
        LinearLayout_moreRequestService = findViewById(R.id.LinearLayout_moreRequestService);
        TextView_titleMoreRequestService = findViewById(R.id.TextView_titleMoreRequestService);
        RecyclerView_moreRequestServiceList = findViewById(R.id.RecyclerView_moreRequestServiceList);
        SmoothProgressBar_linerLoding = findViewById(R.id.SmoothProgressBar_linerLoding);
        RecyclerView_searchResultList = findViewById(R.id.RecyclerView_searchResultList);
        EditText_inputSearch = findViewById(R.id.EditText_inputSearch);
        TextView_noFindResult = findViewById(R.id.TextView_noFindResult);
        AppCompatImageView_closeSearch = findViewById(R.id.AppCompatImageView_closeSearch);
        LinearLayout_showResultSearch = findViewById(R.id.LinearLayout_showResultSearch);
        LinearLayout_searchBox = findViewById(R.id.LinearLayout_searchBox);

        // Any touch on the search box opens the results panel. Returning false lets the EditText
        // still handle the touch, so it takes focus and shows the cursor.
        EditText_inputSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                open_close_LinearShearch(true);
                return false;
            }
        });
        EditText_inputSearch_chaneListiner();

        // The home request also triggers the category request once its response is accepted. The
        // notification request on the next line runs on its own.
        CallWebServicesMVVM("home1");
        CallWebServicesMVVM("notifications1");
    }

    /**
     * Opens or closes the search results panel. Closing it also empties the input and removes
     * focus.
     */
    private void open_close_LinearShearch(boolean isOpen) {
        if (isOpen) {
            AppCompatImageView_closeSearch.setVisibility(View.VISIBLE);
            LinearLayout_showResultSearch.setVisibility(View.VISIBLE);
        } else {
            // Clearing the text fires onTextChanged with an empty value, which calls StopSearch
            // and makes the results panel visible with a transparent background. The two lines
            // after this one then hide it, so they must stay after setText.
            EditText_inputSearch.setText("");
            EditText_inputSearch.clearFocus();
            AppCompatImageView_closeSearch.setVisibility(View.GONE);
            LinearLayout_showResultSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Runs a search on each edit once the text has at least two characters, and stops the search
     * when the box is emptied.
     */
    private void EditText_inputSearch_chaneListiner() {
        EditText_inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textSearch = s.toString();
                // An empty box, or one holding the literal text "null", counts as empty. The
                // results panel stays visible but with a transparent background, and any running
                // search is stopped.
                if (s.length() == 0 || s.equals("") || String.valueOf(s).equals("null")) {
                    textSearch = "";
                    LinearLayout_showResultSearch.setVisibility(View.VISIBLE);
                    LinearLayout_showResultSearch.setBackgroundColor(getResources().getColor(R.color.n_transparent_back));
                    StopSearch();
                } else if(s.length() > 1){
                    isSearchStop = false;
                    LinearLayout_showResultSearch.setBackgroundColor(getResources().getColor(R.color.n_sefid));
                    SmoothProgressBar_linerLoding.setVisibility(View.VISIBLE);
                    CallWebServicesMVVM("search_tag1");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Reads the optional "update" extra. A missing extra leaves update false and shows no dialog.
     */
    private void GetIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("update")) {
            update = intent.getBooleanExtra("update", false);
            if (update) {
                Log.i("tag_update: ", String.valueOf(update));
                B_AlertDialogManager.showSweatAlertMessage_upDate(Home_App.this, getString(R.string.updateApp), getString(R.string.updateVersionApp), getString(R.string.iAmDaownload));
            }

        }
    }

    /**
     * Hides the thin progress bar and sets isSearchStop, so a response still in flight will not
     * rebuild the list. It then rebuilds the adapter over the emptied list.
     */
    private void StopSearch() {
        SmoothProgressBar_linerLoding.setVisibility(View.GONE);
        isSearchStop = true;
        arrayList_searchHome.clear();
        SetAdapter_Search();
    }

    /**
     * Dispatches clicks by view id. Any view id not listed here is ignored.
     */
    public void onClickBTN(View view) {
        switch (view.getId()) {
            case R.id.TextView_myService_btn:
                startActivity(new Intent(getApplicationContext(), MainPageMyServices.class));
                break;

            case R.id.fab_curentCreadit:
                // Shows the floating-button panel and disables the main view's controls behind it.
                // onResume and onBackPressed undo both steps.
                RelativeLayout_fabItem.setVisibility(View.VISIBLE);
                B_DesableActivity.DisableEnableControls(false, LinearLayout_mainView);
                break;

            case R.id.fab_newService_btn:
                Intent intent = new Intent(getApplicationContext(), NewService_Step_0_selectCity.class);
                startActivity(intent);
                break;
            case R.id.fab_addCreadit_btn:
                Intent addCreaditPage = new Intent(getApplicationContext(), IncreaseCredit.class);
                startActivity(addCreaditPage);
                break;
            case R.id.AppCompatImageView_lottery:
                // Toggles the lottery panel. Hiding it plays slide_ltr before setting GONE;
                // showing it plays slide_rtl before setting VISIBLE.
                if (LinearLayout_lottery.getVisibility() == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_ltr);
                    LinearLayout_lottery.startAnimation(animation);
                    LinearLayout_lottery.setVisibility(View.GONE);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_rtl);
                    LinearLayout_lottery.startAnimation(animation);
                    LinearLayout_lottery.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.LinearLayout_lottery:
                CallWebServicesMVVM("setlottery");
                break;
            case R.id.AppCompatImageView_closeSearch:
                // Closes the panel first, which clears the text and already stops the search
                // through the text watcher. StopSearch then runs again, leaving the same result.
                open_close_LinearShearch(false);
                StopSearch();
                break;
        }
    }


    /**
     * Sends one request, chosen by the action string, and binds its LiveData to this activity with
     * a new observer on each call. Each result goes to the matching response handler. Unknown
     * action strings send nothing but still show the loading overlay.
     */
    private void CallWebServicesMVVM(String statusAction) {
        // Refreshes the static token before every request.
        UserInformation.IpToken = B_GetApi_Token.Get(Home_App.this);
        // Shows the full-screen loading overlay for every action. The response handlers for home
        // (on rejection), category, lottery and search remove it.
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);

        if (statusAction.equals("home1")) {
            home_viewModel.getHome(getFirebaseIDToken.GetToken()).observe(this, new Observer<Home>() {
                @Override
                public void onChanged(Home home) {
                    response_voroodie_1val_home(home);
                }
            });
        } else if (statusAction.equals("dhcc2")) {
            home_viewModel.getDhcc().observe(this, new Observer<Dhcc>() {
                @Override
                public void onChanged(Dhcc dhcc) {
                    response_voroodie_1val_Category(dhcc);
                }
            });
        } else if (statusAction.equals("setlottery")) {
            home_viewModel.setLottery().observe(this, new Observer<Lottery>() {
                @Override
                public void onChanged(Lottery lottery) {
                    response_voroodie_1val_SetLottery(lottery);
                }
            });
        } else if (statusAction.equals("search_tag1")) {
            // Search uses the thin progress bar rather than the overlay, so the overlay shown
            // above is removed at once. The old results are cleared before the new request is
            // sent.
            B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
            arrayList_searchHome.clear();
            SetAdapter_Search();
            home_viewModel.searchHome(textSearch).observe(this, new Observer<SearchHomeResult>() {
                @Override
                public void onChanged(SearchHomeResult searchHomeResult) {
                    response_voroodie_1val_Search(searchHomeResult);
                }
            });
        }
        // A separate if rather than an else-if, but the action strings are all different, so each
        // call still matches only one branch.
        if (statusAction.equals("notifications1")) {
            // Both notification lists are reset before the request, so the handler can append the
            // unread items to an empty list.
            PublicArryListToNotification.arrayList_all_notificationBar = new ArrayList<>();
            PublicArryListToNotification.arrayList_notificationBar = new ArrayList<>();
            home_viewModel.getNotificationHome().observe(this, new Observer<NotificationBarResult>() {
                @Override
                public void onChanged(NotificationBarResult notificationBarResult) {
                    Log.i("jsonObjec_notifications", "1");
                    response_voroodie_1val_Notification(notificationBarResult);
                }
            });
        }
    }

    /**
     * Fills credit, banner, offers, top services, current service, happy call and lottery from the
     * home response. If Check_2 rejects the response, nothing is filled, the category request
     * is not made and the loading overlay is removed here.
     */
    private void response_voroodie_1val_home(Home mHome) {
        // Logs the response as JSON. The same Gson JSON text is what Check_2 judges on the next
        // line.
        Log.i("jsonObjec_home_1", new Gson().toJson(mHome));
        if (B_CheckApiError.Check_2(Home_App.this, new Gson().toJson(mHome))) {
            // An exception thrown while filling any section is caught below and stops only the
            // sections after it. The category request after the catch is still sent.
            try {
                // Shows the credit on one line and the price unit on the next.
                TextView_credit.setText(mHome.getCredit() + "\n" + getString(R.string.priceUnit));
                dataBase_userInformation = new DataBase_UserInformation(Home_App.this);
                // Writes the credit and score from the response into the local user table, both as
                // strings.
                dataBase_userInformation.Update_CreditAndScore_UserInformation_Table(String.valueOf(mHome.getCredit()), String.valueOf(mHome.getScore()));
                new B_Alert_TopPage(Home_App.this, mHome.getAlert());

                banerAdvertise = mHome.getAdvertisementBanner();
                Log.i("banerAdvertise_aaaa", banerAdvertise.getImage() + "  ______");
                // The banner becomes visible only when it has a non-empty image. Otherwise its
                // visibility is left unchanged.
                if (banerAdvertise.getImage() != null && !banerAdvertise.getImage().equals("")) {
                    LinearLayout_baner.setVisibility(View.VISIBLE);
                    new B_SetImage(AppCompatImageView_baner, banerAdvertise.getImage(), getApplicationContext(), false);
                }
                // The listener reads the banerAdvertise field at click time and opens the URL in a
                // viewer only when it is non-empty. A click with no URL does nothing.
                AppCompatImageView_baner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (banerAdvertise.getUrl() != null && !banerAdvertise.getUrl().equals("")) {
                            Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(banerAdvertise.getUrl()));
                            startActivity(urlIntent);
                        }
                    }
                });

                // Empties the previous list object, which the previous adapter may still hold,
                // then points the field at the response's list.
                arrayList_specialOffer.clear();
                titleOffer = mHome.getOffers().getTitle();
                arrayList_specialOffer = mHome.getOffers().getmList();
                // The offers section is shown only when it has items. An empty list builds no
                // adapter and leaves the section's visibility unchanged.
                if (arrayList_specialOffer.size() > 0) {
                    LinearLayout_specialOffer.setVisibility(View.VISIBLE);
                    if (titleOffer != null && !titleOffer.equals("")) {
                        TextView_titleSpecialOffer.setVisibility(View.VISIBLE);
                        TextView_titleSpecialOffer.setText(titleOffer);
                    } else {
                        TextView_titleSpecialOffer.setVisibility(View.GONE);
                    }
                    adapter_specialOffer_home = new Adapter_SpecialOffer_home_model(Home_App.this, arrayList_specialOffer, new Adapter_SpecialOffer_home_model.ActionOnclick() {
                        @Override
                        public void onClickItem(int position) {
                            // Every offer click first goes through CheckFillName. Only when it
                            // calls back with true is the category chosen and city selection
                            // started.
                            GlobalValue.CheckFillName(Home_App.this, LinearLayout_loding, LinearLayout_mainView, new GlobalValue.ActionOnClic() {
                                @Override
                                public void checkFillNameAndFamily(boolean isCheckname) {
                                    if (isCheckname) {
                                        SelectCategory_offerSpecial(position);
                                    }
                                }
                            });
                        }
                    });
                    // Horizontal list that does not reverse item order.
                    RecyclerView_offerList.setLayoutManager(new LinearLayoutManager(Home_App.this, LinearLayoutManager.HORIZONTAL, false));
                    RecyclerView_offerList.setAdapter(adapter_specialOffer_home);
                }

                // Same clear-then-replace steps as the offers list, here for top services.
                arrayList_topService.clear();
                titleMoreRequestService = mHome.getTopServices().getTitle();
                arrayList_topService = mHome.getTopServices().getItems();
                if (arrayList_topService.size() > 0) {
                    LinearLayout_moreRequestService.setVisibility(View.VISIBLE);
                    if (titleMoreRequestService != null && !titleMoreRequestService.equals("")) {
                        TextView_titleMoreRequestService.setVisibility(View.VISIBLE);
                        TextView_titleMoreRequestService.setText(titleMoreRequestService);
                    } else {
                        TextView_titleMoreRequestService.setVisibility(View.GONE);
                    }
                    adapter_moreRequesService = new Adapter_TopService_home(Home_App.this, arrayList_topService, new Adapter_TopService_home.ActionOnClick() {
                        @Override
                        public void onclick(int position) {
                            GlobalValue.CheckFillName(Home_App.this, LinearLayout_loding, LinearLayout_mainView, new GlobalValue.ActionOnClic() {
                                @Override
                                public void checkFillNameAndFamily(boolean isCheckname) {
                                    if (isCheckname) {
                                        SelectCategory_topService(position);
                                    }
                                }
                            });
                        }
                    });
                    RecyclerView_moreRequestServiceList.setLayoutManager(new LinearLayoutManager(Home_App.this, LinearLayoutManager.HORIZONTAL, false));
                    RecyclerView_moreRequestServiceList.setAdapter(adapter_moreRequesService);
                }

                // The four text views are set even when the values are null, and the section is
                // hidden only when all four are null. For example, a response with only a status
                // still shows the section.
                TextView_registerCat.setText(mHome.getCurrentService().getmCat());
                TextView_registerSubCat.setText(mHome.getCurrentService().getmSubCat());
                TextView_registerTime.setText(mHome.getCurrentService().getmRegisterTime());
                TextView_registerStatus.setText(mHome.getCurrentService().getmStatus());
                if (mHome.getCurrentService().getmCat() == null
                        && mHome.getCurrentService().getmSubCat() == null
                        && mHome.getCurrentService().getmRegisterTime() == null
                        && mHome.getCurrentService().getmStatus() == null) {
                    LinearLayout_currentService.setVisibility(View.GONE);
                } else {
                    LinearLayout_currentService.setVisibility(View.VISIBLE);
                }
                // Stored before the category request is sent at the end of this method, so the
                // category handler can read it.
                happyCall_serviceMan = mHome.getHappycall();
                // Copies enabled, name and score into a new Lottery object. If the response has no
                // lottery, the previous lottery and the icon's visibility stay as they were.
                if (mHome.getLottery() != null) {
                    lottery = new Lottery();
                    lottery.setIsenable(mHome.getLottery().getIsenable());
                    lottery.setName(mHome.getLottery().getName());
                    lottery.setScore(mHome.getLottery().getScore());
                    if (lottery.getIsenable()) {
                        AppCompatImageView_lottery.setVisibility(View.VISIBLE);
                        TextView_nameLottery.setText(lottery.getName());
                        TextView_lottery.setText(lottery.getScore());
                    } else {
                        AppCompatImageView_lottery.setVisibility(View.GONE);
                    }
                }
                InTrack.recordEvent(Events_InTerack.new_order_pageview);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("VOLLEY_ERROR_empity: ", e.getMessage() + " ");
            }
            // Chained here rather than in DefindeWidget, so categories are requested only after
            // the home response passes Check_2. The overlay shown for home is left on and removed
            // by the category handler.
            CallWebServicesMVVM("dhcc2");
        } else {
            B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
        }
    }

    /**
     * Rebuilds the shared category list and the category grid. It may then open the happy-call
     * form, and it always removes the loading overlay at the end.
     */
    private void response_voroodie_1val_Category(Dhcc dhcc) {
        Log.i("jsonObjec_category", new Gson().toJson(dhcc));
        if (B_CheckApiError.Check_2(Home_App.this, new Gson().toJson(dhcc))) {
            // The shared list is reset only when the response passes the check. A rejected
            // response leaves the old list in place.
            PublicArryListToNewService.publicArrayList_category_Mvvm = new ArrayList<>();
            if (dhcc != null) {
                ArrayList<Cat> cat = dhcc.getCat();
                // An empty category list builds no grid and skips the happy-call check.
                if (cat.size() > 0) {
                    for (int i = 0; i < cat.size(); i++) {
                        PublicArryListToNewService.publicArrayList_category_Mvvm.add(cat.get(i));
                    }
                    Log.i("mvvmSize", PublicArryListToNewService.publicArrayList_category_Mvvm.size() + "_" + PublicArryListToNewService.selected_publicArrayList_category_Mvvm.size());

                    try {
                        adapter_cateGory = new Adapter_Category_home(Home_App.this, PublicArryListToNewService.publicArrayList_category_Mvvm, new Adapter_Category_home.OnclickItems() {
                            @Override
                            public void onClick(Cat catItem) {
                                GlobalValue.CheckFillName(Home_App.this, LinearLayout_loding, LinearLayout_mainView, new GlobalValue.ActionOnClic() {
                                    @Override
                                    public void checkFillNameAndFamily(boolean isCheckname) {
                                        if (isCheckname) {
                                            Log.i("isCheckname", "__ " + isCheckname);
                                            // Records the category-selection metric and stores the
                                            // chosen category through the view model before
                                            // starting city selection with the HomePage page name
                                            // and the category id.
                                            home_viewModel.setMetrix(getString(R.string.event_Select_Category));
                                            home_viewModel.selected_publicArrayList_category_Mvvm(catItem);
                                            Intent intent = new Intent(getApplicationContext(), NewService_Step_0_selectCity.class);
                                            intent.putExtra("pageName", getString(R.string.HomePage));
                                            intent.putExtra("catId", catItem.getId());
                                            startActivity(intent);
                                        }
                                    }
                                });

                            }
                        });
                        // The grid layout manager comes from GlobalValue, and the adapter is bound
                        // over the shared category list just filled.
                        RecyclerView_catList.setLayoutManager(GlobalValue.getGridLayoutManager(Home_App.this));
                        RecyclerView_catList.setAdapter(adapter_cateGory);
                    }catch (Exception e){
                        Log.e("errorrrrrr",e.getMessage());
                    }

                    Log.i("happyCall_serviceMan", new Gson().toJson(happyCall_serviceMan));
                    // The form opens when there is a happy call whose serialized form is longer
                    // than two characters. An object with no non-null fields serializes to "{}"
                    // (two characters) and does not open it.
                    if (happyCall_serviceMan != null && new Gson().toJson(happyCall_serviceMan).length() > 2) {
                        Intent intent = new Intent(getApplicationContext(), HappyCallForm.class);
                        startActivity(intent);
                    }

                }
            }
        }
        // Runs whether or not the response passed the check, so the overlay left on by the home
        // handler is removed here.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Keeps all notifications and collects the unread ones, then rebuilds the options menu so its
     * badge can show the new count.
     */
    private void response_voroodie_1val_Notification(NotificationBarResult notificationBarResult) {
        Log.i("jsonObjec_notifications", new Gson().toJson(notificationBarResult));
        try {
            if (B_CheckApiError.Check_2(Home_App.this, new Gson().toJson(notificationBarResult))) {
                // Replaces the full list with the response's list, which may be null.
                PublicArryListToNotification.arrayList_all_notificationBar = notificationBarResult.getArrayList_notifacation();

                // Appends only the unread items to the list emptied before the request. For
                // example, five notifications with two unread leave the unread list with two
                // items.
                if (PublicArryListToNotification.arrayList_all_notificationBar != null && PublicArryListToNotification.arrayList_all_notificationBar.size() > 0) {
                    for (int i = 0; i < PublicArryListToNotification.arrayList_all_notificationBar.size(); i++) {
                        if (!PublicArryListToNotification.arrayList_all_notificationBar.get(i).isRead()) {
                            PublicArryListToNotification.arrayList_notificationBar.add(PublicArryListToNotification.arrayList_all_notificationBar.get(i));
                        }
                    }
                }
                // Makes the activity call onCreateOptionsMenu again, where the toolbar redraws the
                // notification badge.
                invalidateOptionsMenu();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the lottery answer without calling Check_2. On success it shows the new score and a
     * congratulation dialog with the server's message and records the lottery metric; otherwise it
     * shows an error dialog with the server's message.
     */
    private void response_voroodie_1val_SetLottery(Lottery lottery) {
        Log.i("jsonObjec_lottery", new Gson().toJson(lottery));
        // The field is replaced by the response object, so later reads of lottery see its score
        // and message.
        this.lottery = lottery;
        if (lottery.getmResult()) {
            TextView_lottery.setText(this.lottery.getScore());
            B_AlertDialogManager.showSweatAlertMessage(Home_App.this, getString(R.string.tabrik), this.lottery.getmMessage(), getString(R.string.bashe));
            home_viewModel.setMetrix(getString(R.string.event_Lottery));
        } else {
            B_AlertDialogManager.showSweatAlertMessage(Home_App.this, getString(R.string.error), this.lottery.getmMessage(), getString(R.string.bashe));
        }
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Shows the search results unless the search was stopped while the request was in flight.
     */
    private void response_voroodie_1val_Search(SearchHomeResult searchHomeResult) {
        Log.i("jsonObjec_search", new Gson().toJson(searchHomeResult));
        if (B_CheckApiError.Check_2(Home_App.this, new Gson().toJson(searchHomeResult))) {
            // The no-results label depends only on the size of the response list. For example,
            // zero items show the label and three items hide it.
            arrayList_searchHome = searchHomeResult.getArrayList_searchHome();
            if (arrayList_searchHome.size() == 0) {
                TextView_noFindResult.setVisibility(View.VISIBLE);
            } else {
                TextView_noFindResult.setVisibility(View.GONE);
            }
            // When StopSearch ran first, the field still takes the response list but the adapter
            // is not rebuilt, so the shown list stays empty.
            if (!isSearchStop) {
                SetAdapter_Search();
            }
        }
        // The progress bar and the overlay are both hidden whether or not the response passed the
        // check.
        SmoothProgressBar_linerLoding.setVisibility(View.GONE);
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    // Scrolls the top-services list one item per second until the end is reached
    private void setTimerTopService() {
        new Handler();
        Timer timer = new Timer();
        // A one-element array, so the anonymous TimerTask can change the counter. With three
        // items, it scrolls to positions 0, 1 and 2 at 0, 1 and 2 seconds, then cancels at 3
        // seconds.
        final int[] arraylen = {0};
        // Runs at once and then every 1000 ms on the Timer's own thread. It stops only when the
        // counter reaches the list size.
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                int scrollState = RecyclerView_moreRequestServiceList.getScrollState();
                if (arraylen[0] < arrayList_topService.size()) {
                    Log.i("timer", arraylen[0] + "_" + scrollState);
                    RecyclerView_moreRequestServiceList.smoothScrollToPosition(arraylen[0]);
                    arraylen[0] = arraylen[0] + 1;
                } else {
                    timer.cancel();
                    Log.i("timer", arraylen[0] + "_cancel");

                }
            }
        }, 0, 1000);
    }

    /**
     * Makes the clicked offer's category the only selected category. The icon is built from the
     * categoryUri string followed by the category id.
     */
    private void SelectCategory_offerSpecial(final int position) {
        PublicArryListToNewService.selected_publicArrayList_category_Mvvm = new ArrayList<>();
        final Cat categoryMvvm = new Cat();
        categoryMvvm.setId(arrayList_specialOffer.get(position).getmCatId());
        categoryMvvm.setName(arrayList_specialOffer.get(position).getmCatName());
        categoryMvvm.setIcon(getString(R.string.categoryUri) + categoryMvvm.getId());
        PublicArryListToNewService.selected_publicArrayList_category_Mvvm.add(categoryMvvm);

        // The subcategory step reads the selected category list set just above, so it must run
        // after it.
        SelectSubCategory_offerSpecial(position);
    }

    /**
     * Selects the offer's subcategory, if it has one, and starts city selection with the
     * top-services page name.
     */
    private void SelectSubCategory_offerSpecial(final int position) {
        // The subcategory list is reset first. When the offer has no valid subcategory id (null,
        // empty or the text "null"), it stays empty.
        PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm = new ArrayList<>();
        try {

            if (arrayList_specialOffer.get(position).getmSubCatId() != null && !arrayList_specialOffer.get(position).getmSubCatId().equals("") && !String.valueOf(arrayList_specialOffer.get(position).getmSubCatId()).equals("null")) {
                SubCategory subCategoryMvvm = new SubCategory();
                subCategoryMvvm.setId(arrayList_specialOffer.get(position).getmSubCatId());
                subCategoryMvvm.setName(arrayList_specialOffer.get(position).getmSubCatName());
                subCategoryMvvm.setIcon(arrayList_specialOffer.get(position).getmIcone());
                subCategoryMvvm.setCatName(arrayList_specialOffer.get(position).getmCatName());
                PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.add(subCategoryMvvm);
            }
            Intent intent = new Intent(getApplicationContext(), NewService_Step_0_selectCity.class);
            intent.putExtra("pageName", getString(R.string.TopServiceHome_Page));
            // Takes the category id from the entry that SelectCategory_offerSpecial has just
            // added.
            intent.putExtra("catId", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId());
            startActivity(intent);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the offer path, with the fields taken from the clicked top-service item.
     */
    private void SelectCategory_topService(final int position) {
        PublicArryListToNewService.selected_publicArrayList_category_Mvvm = new ArrayList<>();
        final Cat categoryMvvm = new Cat();
        categoryMvvm.setId(arrayList_topService.get(position).getCatId());
        categoryMvvm.setName(arrayList_topService.get(position).getCatName());
        categoryMvvm.setIcon(getString(R.string.categoryUri) + categoryMvvm.getId());
        PublicArryListToNewService.selected_publicArrayList_category_Mvvm.add(categoryMvvm);

        SelectSubCategory_topService(position);
    }

    /**
     * Like SelectSubCategory_offerSpecial, except that the subcategory icon comes from the item's
     * image.
     */
    private void SelectSubCategory_topService(final int position) {
        PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm = new ArrayList<>();
        try {
            if (arrayList_topService.get(position).getSubcatId() != null && !arrayList_topService.get(position).getSubcatId().equals("") && !String.valueOf(arrayList_topService.get(position).getSubcatId()).equals("null")) {
                SubCategory subCategoryMvvm = new SubCategory();
                subCategoryMvvm.setId(arrayList_topService.get(position).getSubcatId());
                subCategoryMvvm.setName(arrayList_topService.get(position).getSubcatName());
                subCategoryMvvm.setIcon(arrayList_topService.get(position).getImage());
                subCategoryMvvm.setCatName(arrayList_topService.get(position).getCatName());
                PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.add(subCategoryMvvm);
            }

            Intent intent = new Intent(getApplicationContext(), NewService_Step_0_selectCity.class);
            intent.putExtra("pageName", getString(R.string.TopServiceHome_Page));
            intent.putExtra("catId", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId());
            startActivity(intent);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter over the current result list on every call, including the list emptied
     * by StopSearch or by a new search.
     */
    private void SetAdapter_Search() {
        // Each click goes through CheckFillName, then records a search event with the category and
        // subcategory names before choosing where to go.
        adapter_searchHome = new Adapter_Search_home(Home_App.this, arrayList_searchHome, new Adapter_Search_home.ActionOnClic() {
            @Override
            public void onClick(int position) {
                GlobalValue.CheckFillName(Home_App.this, LinearLayout_loding, LinearLayout_mainView, new GlobalValue.ActionOnClic() {
                    @Override
                    public void checkFillNameAndFamily(boolean isCheckname) {
                        if (isCheckname) {
                            try {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("serviceCategory", arrayList_searchHome.get(position).getCatName());
                                map.put("serviceName", arrayList_searchHome.get(position).getSubcatName());
                                InTrack.recordEvent(Events_InTerack.search_in_panel, map);
                                // A URL is opened when both names are empty or the URL is
                                // non-empty. Otherwise goNewIntent starts city selection. For
                                // example, category "X", no subcategory and URL "" goes to
                                // goNewIntent, while any non-empty URL opens the URL whatever the
                                // names.
                                if ((arrayList_searchHome.get(position).getCatName().equals("") && arrayList_searchHome.get(position).getSubcatName().equals("")) || !arrayList_searchHome.get(position).getUrl().equals("")) {
                                    Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(arrayList_searchHome.get(position).getUrl()));
                                    startActivity(urlIntent);
                                } else {
                                    goNewIntent(position);
                                }

                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            }
        });
        // A new vertical layout manager and adapter are set on each rebuild.
        RecyclerView_searchResultList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView_searchResultList.setAdapter(adapter_searchHome);
        adapter_searchHome.notifyDataSetChanged();
    }

    /**
     * Unlike the offer and top-service paths, this always adds exactly one subcategory entry. When
     * the result has no valid subcategory id, the entry has an empty id, name and icon but keeps
     * the category name.
     */
    private void goNewIntent(int position) {
        PublicArryListToNewService.selected_publicArrayList_category_Mvvm = new ArrayList<>();
        final Cat categoryMvvm = new Cat();
        categoryMvvm.setId(arrayList_searchHome.get(position).getCatId());
        categoryMvvm.setName(arrayList_searchHome.get(position).getCatName());
        categoryMvvm.setIcon(getString(R.string.categoryUri) + categoryMvvm.getId());
        PublicArryListToNewService.selected_publicArrayList_category_Mvvm.add(categoryMvvm);

        PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm = new ArrayList<>();
        if (arrayList_searchHome.get(position).getSubcatId() != null && !arrayList_searchHome.get(position).getSubcatId().equals("") && !String.valueOf(arrayList_searchHome.get(position).getSubcatId()).equals("null")) {
            SubCategory subCategoryMvvm = new SubCategory();
            subCategoryMvvm.setId(arrayList_searchHome.get(position).getSubcatId());
            subCategoryMvvm.setName(arrayList_searchHome.get(position).getSubcatName());
            subCategoryMvvm.setIcon("");
            subCategoryMvvm.setCatName(categoryMvvm.getName());
            PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.add(subCategoryMvvm);
        } else {
            SubCategory subCategoryMvvm = new SubCategory();
            subCategoryMvvm.setId("");
            subCategoryMvvm.setName("");
            subCategoryMvvm.setIcon("");
            subCategoryMvvm.setCatName(categoryMvvm.getName());
            PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.add(subCategoryMvvm);
        }
        // The intent uses the activity as its context, and the page name is the same top-services
        // page name that the offer and top-service paths use.
        Intent intent = new Intent(this, NewService_Step_0_selectCity.class);
        intent.putExtra("pageName", getString(R.string.TopServiceHome_Page));
        intent.putExtra("catId", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId());
        startActivity(intent);
    }

    /**
     * Handles one layer per press, in this order: the floating-button panel, then the right-hand
     * drawer, then the search panel, then the exit check.
     */
    @Override
    public void onBackPressed() {
        // Closing the panel falls through to set the double-press flag below. So a second press
        // within 2000 ms, with nothing else open, goes straight to the exit dialog.
        if (RelativeLayout_fabItem.getVisibility() == View.VISIBLE) {
            RelativeLayout_fabItem.setVisibility(View.GONE);
            B_DesableActivity.DisableEnableControls(true, LinearLayout_mainView);
        } else {
            // Closing the drawer returns early, so this press does not count toward exiting.
            if (drawer.isDrawerOpen(Gravity.END)) {
                drawer.closeDrawer(Gravity.END);
                return;
            }
            if (LinearLayout_showResultSearch.getVisibility() == View.VISIBLE) {
                open_close_LinearShearch(false);
                StopSearch();
            } else if (doubleBackToExitPressedOnce) {
                B_AlertDialogManager.showSweatAlertMessage_isTrue(this, getString(R.string.areSureExit), new B_AlertDialogManager.ActionAfterAlert() {
                    @Override
                    public void isTrue(Boolean confirm) {
                        if (confirm) {
                            Home_App.super.onBackPressed();
                        }
                    }

                    @Override
                    public void selectItem(int position) {
                    }
                });
                return;
            }
        }
        // Marks this press and shows the hint. The delayed runnable clears the flag after 2000 ms.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, getString(R.string.dubleClickToExit), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs at first display and again after each invalidateOptionsMenu call from the
        // notification handler. The toolbar helper then draws the unread count on the menu.
        getMenuInflater().inflate(R.menu.main, menu);
        customToolbar.Custom_Item_Notification_Numbric(menu, getApplicationContext());
        return true;
    }

    //==============Set clic icone menu NotificationBar in toolbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The helper gets both the activity and the application context, plus the drawer, so it
        // can open the drawer or other pages.
        return customToolbar.OnOptionsItemSelected(item, Home_App.this, getApplicationContext(), drawer);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }
}

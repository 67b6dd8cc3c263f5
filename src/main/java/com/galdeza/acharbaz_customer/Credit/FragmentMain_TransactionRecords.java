/*
 * Hosts three transaction tabs (wallet, income and financial turnover fragments) in a swipeable
 * pager and records an analytics page view each time a tab is shown. onCreate wires the widgets
 * and tabs first, then builds the drawer toolbar over the static drawer that back presses use. Tab
 * titles come from a string array, and a page-change listener maps pager positions 0, 1 and 2 to
 * the event names wallet, referral and finance.
 */
package com.galdeza.acharbaz_customer.Credit;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galdeza.acharbaz_customer.B_Functions.B_SetCustomFont_For_Tab;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentMain_TransactionRecords extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public static DrawerLayout drawer;
    GridView GridView_list_drawer;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    DataBase_UserInformation dataBase_userInformation;
    LinearLayout LinearLayout_mainView;
    private TabLayout TabLayout_tabs;
    private ViewPager ViewPager_tabs;
    /**
     * Static, so it holds the titles of whichever instance last ran DefindeWidget; setupViewPager
     * reads its first three entries.
     */
    static String[] tabsName;
    ViewPagerAdapter adapter_Tab;
    /**
     * Filled in tab order, so its indexes match the pager positions and the switch in
     * onPageSelected.
     */
    ArrayList<Fragment> fragmentListPage = new ArrayList<>();
    /**
     * Guards the one-time wallet event for the initial page; either the first matching scroll
     * callback or any selection clears it.
     */
    boolean firstOpenPage =true;
    B_ToolBar customToolbar = new B_ToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_records);

        DefindeWidget();

        // Assigned after the tabs are built and before the toolbar, which needs it; onBackPressed
        // reads the same static field.
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this, toolbar, drawer,
                GridView_list_drawer, getString(R.string.transactionRecordsTitle), LinearLayout_mainView, toggle);
    }

    private void DefindeWidget() {
        dataBase_userInformation = new DataBase_UserInformation(this);
        dataBase_userInformation.Select_All();
        ViewPager_tabs = findViewById(R.id.ViewPager_tabs);
        TabLayout_tabs = findViewById(R.id.TabLayout_tabs);
        // The array needs at least three entries, because setupViewPager indexes 0 to 2 directly
        // and would throw otherwise.
        tabsName = getResources().getStringArray(R.array.TransactionTabList);
        setUpTabs();
    }

    private void setUpTabs() {
        // The order sets the position: 0 is the wallet fragment, 1 is income and 2 is turnover,
        // matching the event names recorded on selection.
        fragmentListPage.add(new Fragment_Transaction_KifePool());
        fragmentListPage.add(new Fragment_Transaction_Income());
        fragmentListPage.add(new Fragment_Gardesh_Mali());
        setupViewPager(ViewPager_tabs);
        // Called after setupViewPager so the tab strip reads its titles from the adapter that is
        // already set.
        TabLayout_tabs.setupWithViewPager(ViewPager_tabs);
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter_Tab = new ViewPagerAdapter(getSupportFragmentManager());
        adapter_Tab.addFragment(fragmentListPage.get(0), tabsName[0]);
        adapter_Tab.addFragment(fragmentListPage.get(1), tabsName[1]);
        adapter_Tab.addFragment(fragmentListPage.get(2), tabsName[2]);
        viewPager.setAdapter(adapter_Tab);
        adapter_Tab.notifyDataSetChanged();
        // Applied once the tabs exist, because setupWithViewPager has just created them from the
        // adapter titles.
        B_SetCustomFont_For_Tab.setCustomFont(this, TabLayout_tabs);

        // The listener is added after setAdapter, so the first page shown is never reported as a
        // selection. onPageScrolled at rest on page 0 stands in for it once, and clears
        // firstOpenPage.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
                // Only the first matching callback records "wallet"; later ones wait for a selection.
                if(firstOpenPage && position == 0 && positionOffset == 0  && positionOffsetPixels == 0 ){
                    Log.i("page_name_position", String.valueOf(position) + "_"  );
                    Log.i("page_name_Offset", String.valueOf(positionOffset) + "_"  );
                    Log.i("page_name_OffsetPixels", String.valueOf(positionOffsetPixels) + "_"  );
                    callIntrack("wallet");
                    firstOpenPage = false;
                }
            }

            // Clearing the flag here stops a later settle on page 0 from counting as the first
            // open; for example, selecting page 1 and then going back to 0 records referral and
            // then wallet, once each.
            public void onPageSelected(int position){
                Log.i("page_name_position", String.valueOf(position) + "_"  );
                firstOpenPage = false;

                switch (position){
                    case 0: {
                        callIntrack("wallet");
                        break;
                    }

                    case 1: {
                        callIntrack("referral");
                        break;
                    }

                    case 2: {
                        callIntrack("finance");
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state){ }
        });


    }

    /**
     * Sends a single-entry map, tabName set to the given name, under the transactions page view
     * event.
     */
    private void callIntrack(String tabName) {
        HashMap<String , Object > value = new HashMap<>();
        value.put("tabName" , tabName);
        InTrack.recordEvent(Events_InTerack.transactions_pageview , value);
    }

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so a position
     * indexes the same tab in each.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Must be called before setAdapter, or followed by notifyDataSetChanged, so the pager sees
         * the new count.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * List.add with an index inserts rather than replaces, so the title at i and every title
         * after it shift one place right; for example, titles A,B,C with updateTitle(1, X) become
         * A,X,B,C.
         */
        public void updateTitle(int i , String s){
            Log.d("tag_upDateTitle" , s);
            mFragmentTitleList.add(i , s );
        }


    }


    @Override
    public void onBackPressed() {
        // Uses the static drawer set in onCreate.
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

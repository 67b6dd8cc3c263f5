/*
 * Activity that hosts the service tabs. It sets the layout, builds three fragments, puts them in a
 * ViewPager through its own adapter and links that pager to a TabLayout, then sets up the drawer
 * and custom toolbar. The toolbar helper also handles the options menu and item selection, and the
 * back key goes to a shared helper that is given the drawer. A page-view event is sent to InTrack
 * each time the tabs are set up.
 */
package com.galdeza.acharbaz_customer.MyServices;

import android.os.Bundle;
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
import java.util.List;

public class MainPageMyServices extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static, so other classes can reach the drawer; it is found after DefindeWidget has run, just
     * before the toolbar is created.
     */
    public static DrawerLayout drawer;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    B_ToolBar customToolbar = new B_ToolBar();
    GridView GridView_list_drawer;
    LinearLayout LinearLayout_mainView;
    private TabLayout TabLayout_tabs;
    private ViewPager ViewPager_tabs;
    ViewPagerAdapter adapter_Tab;
    /**
     * Filled from a resource array; setupViewPager reads indices 0 to 2, so the array needs at
     * least three entries.
     */
    static String[] tabsName;
    ArrayList<Fragment> fragmentListPage = new ArrayList<>();
    DataBase_UserInformation dataBase_userInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page_my_services);
        DefindeWidget();
        drawer = findViewById(R.id.drawer_layout);
        // The drawer is assigned on the line before, so the helper receives the found layout.
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer, getString(R.string.myServices), LinearLayout_mainView, toggle);
    }

    private void DefindeWidget() {
        //database
        dataBase_userInformation = new DataBase_UserInformation(this);

        dataBase_userInformation.Select_All();
        ViewPager_tabs = findViewById(R.id.ViewPager_tabs);
        TabLayout_tabs = findViewById(R.id.TabLayout_tabs);
        tabsName = getResources().getStringArray(R.array.myServiceTabList);
        setUpTabs();
    }

    private void setUpTabs() {
        // The order here fixes the tab order: current, archived, then happy-call services, matched
        // to tabsName by index.
        fragmentListPage.add(new Fragment_CurrentServices());
        fragmentListPage.add(new Fragment_ArchiveServices());
        fragmentListPage.add(new Fragment_HappycallService());

        setupViewPager(ViewPager_tabs);
        // Linked after the adapter is set, so the tabs are built from the adapter's page count and
        // titles.
        TabLayout_tabs.setupWithViewPager(ViewPager_tabs);
    }

    private void setupViewPager(ViewPager ViewPager_tabs) {
        adapter_Tab = new ViewPagerAdapter(getSupportFragmentManager());

        adapter_Tab.addFragment(fragmentListPage.get(0), tabsName[0]);
        adapter_Tab.addFragment(fragmentListPage.get(1), tabsName[1]);
        adapter_Tab.addFragment(fragmentListPage.get(2), tabsName[2]);
        ViewPager_tabs.setAdapter(adapter_Tab);
        adapter_Tab.notifyDataSetChanged();
//اینتراک
        InTrack.recordEvent(Events_InTerack.orders_history_pageview);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so one
     * position indexes both.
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

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            // Runs on every addFragment call, three times here, before setupWithViewPager has
            // linked the tabs.
            B_SetCustomFont_For_Tab.setCustomFont(MainPageMyServices.this, TabLayout_tabs);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    //region native onBackPressed
    @Override
    public void onBackPressed() {
        // Back handling goes to GlobalValue.BackBotton with the drawer rather than the default
        // behaviour.
        GlobalValue.BackBotton(this, drawer);
    }
    //endregion

    //region OPTION MENU OVERRIDE
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The toolbar helper customises the notification item in the inflated menu.
        customToolbar.Custom_Item_Notification_Numbric(menu, getApplicationContext());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Reports every drawer item as handled without doing anything.
        return true;
    }
    //endregion

}

/*
 * Builds the shared toolbar and end-side navigation drawer for the app's screens, and routes
 * drawer, toolbar and notification-badge actions to other activities. A screen calls CreatToolBar
 * or CreatToolBarWithoutDrawer first. That call stores the screen in a field that the drawer rows,
 * the exit confirmation, the social links and the error dialogs all read later, so those paths
 * depend on it having run. The drawer is a GridView fed by MyAdapter, whose rows come from the
 * parallel titleMenu and iconMenu arrays: a profile header at index 0, menu entries in the middle
 * and a footer at the last index. A tapped row's position goes to selectItemFromDrwerList, which
 * starts the matching activity or dialog, while OnOptionsItemSelected and
 * Custom_Item_Notification_Numbric handle the toolbar's home, back and notification items.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galdeza.acharbaz_customer.Affiliate.Affiliate;
import com.galdeza.acharbaz_customer.Company_Panel.CompanyPanel;
import com.galdeza.acharbaz_customer.Credit.IncreaseCredit;
import com.galdeza.acharbaz_customer.Credit.InfoBankCard;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.Login.Login;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.User;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MainActivity;
import com.galdeza.acharbaz_customer.MyServices.MainPageMyServices;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_0_selectCity;
import com.galdeza.acharbaz_customer.NotificationBar.NotificationList;
import com.galdeza.acharbaz_customer.NotificationBar.PublicArryListToNotification;
import com.galdeza.acharbaz_customer.Profile.Profile;
import com.galdeza.acharbaz_customer.R;
import com.galdeza.acharbaz_customer.SubmitRiferCode;
import com.galdeza.acharbaz_customer.Support_Help.SupportMainPage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Extends AppCompatActivity, but the screens it configures are passed in as arguments, and most
 * calls below act on those screens.
 */
public class B_ToolBar extends AppCompatActivity {

    /**
     * Static, so one reference is shared by every instance and every screen.
     */
    public static MenuItem MenuItem_onLine_or_offLine_icone;

    /**
     * Holds the screen passed to the last CreatToolBar or CreatToolBarWithoutDrawer call. The
     * drawer rows, exitApp, the social-link handlers, SetError and the notification dialog read
     * it, so it is null until one of those setup methods has run.
     */
    Activity activity;

    public String[] subtitle;

    /**
     * Makes the activity's toolbar its action bar, puts a menu icon in the home slot and fills the
     * drawer grid, then wires row taps to selectItemFromDrwerList and closes the drawer. Views are
     * found by fixed ids in the activity's current layout, so setContentView with a layout holding
     * the toolbar, GridView_list_drawer, title and logo views must come first; a missing id yields
     * null and the call fails.
     */
    public void CreatToolBar(final AppCompatActivity activity,
                             Toolbar toolbar, final DrawerLayout drawer,
                             GridView drawerList, final String ToolTitle,
                             LinearLayout mainView, ActionBarDrawerToggle mDrawerToggle) {

        final Context context = activity;
        this.activity = activity;


        GlobalValue.setPreferences(activity);

        //get view
        final Toolbar toolbar_toUse = activity.findViewById(R.id.toolbar);
        final GridView drawerList_toUse = activity.findViewById(R.id.GridView_list_drawer);
        final LinearLayout mainView_toUse = activity.findViewById(R.id.LinearLayout_mainView);
        final TextView TextView_toolbarTitle = activity.findViewById(R.id.TextView_toolbarTitle);
        final AppCompatImageView AppCompatImageView_toolBarLogo = activity.findViewById(R.id.AppCompatImageView_toolBarLogo);

        // Set our Toolbar to the activity
        activity.setSupportActionBar(toolbar_toUse);

        // These next four lines are what enable the home button functionality.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        activity.getSupportActionBar().setDisplayUseLogoEnabled(true);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The built-in title is hidden so that only TextView_toolbarTitle shows text.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Set after the home-as-up setup so that the menu icon replaces the default up arrow in
        // the navigation slot.
        toolbar_toUse.setNavigationIcon(R.drawable.new_a_menu_open_drawale);


        // Set the view for the toolbar
        if (!ToolTitle.equals(""))
            TextView_toolbarTitle.setText(ToolTitle);


        // On the home screen the logo replaces the title view entirely, whatever ToolTitle was.
        // Elsewhere an empty ToolTitle leaves the title text the layout already has.
        if (activity instanceof Home_App) {
            AppCompatImageView_toolBarLogo.setVisibility(View.VISIBLE);
            TextView_toolbarTitle.setVisibility(View.GONE);
        }

        // set the adapter for the list view
        adapterMenuDrwer = new MyAdapter(activity);
        // A new adapter is made on each call and kept in adapterMenuDrwer, so the header row reads
        // UserInformation when the grid builds its views.
        drawerList_toUse.setAdapter(adapterMenuDrwer);

        // set the item click listener for the list view
        drawerList_toUse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // context is the same activity passed in. The drawer is closed on the END side,
                // matching where OnOptionsItemSelected opens it.
                selectItemFromDrwerList(context, position);
                // Close the drawer
                drawer.closeDrawer(GravityCompat.END);
            }
        });

    }


    /**
     * Same toolbar setup for screens without a drawer: no home or menu button and no drawer
     * adapter, only the custom title. It still stores the activity, so code here that reads the
     * activity field has a screen to use.
     */
    public void CreatToolBarWithoutDrawer(final AppCompatActivity activity,
                                          Toolbar toolbar,
                                          String ToolTitle,
                                          LinearLayout mainView_toUse) {

        this.activity = activity;


        GlobalValue.setPreferences(activity);

        //get view
        final Toolbar toolbar_toUse = activity.findViewById(R.id.toolbar);
        final LinearLayout mainView = activity.findViewById(R.id.LinearLayout_mainView);
        final TextView TextView_toolbarTitle = activity.findViewById(R.id.TextView_toolbarTitle);
        final AppCompatImageView AppCompatImageView_toolBarLogo = activity.findViewById(R.id.AppCompatImageView_toolBarLogo);

        // Set our Toolbar to the activity
        activity.setSupportActionBar(toolbar_toUse);

        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Set the view for the toolbar
        if (!ToolTitle.equals(""))
            TextView_toolbarTitle.setText(ToolTitle);
    }

    /**
     * Meant to be called from a screen's onOptionsItemSelected with that screen's drawer; it
     * returns true for the three ids handled here. Home toggles the drawer on the END edge (right
     * in left-to-right layouts, left in right-to-left ones), menu_back finishes the given
     * activity, and menu_notification opens NotificationList.
     */
    public boolean OnOptionsItemSelected(MenuItem item, Activity activity, Context context, DrawerLayout drawer) {

        switch (item.getItemId()) {
            case android.R.id.home:
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawer(GravityCompat.END);
                } else {
                    drawer.openDrawer(GravityCompat.END);
                }
                return true;

            case R.id.menu_back:
                activity.finish();
                return true;

            case R.id.menu_notification:

                Intent intent = new Intent(context, NotificationList.class);
                // CLEAR_TASK together with NEW_TASK empties the current task first, so
                // NotificationList is the only activity in it and back does not return to this
                // screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Parallel to titleMenu index by index: position p shows titleMenu[p] with iconMenu[p], and
     * selectItemFromDrwerList handles case p, so adding or moving an entry means changing all
     * three together. The 0 at each end is a placeholder for the header and footer rows, which
     * never read these arrays.
     */
    public int iconMenu[] = {0, R.drawable.new_menu_add, R.drawable.new_menu_home, R.drawable.new_menu_sevice, R.drawable.new_menu_dular
            , R.drawable.new_menu_person, R.drawable.new_menu_comapny_panel, R.drawable.new_menu_giftcard,
            R.drawable.new_menu_support, R.drawable.new_menu_rifer_icon,
            R.drawable.new_menu_credit_card, R.drawable.new_star, R.drawable.new_menu_exit,0};

    // Titles for each item in the list
    public String titleMenu[] = {"", "درخواست سرویس جدید", "صفحه اصلی", "سفارش های من", "افزایش موجودی", "حساب کاربری",
            "پنل سازمانی", "معرفی دوستان و کسب درآمد",
            "راهنما و پشتیبانی", "ثبت کد معرف", "اطلاعات کارت بانکی",
            "ثبت امتیاز", "خــروج","" };

    /**
     * Universal Image Loader's process-wide singleton; getView initialises it just before the
     * first avatar is displayed.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    ImageLoadingListener animateFirstListener;
    DisplayImageOptions options;

    /**
     * Null until CreatToolBar runs.
     */
    public MyAdapter adapterMenuDrwer;

    /**
     * Drawer adapter with three row kinds chosen by position: 0 is the user profile header, 1 to
     * length-2 are menu entries, and the last index is a footer with social links and the app
     * version. With 14 titles this gives header 0, entries 1 to 12 and footer 13. The row count
     * comes from titleMenu, and each row's item and id are just its position.
     */
    public class MyAdapter extends BaseAdapter {

        Context context;
        LayoutInflater inflater;

        public MyAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            return titleMenu.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // convertView is replaced by a freshly inflated layout on every call, so a recycled
            // row of one kind is never shown with another kind's layout.
            if (position == 0) {
                convertView = inflater.inflate(R.layout.item_for_drwer_menu_profile, null);

                // Any exception here, such as a missing view or a null user field, is logged and
                // the row is returned partly filled instead of stopping the list.
                try {
                    TextView TextView_menuName = convertView.findViewById(R.id.TextView_menuName);
                    TextView TextView_menuScore = convertView.findViewById(R.id.TextView_menuScore);
                    TextView TextView_menuEmail = convertView.findViewById(R.id.TextView_menuEmail);
                    TextView TextView_referCode = convertView.findViewById(R.id.TextView_referCode);
                    CircleImageView ImageView_menuIcon = convertView.findViewById(R.id.ImageView_menuIcon);

                    TextView_menuName.setText(UserInformation.Name + " " + UserInformation.Family);
                    TextView_menuEmail.setText(UserInformation.Email);
                    TextView_referCode.setText(UserInformation.UserReferCode);
                    // Reads the activity field, so this row can only be built after CreatToolBar
                    // or CreatToolBarWithoutDrawer has stored a screen.
                    TextView_menuScore.setText(UserInformation.UserScore + " " + activity.getString(R.string.score));

                    // The avatar is loaded only when UserInformation.Avatar holds a value;
                    // otherwise the layout's default image stays. A null Avatar throws here and is
                    // caught below.
                    if (!UserInformation.Avatar.equals("")) {

                        // The loader must be initialised before displayImage. Once it is
                        // configured, Universal Image Loader ignores repeat init calls, so
                        // rebuilding the header again is harmless.
                        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));

                        // Caching in memory and on disk lets the avatar reappear without another
                        // download each time the header row is rebuilt. EXIF orientation is
                        // applied, so rotated photos display upright.
                        options = new DisplayImageOptions.Builder()
                                .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .considerExifParams(true)
                                .build();

                        // Loads asynchronously into the circular view; the listener passed in is
                        // also kept in animateFirstListener.
                        imageLoader.displayImage(UserInformation.Avatar, ImageView_menuIcon, options, animateFirstListener = new AnimateFirstDisplayListener());

                    }


                } catch (Exception e) {
                    Log.e("error_drwerMenu", e.getMessage() + " ");
                }
            } else if (position >= 1 && position <= titleMenu.length - 2) {
                // Covers indices 1 to length-2, that is, every entry between header and footer,
                // taking title and icon from the parallel arrays.
                convertView = inflater.inflate(R.layout.item_for_drwer_menu, null);

                try {
                    TextView TextView_menuTitle = convertView.findViewById(R.id.TextView_menuTitle);
                    ImageView ImageView_menuIcon = convertView.findViewById(R.id.ImageView_menuIcon);
                    LinearLayout LinearLayout_menuImg = convertView.findViewById(R.id.LinearLayout_menuImg);


                    // Only the first entry, which opens the new-service flow, gets the highlight
                    // color; the other entries keep the layout's text color.
                    switch (position) {
                        case 1:
                            TextView_menuTitle.setTextColor(activity.getResources().getColor(R.color.n_abi_tire));
                            break;
                    }

                    TextView_menuTitle.setText(titleMenu[position]);
                    ImageView_menuIcon.setImageResource(iconMenu[position]);


                } catch (Exception e) {
                    Log.e("error_drwerMenu", e.getMessage() + " ");
                }
            } else if (position == titleMenu.length - 1) {
                // The footer shows the version from MainActivity.versionNameApp and opens the
                // Instagram or Telegram page; both handlers use the activity field.
                convertView = inflater.inflate(R.layout.item_for_drwer_menu_bottom, null);

                try {
                    AppCompatImageView AppCompatImageView_instagram = convertView.findViewById(R.id.AppCompatImageView_instagram);
                    AppCompatImageView AppCompatImageView_telegram = convertView.findViewById(R.id.AppCompatImageView_telegram);
                    TextView TextView_version = convertView.findViewById(R.id.TextView_version);

                    TextView_version.setText(MainActivity.versionNameApp);

                    AppCompatImageView_instagram.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i("cliclkkk", "instagram");
                            ConnectToInstegram();
                        }
                    });

                    AppCompatImageView_telegram.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i("cliclkkk", "telegram");
                            ConnectToTelegram();
                        }
                    });

                } catch (Exception e) {
                    Log.e("error_drwerMenu", e.getMessage() + " ");
                }
            }
            return convertView;
        }
    }

    /**
     * Maps a drawer position to its action, so cases must follow titleMenu order. Positions 0 (the
     * header) and 2 both go home, 1 and 3 to 10 start an activity, 11 shows a rating dialog, 12
     * asks to log out, and the footer position 13 matches no case. Exceptions from starting an
     * activity are printed and swallowed, leaving the user on the current screen.
     */
    public void selectItemFromDrwerList(Context context, int position) {


        switch (position) {
            case 0:
            case 2:
                try {

                    Intent myintent = new Intent(context, Home_App.class);
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Home opens as the only activity of a cleared task, so it has no earlier
                    // screens beneath it to go back to.
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(myintent);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                try {

                    Intent myintent = new Intent(context, NewService_Step_0_selectCity.class);
                    // The other entries add NEW_TASK only, so the new screen is stacked on the
                    // current one and back returns to it.
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myintent);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                try {
                    Intent myintent = new Intent(context, MainPageMyServices.class);
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myintent);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    Intent myintent = new Intent(context, IncreaseCredit.class);
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myintent);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 5:
                try {
                    Intent myintent = new Intent(context, Profile.class);
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myintent);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 6:
                try {
                    Intent myintent = new Intent(context, CompanyPanel.class);
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myintent);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:

                try {

                    Intent myintent = new Intent(context, Affiliate.class);
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myintent);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:


                try {

                    Intent myintent = new Intent(context, SupportMainPage.class);
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myintent);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


            case 9:

                try {

                    Intent myintent = new Intent(context, SubmitRiferCode.class);
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myintent);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            case 10:

                try {

                    Intent myintent = new Intent(context, InfoBankCard.class);
                    myintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(myintent);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            case 11:

                try {

                    // Uses the activity field rather than the context argument.
                    B_AlertDialogManager.showSweatAlertMessage_setScoreStore(activity);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;


            case 12:
                try {

                    // exitApp only shows a confirmation; nothing is cleared until the user agrees.
                    exitApp();

                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;




        }

    }

    /**
     * On confirmation, deletes every stored row of user data, then clears the saved preferences
     * through B_SharedPreferences built with a new empty User. It then opens Login in a cleared
     * task, so no signed-in screen stays on the back stack. Declining changes nothing. selectItem
     * has no work to do for this yes/no dialog.
     */
    private void exitApp() {

        B_AlertDialogManager.showSweatAlertMessage_isTrue(activity,activity.getString(R.string.areSureExitFromYourAccount),
                new B_AlertDialogManager.ActionAfterAlert() {
                    @Override
                    public void isTrue(Boolean isYes) {

                        if (isYes){



                            DataBase_UserInformation dataBase_userInformation =  new DataBase_UserInformation(activity);
                            dataBase_userInformation.Delete_All_Rows();
                            User user = new User();
                            B_SharedPreferences B_sharedPreferences_nlm = new B_SharedPreferences(activity,user);
                            B_sharedPreferences_nlm.removeShairPer();

                            Intent intent = new Intent(activity, Login.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void selectItem(int item) {
                    }
                });

    }


    /**
     * isPackageInstalled gates the link. The URL is opened with ACTION_VIEW, so the system picks
     * the app that handles it, and any failure to start is only logged.
     */
    private void ConnectToTelegram() {
        if (isPackageInstalled("org.telegram.messenger")) {
            try {
                Intent telegrambotIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"));
                activity.startActivity(telegrambotIntent);
            } catch (Exception e) {
                Log.e("Error_goto-telegram", String.valueOf(e.getMessage()));
            }
        } else {
            Log.i("error_telegram", "Telegram not Installed");
            SetError(activity.getString(R.string.telegramIsNotInestull));
        }

    }



    /**
     * Same check-then-open pattern as ConnectToTelegram, with an error dialog when the Instagram
     * app is not found.
     */
    private void ConnectToInstegram() {
        if (isPackageInstalled("com.instagram.android")) {
            Intent telegrambotIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_account/"));
            activity.startActivity(telegrambotIntent);
        } else {
            Log.i("error_instagram", "Instagram not Installed");
            SetError(activity.getString(R.string.instegramIsNotInestull));
        }

    }

    /**
     * Shows a one-button error dialog with the given message on the stored activity.
     */
    private void SetError(String mess) {
        B_AlertDialogManager.showSweatAlertMessage(activity, activity.getString(R.string.error),
                mess,
                activity.getString(R.string.bashe));
    }


    // Checks whether the given package is installed
    private boolean isPackageInstalled(String appName) {
        Log.i("appName", appName);
        // getPackageInfo throws when the package is unknown, so any exception counts as not
        // installed.
        try {
            activity.getPackageManager().getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            Log.i("error_telegram", e.getMessage());
            return false;
        }
    }

    /**
     * Replaces the notification menu item with a custom view carrying a count badge, so it must
     * run after the menu is inflated. Once an action view is set, taps go to the click listener
     * here, not to OnOptionsItemSelected. The badge counts arrayList_notificationBar, while the
     * tap checks arrayList_all_notificationBar. When that second list is empty, a dialog shows the
     * noNewPm text and the list opens only if the user confirms. Any failure, such as a menu
     * without menu_notification, is logged.
     */
    public void Custom_Item_Notification_Numbric(Menu menu, final Context context) {

        try {

            MenuItem item = menu.findItem(R.id.menu_notification);
            item.setActionView(R.layout.item_numbric_menu_notification);
            LinearLayout LinearLayout_notification_layout = item.getActionView().findViewById(R.id.notificationNumber);
            TextView hotlist_hot = item.getActionView().findViewById(R.id.hotlist_hot);

            updateCount(NumberOfNotification(), hotlist_hot);

            LinearLayout_notification_layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (PublicArryListToNotification.arrayList_all_notificationBar.size() > 0) {
                        Intent intent = new Intent(context, NotificationList.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        B_AlertDialogManager.showSweatAlertMessage_isTrue(activity, activity.getString(R.string.noNewPm),
                                new B_AlertDialogManager.ActionAfterAlert() {
                                    @Override
                                    public void isTrue(Boolean isYes) {
                                        if (isYes) {
                                            Intent intent = new Intent(context, NotificationList.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void selectItem(int item) {

                                    }
                                });

                    }

                }
            });
        } catch (Exception e) {
            Log.e("menu_notification_error", e.getMessage());
        }
    }


    /**
     * A null view is ignored. A count of 0 hides the badge with INVISIBLE, which keeps its space
     * in the layout; any other count is shown as a decimal, so 3 shows "3". The change is posted
     * through runOnUiThread.
     */
    public void updateCount(final int hotNumber, final TextView hotlist_hot) {
        if (hotlist_hot == null) return;

        runOnUiThread(new Runnable() {
            public void run() {
                if (hotNumber == 0)
                    hotlist_hot.setVisibility(View.INVISIBLE);
                else {
                    hotlist_hot.setVisibility(View.VISIBLE);
                    hotlist_hot.setText(Integer.toString(hotNumber));
                }
            }
        });
    }

    /**
     * Base class for a view listener. The constructor registers the object as both click and
     * long-click listener on the view, and subclasses supply onClick. Long presses are consumed by
     * returning true, so no other long-press handling runs.
     */
    abstract static class NotificationMenuItemStuffListener implements View.OnClickListener, View.OnLongClickListener {
        private String hint;
        private View view;

        NotificationMenuItemStuffListener(View view, String hint) {
            this.view = view;
            this.hint = hint;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        abstract public void onClick(View v);

        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    }


    /**
     * Counts the entries in arrayList_notificationBar, the list behind the badge number.
     */
    public static int NumberOfNotification() {
        return PublicArryListToNotification.arrayList_notificationBar.size();
    }

}

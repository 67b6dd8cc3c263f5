/*
 * Robolectric tests of the home screen and what it leads to: the dashboard filled from the server,
 * search, the lottery, the notification badge and list, the drawer rows, push messages and the
 * rating dialog. Each test logs in, opens Home_App and waits until the category list has an
 * adapter. It then checks views and static fields that the screen fills, such as UserInformation,
 * Home_App.happyCall_serviceMan and PublicArryListToNewService. Those static fields outlive the
 * screen and are read after taps. Started activities are checked through the shadow queue, so
 * several tests drain it first so that only the intent of interest remains.
 */
package com.galdeza.acharbaz_customer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Affiliate.Affiliate;
import com.galdeza.acharbaz_customer.B_Functions.B_SharedPreferences;
import com.galdeza.acharbaz_customer.Company_Panel.CompanyPanel;
import com.galdeza.acharbaz_customer.Credit.IncreaseCredit;
import com.galdeza.acharbaz_customer.Credit.InfoBankCard;
import com.galdeza.acharbaz_customer.FCM.MyFirebaseMessagingService;
import com.galdeza.acharbaz_customer.FCM.WebViewForNotification;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MyServices.MainPageMyServices;
import com.galdeza.acharbaz_customer.MyServices.NewService.HappyCallForm;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_0_selectCity;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.galdeza.acharbaz_customer.NotificationBar.NotificationList;
import com.galdeza.acharbaz_customer.Profile.Profile;
import com.galdeza.acharbaz_customer.Support_Help.MyAnswer;
import com.galdeza.acharbaz_customer.Support_Help.SupportMainPage;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /** Opens home and waits for home1 and dhcc2 to have filled it. */
    private static Home_App openHome() {
        Home_App home = Robolectric.buildActivity(Home_App.class).setup().get();
        // Only the category adapter is waited for. Banners, counts and other lists are checked or
        // awaited separately by each test.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.RecyclerView_catList)).getAdapter() != null);
        return home;
    }

    private static int rows(Activity activity, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        // A list without an adapter counts as 0 rows, so callers can poll before the list is set
        // up.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps a row and checks that it starts the new-service flow with the extras the code passes. */
    private static void startsNewService(Activity activity, int listId, int position, String pageName, String catId) {
        row(activity, listId, position).performClick();
        Intent next = waitForStarted(activity);
        // Every row these tests tap must open the city step. The pageName extra tells which
        // section the tap came from.
        assertEquals(NewService_Step_0_selectCity.class.getName(), next.getComponent().getClassName());
        assertEquals(pageName, next.getStringExtra("pageName"));
        assertEquals(catId, next.getStringExtra("catId"));
        // The tapped category is also written to a static list that the next screens read, with
        // the category at index 0.
        assertEquals(catId, PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId());
    }

    private static String selectedSubcat() {
        // Returns null when no subcategory was chosen, so a row that selects none compares as null
        // instead of throwing.
        return PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.isEmpty() ? null
                : PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(0).getId();
    }

    /** Waits for the view to show the 8x4 image the server's seed holds for the banner and the avatar. */
    private static void showsServedImage(ImageView view) {
        // Checks the decoded bitmap's size, 8 by 4, to confirm that the served image, and not a
        // placeholder, reached the view.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 8
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight() == 4);
    }

    @Test
    public void homeShowsTheServersDashboardAndStartsTheNewServiceFlow() throws Exception {
        loginAs("09120000001");
        // Credit and score are set on the server before home opens, so the home request returns
        // them.
        serverUser("09120000001").addProperty("credit", 65000);
        serverUser("09120000001").addProperty("score", 130);
        Home_App home = openHome();
        // The user's finished service awaits its happy call: the form opens after the categories.
        assertEquals(HappyCallForm.class.getName(), waitForStarted(home).getComponent().getClassName());
        // The pending happy call is stored in a static field; its ticket id here is 4.
        assertEquals("4", Home_App.happyCall_serviceMan.getmTicketid());
        // The credit appears ungrouped, as "65000", with the unit on a new line. UserInformation
        // keeps both values as strings.
        assertEquals("65000\n" + home.getString(R.string.priceUnit), text(home, R.id.TextView_credit));
        assertEquals("65000", UserInformation.UserCredit);
        assertEquals("130", UserInformation.UserScore);
        assertEquals(1, rows(home, R.id.RecyclerView_alertList));
        assertEquals(View.VISIBLE, home.findViewById(R.id.LinearLayout_baner).getVisibility());
        showsServedImage(home.findViewById(R.id.AppCompatImageView_baner));
        assertEquals("پیشنهادهای ویژه", text(home, R.id.TextView_titleSpecialOffer));
        assertEquals(2, rows(home, R.id.RecyclerView_offerList));
        assertEquals(3, rows(home, R.id.RecyclerView_moreRequestServiceList));
        assertEquals("لوله‌کشی", text(home, R.id.TextView_registerCat));
        assertEquals("نصب شیرآلات", text(home, R.id.TextView_registerSubCat));
        assertEquals("فاکتور صادر شده", text(home, R.id.TextView_registerStatus));
        assertEquals(View.VISIBLE, home.findViewById(R.id.AppCompatImageView_lottery).getVisibility());
        assertEquals(3, rows(home, R.id.RecyclerView_catList));

        // Category row 1 carries catId 5 and the HomePage name. Rows from the offers and
        // more-requested lists carry TopServiceHome_Page and also select a subcategory (31 and
        // 71).
        startsNewService(home, R.id.RecyclerView_catList, 1, home.getString(R.string.HomePage), "5");
        startsNewService(home, R.id.RecyclerView_offerList, 0, home.getString(R.string.TopServiceHome_Page), "3");
        assertEquals("31", selectedSubcat());
        startsNewService(home, R.id.RecyclerView_moreRequestServiceList, 2, home.getString(R.string.TopServiceHome_Page), "7");
        assertEquals("71", selectedSubcat());
        // The floating button opens the same city step without tapping any list row.
        click(home, R.id.fab_newService_btn);
        assertEquals(NewService_Step_0_selectCity.class.getName(), waitForStarted(home).getComponent().getClassName());
    }

    @Test
    public void searchListsTheServersMatchesAndStartsTheFlowWithThem() throws Exception {
        loginAs("09120000002");
        Home_App home = openHome();
        type(home, R.id.EditText_inputSearch, "لوله");
        // "لوله" matches 3 entries. Row 1 is a service under category 3, subcategory 31, and row 2
        // is a page with an address.
        waitFor(() -> rows(home, R.id.RecyclerView_searchResultList) == 3);
        assertEquals("نشتی لوله", ((TextView) row(home, R.id.RecyclerView_searchResultList, 1).findViewById(R.id.TextView_name)).getText().toString());
        startsNewService(home, R.id.RecyclerView_searchResultList, 1, home.getString(R.string.TopServiceHome_Page), "3");
        assertEquals("31", selectedSubcat());
        // A page among the matches opens its address.
        row(home, R.id.RecyclerView_searchResultList, 2).performClick();
        Intent page = waitForStarted(home);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // A page result opens its address with ACTION_VIEW instead of starting the service flow.
        assertEquals("https://example.com/pipes-guide", page.getDataString());
    }

    @Test
    public void searchWaitsForTwoLettersAndSaysWhenNothingMatches() throws Exception {
        loginAs("09120000002");
        Home_App home = openHome();
        type(home, R.id.EditText_inputSearch, "قالی");
        // A query with no match shows the empty-result text instead of any rows.
        waitFor(() -> home.findViewById(R.id.TextView_noFindResult).getVisibility() == View.VISIBLE);
        type(home, R.id.EditText_inputSearch, "نظافت");
        waitFor(() -> rows(home, R.id.RecyclerView_searchResultList) == 2);
        assertEquals(View.GONE, home.findViewById(R.id.TextView_noFindResult).getVisibility());
        // One letter sends nothing: "ن" would match five names.
        type(home, R.id.EditText_inputSearch, "ن");
        // Runs the main looper for half a second of real time, so any delayed search request would
        // have answered. The two earlier rows must still be there afterwards.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(home, R.id.RecyclerView_searchResultList));
        // Closing the search hides the result panel and empties the list.
        click(home, R.id.AppCompatImageView_closeSearch);
        assertEquals(View.GONE, home.findViewById(R.id.LinearLayout_showResultSearch).getVisibility());
        assertEquals(0, rows(home, R.id.RecyclerView_searchResultList));
    }

    @Test
    public void lotteryAddsItsScoreOnceAndShowsTheNewScore() throws Exception {
        loginAs("09120000002");
        Home_App home = openHome();
        click(home, R.id.AppCompatImageView_lottery);
        assertEquals(View.VISIBLE, home.findViewById(R.id.LinearLayout_lottery).getVisibility());
        assertEquals("گردونه شانس", text(home, R.id.TextView_nameLottery));
        // The lottery offers 50 points. After the draw the same field shows the new score: worked
        // out, 10 before plus 50 gives 60.
        assertEquals("50", text(home, R.id.TextView_lottery));
        click(home, R.id.LinearLayout_lottery);
        waitFor(() -> text(home, R.id.TextView_lottery).equals("60"));
        assertEquals("50 امتیاز به شما تعلق گرفت. امتیاز شما اکنون 60 است", dialogMessage());
        // The server score must change too, not only the text on screen.
        assertEquals(60, serverUser("09120000002").get("score").getAsInt());
    }

    @Test
    public void lotteryIsRefusedTheSecondTimeAndHiddenAfterwards() throws Exception {
        loginAs("09120000002");
        Home_App home = openHome();
        click(home, R.id.LinearLayout_lottery);
        waitFor(() -> text(home, R.id.TextView_lottery).equals("60"));
        click(home, R.id.LinearLayout_lottery);
        waitFor(() -> dialogMessage().equals("شما قبلا در قرعه‌کشی شرکت کرده‌اید"));
        // The refused second draw leaves the server score at 60. A newly opened home then hides
        // the lottery icon.
        assertEquals(60, serverUser("09120000002").get("score").getAsInt());
        assertEquals(View.GONE, openHome().findViewById(R.id.AppCompatImageView_lottery).getVisibility());
    }

    /** The toolbar's notification badge, once the menu shows it. */
    private static TextView badge(Activity activity) {
        // One-element array so the lambda can hand the badge view back.
        TextView[] badge = new TextView[1];
        waitFor(() -> {
            // The menu item and its action view exist only after the toolbar menu is inflated, so
            // both are null-checked on each poll.
            android.view.MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_notification);
            return item != null && item.getActionView() != null
                    && (badge[0] = item.getActionView().findViewById(R.id.hotlist_hot)) != null;
        });
        return badge[0];
    }

    @Test
    public void notificationsFeedTheBadgeAndAreReadFromTheList() throws Exception {
        loginAs("09120000001");
        Home_App home = openHome();
        waitForStarted(home); // the happy-call form
        TextView badge = badge(home);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // User 1 has 3 notifications in the list, but the badge counts 2.
        assertEquals("2", badge.getText().toString());
        ((View) badge.getParent().getParent()).performClick();
        Intent next = waitForStarted(home);
        // The click starts NotificationList; open then builds that screen from the started intent.
        assertEquals(NotificationList.class.getName(), next.getComponent().getClassName());
        NotificationList list = open(next);
        assertEquals(3, rows(list, R.id.RecyclerView_notificationList));
        // Opening the list marks every notification of user 1 as read on the server, which this
        // loop waits for.
        waitFor(() -> {
            for (JsonElement n : backend.array("notifications")) {
                if (n.getAsJsonObject().get("user_id").getAsInt() == 1 && !n.getAsJsonObject().get("is_read").getAsBoolean()) return false;
            }
            return true;
        });
        // The newest, a support answer, opens the answers.
        row(list, R.id.RecyclerView_notificationList, 0).performClick();
        assertEquals(MyAnswer.class.getName(), waitForStarted(list).getComponent().getClassName());
        // A newly opened home then hides the badge as INVISIBLE, not GONE.
        TextView after = badge(openHome());
        assertEquals(View.INVISIBLE, after.getVisibility());
    }

    @Test
    public void withoutNotificationsTheBadgeHidesAndTheListOpensOnlyWhenAsked() throws Exception {
        loginAs("09120000002");
        // User 2's only notification goes to user 1.
        for (JsonElement n : backend.array("notifications")) n.getAsJsonObject().addProperty("user_id", 1);
        Home_App home = openHome();
        TextView badge = badge(home);
        assertEquals(View.INVISIBLE, badge.getVisibility());
        ((View) badge.getParent().getParent()).performClick();
        // With nothing unread, tapping the icon shows the no-new-message dialog and starts
        // nothing. The list opens only after the dialog's accept button is pressed.
        assertEquals(home.getString(R.string.noNewPm), dialogMessage());
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        NotificationList list = open(waitForStarted(home));
        // The list for a user with no notifications shows its empty view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.LinearLayout_noItem).getVisibility());
    }

    @Test
    public void drawerRowsOpenTheirScreensUnderTheUsersHeader() throws Exception {
        // Points the user's avatar at the banner image, so the same 8 by 4 check can confirm the
        // header's avatar.
        serverUser("09120000001").addProperty("avatar", backend.state.getAsJsonObject("home").getAsJsonObject("banner").get("image").getAsString());
        loginAs("09120000001");
        // Starts from MainActivity, which is expected to start Home_App; open then builds that
        // screen.
        Home_App home = open(waitForStarted(Robolectric.buildActivity(MainActivity.class).setup().get()));
        // User 1's score, 120, must be loaded before the header is built from it.
        waitFor(() -> "120".equals(UserInformation.UserScore));
        GridView drawerList = home.findViewById(R.id.GridView_list_drawer);
        // Position 0 of the drawer grid is the user header, and the last position is the version
        // footer.
        View header = drawerList.getAdapter().getView(0, null, drawerList);
        assertEquals("علی رضایی", ((TextView) header.findViewById(R.id.TextView_menuName)).getText().toString());
        assertEquals("A4B101", ((TextView) header.findViewById(R.id.TextView_referCode)).getText().toString());
        assertEquals("120 " + home.getString(R.string.score), ((TextView) header.findViewById(R.id.TextView_menuScore)).getText().toString());
        showsServedImage(header.findViewById(R.id.ImageView_menuIcon));
        View footer = drawerList.getAdapter().getView(drawerList.getCount() - 1, null, drawerList);
        assertEquals("1.0", MainActivity.versionNameApp);
        assertEquals("1.0", ((TextView) footer.findViewById(R.id.TextView_version)).getText().toString());

        Class<?>[] screens = {NewService_Step_0_selectCity.class, Home_App.class, MainPageMyServices.class,
                IncreaseCredit.class, Profile.class, CompanyPanel.class, Affiliate.class, SupportMainPage.class,
                SubmitRiferCode.class, InfoBankCard.class};
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // Rows 1 to 10 map to screens[row - 1]. For example, row 4 is IncreaseCredit, row 7 is
        // Affiliate and row 10 is InfoBankCard.
        for (int row = 1; row <= screens.length; row++) {
            drawerList.performItemClick(null, row, row);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[row - 1].getName(), next.getComponent().getClassName());
        }

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The home button opens the drawer on its END side, which the loop below steps until it is
        // open.
        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Nothing draws here, so the drawer's slide is stepped by hand.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.END); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        // The notification menu item opens the list. The list's back item then finishes that
        // screen.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_notification));
        NotificationList list = open(shadowOf(home).getNextStartedActivity());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_back));
        assertTrue(list.isFinishing());
    }

    /** Delivers a push message to the messaging service as the Firebase stand-in does, and opens the screen it starts. */
    private static WebViewForNotification push(String key, String value) {
        Application app = RuntimeEnvironment.getApplication();
        // The gcm.notification title and body extras give the notification's text. An optional
        // extra chooses what the accept button does.
        Intent message = new Intent(app, MyFirebaseMessagingService.class)
                .putExtra("gcm.notification.title", "تخفیف")
                .putExtra("gcm.notification.body", "۲۰ درصد تخفیف لوله‌کشی");
        if (key != null) message.putExtra(key, value);
        // create followed by startCommand hands the intent to the service. The service is expected
        // to start WebViewForNotification, whose dialog shows the body.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewForNotification.class.getName(), next.getComponent().getClassName());
        WebViewForNotification screen = open(next);
        assertTrue(dialogMessage().contains("۲۰ درصد تخفیف لوله‌کشی"));
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        return screen;
    }

    @Test
    public void pushMessageOpensItsDialogWhichFollowsTheAction() throws Exception {
        // With urlWeb, accepting opens that address and then finishes the screen.
        WebViewForNotification screen = push("urlWeb", "https://example.com/off");
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/off", page.getDataString());
        assertTrue(screen.isFinishing());

        // With newIntent, the value names a screen relative to the app package, here
        // IncreaseCredit, and accepting starts it.
        screen = push("newIntent", "Credit.IncreaseCredit");
        assertEquals(IncreaseCredit.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Without an action extra, accepting starts nothing and only closes the screen.
        screen = push(null, null);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());

        // The device's push token goes with home1.
        loginAs("09120000001");
        openHome();
        // The token kept in default preferences must equal the one the Firebase library reports.
        String token = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(B_SharedPreferences.perferance_label_fireBaseToken, "");
        assertEquals(FirebaseInstanceId.getInstance().getToken(), token);
        // Opening home a second time, and the server's stored token must still equal the saved
        // one.
        openHome();
        assertEquals(token, serverUser("09120000001").get("firebase_token").getAsString());
    }

    @Test
    public void rateRowRunsTheReviewFlowOrOpensTheStore() throws Exception {
        loginAs("09120000001");
        Home_App home = openHome();
        GridView drawerList = home.findViewById(R.id.GridView_list_drawer);
        // Row 11 follows the ten screen rows and opens the rating dialog, which offers two store
        // icons.
        drawerList.performItemClick(null, 11, 11);
        // The first icon runs the in-app review flow, which ends with the toast this test waits
        // for.
        ShadowDialog.getLatestDialog().findViewById(R.id.googleIcon).performClick();
        waitFor(() -> "In App Rating complete".equals(ShadowToast.getTextOfLatestToast()));
        while (shadowOf(home).getNextStartedActivity() != null) ;
        drawerList.performItemClick(null, 11, 11);
        ShadowDialog.getLatestDialog().findViewById(R.id.cafeBazaarIcon).performClick();
        // The second icon opens the store's details address for this app's package in the store's
        // own app.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("com.farsitel.bazaar", store.getPackage());
        assertEquals("bazaar://details?id=com.galdeza.acharbaz_customer", store.getDataString());
    }

    @Test
    public void homeWithoutAHappyCallOpensNoForm() throws Exception {
        loginAs("09120000002");
        Home_App home = openHome();
        // User 2 has no happy call waiting, so opening home starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void expiredSessionOnHomeLogsOutAndClearsTheLoading() throws Exception {
        loginAs("09120000001");
        // Changing the server's token for the user makes the token the app holds no longer match.
        serverUser("09120000001").add("token", new com.google.gson.JsonPrimitive("replaced"));
        Home_App home = Robolectric.buildActivity(Home_App.class).setup().get();
        // The app responds by starting Login, and the loading overlay must still hide.
        assertEquals(com.galdeza.acharbaz_customer.Login.Login.class.getName(), startedClass(home));
        waitFor(() -> home.findViewById(R.id.LinearLayout_loding).getVisibility() == View.GONE);
    }

    @Test
    public void newSearchTakesTheOldRowsOffAtOnce() throws Exception {
        loginAs("09120000002");
        Home_App home = openHome();
        type(home, R.id.EditText_inputSearch, "نظافت");
        waitFor(() -> rows(home, R.id.RecyclerView_searchResultList) == 2);
        RecyclerView list = home.findViewById(R.id.RecyclerView_searchResultList);
        // A layout pass is forced, so getChildCount reflects the adapter's current items.
        layout(list);
        assertEquals(2, list.getChildCount());
        // A new query empties the list at once: no row may stay for an item it no longer holds.
        type(home, R.id.EditText_inputSearch, "لوله");
        // Laying out again right after typing shows no children, while the adapter still awaits
        // the new results (3 rows).
        layout(list);
        assertEquals(0, list.getChildCount());
        waitFor(() -> rows(home, R.id.RecyclerView_searchResultList) == 3);
    }

    @Test
    public void firstHomeRequestCarriesThePushToken() throws Exception {
        loginAs("09120000001");
        openHome();
        // Unlike the push test, which opens home twice, the token must already reach the server
        // after the first home request.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), serverUser("09120000001").get("firebase_token").getAsString());
    }
}

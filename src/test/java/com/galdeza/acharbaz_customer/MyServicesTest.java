/*
 * Exercises the My services screens: the current, archive and happy-call tabs of
 * MainPageMyServices, the ViewDetailService detail, the ViewFactor invoice, HappyCallForm and
 * ProfileServiceMan. Most tests log in as USER, open a screen, act on its views and then check
 * both the UI and the backend's JSON records for requests, servicemen and the user. A change must
 * therefore show on both sides. Several tests edit backend records in place before a refresh, such
 * as adding a request, emptying a list or altering a status or token, to see how the screens
 * react. The helpers find a tab's view through the fragment manager, wait for a list to reach a
 * row count, scroll rows into view and fire pull to refresh through the layout's listener.
 */
package com.galdeza.acharbaz_customer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.Company_Panel.CompanyPanel;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.WebService_Url;
import com.galdeza.acharbaz_customer.MyServices.Fragment_ArchiveServices;
import com.galdeza.acharbaz_customer.MyServices.Fragment_CurrentServices;
import com.galdeza.acharbaz_customer.MyServices.Fragment_HappycallService;
import com.galdeza.acharbaz_customer.MyServices.MainPageMyServices;
import com.galdeza.acharbaz_customer.MyServices.NewService.HappyCallForm;
import com.galdeza.acharbaz_customer.MyServices.ViewDetailService;
import com.galdeza.acharbaz_customer.MyServices.ViewFactor;
import com.galdeza.acharbaz_customer.ServiceMan.ProfileServiceMan;
import com.galdeza.acharbaz_customer.Support_Help.Support_SubmitPM;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyServicesTest extends AppTest {

    /**
     * The seed user; its data fills three rows in the current tab, two in the archive and one in
     * the happy-call tab, the counts the helpers wait for.
     */
    private static final String USER = "09120000001";

    // ---------------------------------------------------------------- jobs

    @Test
    public void currentTabListsRefreshesAndOpensADetail() throws Exception {
        MainPageMyServices page = openMyServices();
        RecyclerView list = rows(page, Fragment_CurrentServices.class, R.id.RecyclerView_currentServiceList, 3);
        // Row 0 holds request 3, so the list is newest first.
        assertEquals("3", text(row(list, 0), R.id.TextView_idTiket));
        assertEquals("لوله‌کشی", text(row(list, 0), R.id.TextView_catTiket));
        // A request submitted meanwhile shows after a pull to refresh, newest first.
        JsonObject submitted = request("1").deepCopy();
        submitted.addProperty("id", 6);
        submitted.addProperty("tracker_code", "AB10006");
        // Added straight to the backend, so the open screen can only learn of it through the
        // refresh.
        backend.array("requests").add(submitted);
        refresh(page, Fragment_CurrentServices.class);
        list = rows(page, Fragment_CurrentServices.class, R.id.RecyclerView_currentServiceList, 4);
        assertEquals("6", text(row(list, 0), R.id.TextView_idTiket));
        row(list, 0).findViewById(R.id.TextView_viewDetail).performClick();
        Intent next = waitForStarted(page);
        // The detail screen gets the request id under the extra key "id_sevice".
        assertEquals("6", next.getStringExtra("id_sevice"));
        ViewDetailService detail = open(next);
        // The detail loads asynchronously; once the tracker code shows, the fields belong to the
        // new request.
        waitFor(() -> text(detail, R.id.TextView_tiketId).equals("AB10006"));
        assertEquals(str(submitted, "address"), text(detail, R.id.TextView_address));
    }

    @Test
    public void detailCancelsWithAReason() throws Exception {
        MainPageMyServices page = openMyServices();
        // Position 2 is request 1, the oldest, which the backend assertions below read.
        ViewDetailService detail = detailFromTab(page, 2);
        click(detail, R.id.TextView_cancleTiket_btn);
        // Accepting the confirm dialog only reveals the reason box; nothing is sent yet.
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.LinearLayout_showReasonCancelTicketLayout).getVisibility());
        type(detail, R.id.EditText_reasonCancelTicket, "منصرف شدم");
        click(detail, R.id.TextView_reasonSendTicket_btn);
        waitFor(() -> dialogMessage().equals("درخواست لغو شد"));
        // The screen finishes after a delay, so one second of looper time is run before checking.
        shadowOf(detail.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(detail.isFinishing());
        // The backend stores the cancellation as status_id 70 along with the typed reason.
        assertEquals(70, request("1").get("status_id").getAsInt());
        assertEquals("منصرف شدم", str(request("1"), "cancel_reason"));
        // Gone from the tab at once, and from the server's current list.
        assertEquals(2, ((RecyclerView) list(page, Fragment_CurrentServices.class, R.id.RecyclerView_currentServiceList)).getAdapter().getItemCount());
        refresh(page, Fragment_CurrentServices.class);
        RecyclerView list = rows(page, Fragment_CurrentServices.class, R.id.RecyclerView_currentServiceList, 2);
        // Row 1 is now request 2, because request 1 was the last row and is gone.
        assertEquals("2", text(row(list, 1), R.id.TextView_idTiket));
    }

    @Test
    public void detailTakesAMessage() throws Exception {
        // Position 1 is request 2, which starts with one ticket.
        ViewDetailService detail = detailFromTab(openMyServices(), 1);
        RecyclerView tickets = detail.findViewById(R.id.RecyclerView_tiketList);
        assertEquals(1, tickets.getAdapter().getItemCount());
        click(detail, R.id.TextView_newTiket_btn);
        // The text has spaces at both ends; the stored question must come back trimmed.
        type(detail, R.id.EditText_ticket, "  لطفا عصر بیایید ");
        click(detail, R.id.TextView_sendTicket_btn);
        waitFor(() -> dialogMessage().equals("پیام شما ثبت شد"));
        JsonArray stored = request("2").getAsJsonArray("tickets");
        assertEquals("لطفا عصر بیایید", str(stored.get(1).getAsJsonObject(), "question"));
        // The new ticket is added to the list without a reload, and the new-ticket panel closes.
        assertEquals(2, tickets.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.findViewById(R.id.LinearLayout_showNewTicketLayout).getVisibility());
    }

    @Test
    public void detailAssignsACompany() throws Exception {
        ViewDetailService detail = detailFromTab(openMyServices(), 2);
        click(detail, R.id.TextView_companyList_btn);
        RecyclerView companies = detail.findViewById(R.id.RecyclerView_companyList);
        // The company list loads asynchronously; the seed data holds one company.
        waitFor(() -> companies.getChildCount() == 1);
        companies.getChildAt(0).performClick();
        click(detail, R.id.TextView_selectCompany_send_btn);
        waitFor(() -> dialogMessage().equals("شرکت برای این درخواست ثبت شد"));
        // Request 1 now points to company 1, and the detail shows its name at once.
        assertEquals(1, request("1").get("company_id").getAsInt());
        assertEquals("شرکت ساختمانی آرمان", text(detail, R.id.TextView_companyName));
        assertEquals(View.GONE, detail.findViewById(R.id.LinearLayout_showCompanyList).getVisibility());
    }

    @Test
    public void detailPaysOnlineAndOpensTheInvoice() throws Exception {
        ViewDetailService detail = detailFromTab(openMyServices(), 1);
        click(detail, R.id.TextView_paymentOnline_btn);
        Intent pay = waitForStarted(detail);
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The URL joins Api_paymentOnline with request id 2, type 0, an empty credit, the user's
        // current token and from=app; any change to these parameters or their order breaks this
        // exact match.
        assertEquals(WebService_Url.Api_paymentOnline + "?id=2&type=0&credit=&api_token=" + serverUser(USER).get("token").getAsString() + "&from=app", pay.getDataString());
        click(detail, R.id.TextView_viewFactor_btn);
        Intent invoice = waitForStarted(detail);
        assertEquals(ViewFactor.class.getName(), invoice.getComponent().getClassName());
        // The invoice is keyed by tracker code, not numeric id, and isPayment true lets it offer
        // payment.
        assertEquals("AB10002", invoice.getStringExtra("idTicket"));
        assertTrue(invoice.getBooleanExtra("isPayment", false));
    }

    @Test
    public void invoiceShowsTheServersLinesAndTotalAndOpensTheServiceman() throws Exception {
        loginAs(USER);
        // Opened directly; invoice() waits until the line list has laid out rows.
        ViewFactor factor = invoice("AB10002", true);
        RecyclerView lines = factor.findViewById(R.id.RecyclerView_factorItemList);
        // Three server lines, then transport, tax and discount.
        assertEquals(6, lines.getAdapter().getItemCount());
        assertEquals("کلید و پریز", text(row(lines, 2), R.id.TextView_title));
        // Amounts go through GlobalValue.SetPrice so the test compares against the app's own
        // formatting, not hard-coded separators.
        assertEquals(GlobalValue.SetPrice(factor, "75000"), text(row(lines, 2), R.id.TextView_totalPrice));
        assertEquals(GlobalValue.SetPrice(factor, "38000"), text(row(lines, 4), R.id.TextView_totalPrice));
        // 423000 is the grand total; the payment page below must show the same sum as "423,000".
        assertEquals(GlobalValue.SetPrice(factor, "423000"), text(factor, R.id.TextView_priceKol));
        assertEquals(2, ((RecyclerView) factor.findViewById(R.id.RecyclerView_serviceList)).getAdapter().getItemCount());
        click(factor, R.id.TextView_onlinePayment_btn);
        // getNextStartedActivity takes the intent the button just started, without waiting.
        Uri page = shadowOf(factor).getNextStartedActivity().getData();
        assertEquals("AB10002", page.getQueryParameter("id"));
        // The payment page is fetched from the backend; it must show the total and a
        // failed-payment notice, and status_id is 55 afterwards.
        String html = new String(fetch(page.toString()), StandardCharsets.UTF_8);
        assertTrue(html.contains("423,000 تومان") && html.contains("پرداخت انجام نشد"));
        assertEquals(55, backend.find("requests", "tracker_code", "AB10002").get("status_id").getAsInt());
        click(factor, R.id.LinearLayout_servicemanInfo);
        // Opening the serviceman profile passes through a confirm dialog first.
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        Intent profile = waitForStarted(factor);
        assertEquals(ProfileServiceMan.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("idServiceMan"));
    }

    @Test
    public void archiveTabOpensTheInvoiceAndSupport() throws Exception {
        MainPageMyServices page = openMyServices();
        // The archive tab uses the same RecyclerView_currentServiceList id as the current tab;
        // list() tells them apart by fragment class.
        RecyclerView list = rows(page, Fragment_ArchiveServices.class, R.id.RecyclerView_currentServiceList, 2);
        View finished = row(list, 1);
        assertEquals("AB10004", text(finished, R.id.TextView_idTiket));
        finished.performClick();
        Intent invoice = waitForStarted(page);
        // The default is true, so this fails unless isPayment is present and false: an archived
        // invoice offers no payment.
        assertFalse(invoice.getBooleanExtra("isPayment", true));
        ViewFactor factor = open(invoice);
        waitFor(() -> text(factor, R.id.TextView_priceKol).equals(GlobalValue.SetPrice(factor, "130000")));
        // performLongClick returns true only if a long-click listener handled it; the long press
        // opens support with the tracker code.
        assertTrue(finished.performLongClick());
        Intent support = waitForStarted(page);
        assertEquals(Support_SubmitPM.class.getName(), support.getComponent().getClassName());
        assertEquals("AB10004", support.getStringExtra("tiketId"));
    }

    @Test
    public void happyCallTabSendsTheRatingAndAddsAFavourite() throws Exception {
        // Replaces the user's favourites with an empty array, so the first tap adds serviceman 1.
        serverUser(USER).add("favourites", new JsonArray());
        HappyCallForm form = happyCallForm(openMyServices());
        assertEquals("آیا سرویس‌کار به موقع حاضر شد؟", text(form, R.id.TextView_qustion_1));
        click(form, R.id.LinearLayout_addFavorit_btn);
        // The form redraws itself, its notice dialog over the thank-you one.
        waitFor(() -> text(form, R.id.TextView_addFavorite).isEmpty());
        assertEquals(1, serverUser(USER).getAsJsonArray("favourites").get(0).getAsInt());

        ((RatingBar) form.findViewById(R.id.RatingBar_koli)).setRating(3);
        // The yes answer to question 1 is stored as "1".
        click(form, R.id.TextView_rating_1_bale_btn);
        type(form, R.id.EditText_comment, "کارش تمیز بود");
        // Under five stars the form first asks for the reason and sends nothing.
        click(form, R.id.TextView_submitScoreServiceMan_btn);
        assertEquals(View.VISIBLE, form.findViewById(R.id.LinearLayout_whatNotHappy).getVisibility());
        type(form, R.id.EditText_whatNotHappy, "دیر رسید");
        click(form, R.id.TextView_submitScoreServiceMan_btn);
        waitFor(form::isFinishing);
        JsonObject answers = request("4").getAsJsonObject("happycall").getAsJsonObject("answers");
        // Only the overall score was set (3 stars), so it arrives as "3".
        assertEquals("3", str(answers, "score_all"));
        assertEquals("1", str(answers, "rating_1"));
        assertEquals("دیر رسید", str(answers, "comment_not_happy"));
        JsonObject man = backend.find("servicemen", "id", "1");
        // Consistent with a seed average of 4.5 over two scores: (4.5×2 + 3) / 3 = 4.0, and
        // score_count becomes 3.
        assertEquals("4.0", str(man, "score"));
        assertEquals(3, man.get("score_count").getAsInt());
        // Index 1, because one seed comment comes first.
        assertEquals("کارش تمیز بود", str(man.getAsJsonArray("comments").get(1).getAsJsonObject(), "comment"));
    }

    @Test
    public void servicemanProfileShowsHimAndTogglesTheFavourite() throws Exception {
        loginAs(USER);
        ProfileServiceMan profile = Robolectric.buildActivity(ProfileServiceMan.class,
                new Intent().putExtra("idServiceMan", "1")).setup().get();
        // The profile loads asynchronously; the name appears last.
        waitFor(() -> text(profile, R.id.TextView_serviceManName).equals("حسن احمدی"));
        assertEquals("2", text(profile, R.id.TextView_numberOfService));
        assertEquals("8", text(profile, R.id.TextView_sabeghe));
        assertEquals("4.5", text(profile, R.id.TextView_AllScore));
        RecyclerView comments = profile.findViewById(R.id.RecyclerView_comentList);
        assertEquals("خوب و سریع", text(row(comments, 0), R.id.TextView_commentCustomer));
        // The seed user already has him: the first tap removes, the second adds him back.
        assertEquals("", text(profile, R.id.TextView_addFavorite));
        click(profile, R.id.LinearLayout_addFavoritServiceMan_btn);
        waitFor(() -> text(profile, R.id.TextView_addFavorite).equals(profile.getString(R.string.addFivorite)));
        // favourites() asks the server directly, so the check does not rely on the screen's own
        // label.
        assertEquals(0, favourites(profile));
        click(profile, R.id.LinearLayout_addFavoritServiceMan_btn);
        waitFor(() -> text(profile, R.id.TextView_addFavorite).isEmpty());
        assertEquals(1, favourites(profile));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void detailButtonsFollowTheStatus() throws Exception {
        loginAs(USER);
        // Request 1 can be cancelled but has no invoice; request 3 has an invoice but no cancel or
        // online payment.
        ViewDetailService cancellable = detail("1");
        assertEquals(View.VISIBLE, cancellable.findViewById(R.id.TextView_cancleTiket_btn).getVisibility());
        assertEquals(View.GONE, cancellable.findViewById(R.id.TextView_paymentOnline_btn).getVisibility());
        assertEquals(View.GONE, cancellable.findViewById(R.id.TextView_viewFactor_btn).getVisibility());
        ViewDetailService invoiced = detail("3");
        assertEquals(View.GONE, invoiced.findViewById(R.id.TextView_cancleTiket_btn).getVisibility());
        assertEquals(View.GONE, invoiced.findViewById(R.id.TextView_paymentOnline_btn).getVisibility());
        click(invoiced, R.id.TextView_viewFactor_btn);
        Intent invoice = waitForStarted(invoiced);
        // An invoice that can't be paid online opens with isPayment false, and its online-payment
        // button is hidden.
        assertFalse(invoice.getBooleanExtra("isPayment", true));
        ViewFactor factor = open(invoice);
        assertEquals(View.GONE, factor.findViewById(R.id.TextView_onlinePayment_btn).getVisibility());
    }

    @Test
    public void detailRefusesEmptyTextAndAnUnchosenCompany() throws Exception {
        loginAs(USER);
        ViewDetailService detail = detail("1");
        // Whitespace-only input counts as empty; each refusal shows its own string resource and
        // sends nothing, as the last three assertions on request 1 confirm.
        type(detail, R.id.EditText_reasonCancelTicket, "   ");
        click(detail, R.id.TextView_reasonSendTicket_btn);
        assertEquals(detail.getString(R.string.isEmpityreasonCancelTicketFild), dialogMessage());
        type(detail, R.id.EditText_ticket, " ");
        click(detail, R.id.TextView_sendTicket_btn);
        assertEquals(detail.getString(R.string.isEmpityTicketFild), dialogMessage());
        click(detail, R.id.TextView_companyList_btn);
        // Sending without choosing a row from the company list is refused.
        click(detail, R.id.TextView_selectCompany_send_btn);
        assertEquals(detail.getString(R.string.notSelectCompany), dialogMessage());
        assertEquals(0, request("1").get("status_id").getAsInt());
        assertEquals(0, request("1").getAsJsonArray("tickets").size());
        assertTrue(request("1").get("company_id").isJsonNull());
    }

    @Test
    public void withoutACompanyTheListLeadsToCompanyPanel() throws Exception {
        loginAs(USER);
        // Replacing the companies array with an empty one leaves the user no company, so the
        // screen offers CompanyPanel.
        backend.state.add("companies", new JsonArray());
        ViewDetailService detail = detail("1");
        click(detail, R.id.TextView_companyList_btn);
        assertEquals(detail.getString(R.string.noCreateCompany), dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        assertEquals(CompanyPanel.class.getName(), waitForStarted(detail).getComponent().getClassName());
    }

    @Test
    public void requestDoneMeanwhileIsNotCancelled() throws Exception {
        loginAs(USER);
        ViewDetailService detail = detail("1");
        // The status changes behind the already-loaded screen, so only the server can refuse the
        // cancel; the screen stays open and the status stays 55.
        request("1").addProperty("status_id", 55);
        click(detail, R.id.TextView_cancleTiket_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        type(detail, R.id.EditText_reasonCancelTicket, "منصرف شدم");
        click(detail, R.id.TextView_reasonSendTicket_btn);
        waitFor(() -> dialogMessage().equals("این درخواست دیگر لغو نمی‌شود"));
        assertFalse(detail.isFinishing());
        assertEquals(55, request("1").get("status_id").getAsInt());
    }

    @Test
    public void happyCallWithFiveStarsNeedsNoReasonAndIsTakenOnce() throws Exception {
        MainPageMyServices page = openMyServices();
        HappyCallForm form = happyCallForm(page);
        ((RatingBar) form.findViewById(R.id.RatingBar_koli)).setRating(5);
        click(form, R.id.TextView_submitScoreServiceMan_btn);
        waitFor(form::isFinishing);
        assertEquals("5", str(request("4").getAsJsonObject("happycall").getAsJsonObject("answers"), "score_all"));
        // The same seed gives (4.5×2 + 5) / 3 ≈ 4.67, shown as "4.7".
        assertEquals("4.7", str(backend.find("servicemen", "id", "1"), "score"));
        // The same happy call again: the server refuses, the form shows why and the user stays in.
        HappyCallForm again = Robolectric.buildActivity(HappyCallForm.class).setup().get();
        ((RatingBar) again.findViewById(R.id.RatingBar_koli)).setRating(5);
        // The second form has no intent extras.
        click(again, R.id.TextView_submitScoreServiceMan_btn);
        waitFor(() -> dialogMessage().equals("نظرسنجی این درخواست پیدا نشد"));
        assertFalse(again.isFinishing());
        // The refusal does not log the user out: the stored token still matches.
        assertEquals(serverUser(USER).get("token").getAsString(), B_GetApi_Token.Get(again));
        // The refused submission adds no score.
        assertEquals(3, backend.find("servicemen", "id", "1").get("score_count").getAsInt());
        refresh(page, Fragment_HappycallService.class);
        // Once the call is taken, the happy-call tab refreshes to its empty notice.
        waitFor(() -> list(page, Fragment_HappycallService.class, R.id.TextView_noItemRegisterError).getVisibility() == View.VISIBLE);
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in as the seed user and opens My services. */
    private static MainPageMyServices openMyServices() throws Exception {
        loginAs(USER);
        return Robolectric.buildActivity(MainPageMyServices.class).setup().get();
    }

    private static JsonObject request(String id) {
        return backend.find("requests", "id", id);
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /**
     * Searches every fragment the manager holds. ViewPager keeps neighbouring tabs alive, so a tab
     * can be found without being selected. Fragments with no view yet are skipped, and an
     * AssertionError is thrown when none match. The cast is unchecked, so asking for the wrong
     * view type fails at the caller.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T list(MainPageMyServices page, Class<? extends Fragment> tab, int id) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) return (T) fragment.getView().findViewById(id);
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** The tab's list once it shows that many rows. */
    private static RecyclerView rows(MainPageMyServices page, Class<? extends Fragment> tab, int id, int count) {
        // A one-element array lets the lambda hand back the list it found, since captured locals
        // must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            list[0] = list(page, tab, id);
            // The item count must equal count exactly and at least one row must be laid out, so a
            // list of another size keeps the wait going.
            return list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    /** The list's row at that position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // A row outside the visible window has no view holder; scrolling and then waiting for
        // layout creates one.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A pull to refresh on the tab. */
    private static void refresh(MainPageMyServices page, Class<? extends Fragment> tab) {
        SwipeRefreshLayout swipe = list(page, tab, R.id.swiperefresh);
        // setRefreshing(true) does not call the listener, so the private mListener field is read
        // by reflection and invoked as a swipe would.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** Opens the current tab's row at that position and waits for its detail. */
    private static ViewDetailService detailFromTab(MainPageMyServices page, int position) {
        // Expects the three seed rows, so it fails if an earlier step changed the current list.
        RecyclerView list = rows(page, Fragment_CurrentServices.class, R.id.RecyclerView_currentServiceList, 3);
        row(list, position).findViewById(R.id.TextView_viewDetail).performClick();
        ViewDetailService detail = open(waitForStarted(page));
        // An empty tracker code means the detail is still loading.
        waitFor(() -> !text(detail, R.id.TextView_tiketId).isEmpty());
        return detail;
    }

    private static ViewDetailService detail(String id) {
        ViewDetailService detail = Robolectric.buildActivity(ViewDetailService.class,
                new Intent().putExtra("id_sevice", id)).setup().get();
        waitFor(() -> !text(detail, R.id.TextView_tiketId).isEmpty());
        return detail;
    }

    private static ViewFactor invoice(String ticket, boolean isPayment) {
        ViewFactor factor = Robolectric.buildActivity(ViewFactor.class,
                new Intent().putExtra("idTicket", ticket).putExtra("isPayment", isPayment)).setup().get();
        RecyclerView lines = factor.findViewById(R.id.RecyclerView_factorItemList);
        waitFor(() -> lines.getAdapter() != null && lines.getChildCount() > 0);
        return factor;
    }

    /** Shows the happy-call tab and opens the form of its only entry. */
    private static HappyCallForm happyCallForm(MainPageMyServices page) {
        ((ViewPager) page.findViewById(R.id.ViewPager_tabs)).setCurrentItem(2);
        // Tab 2 of the ViewPager is the happy-call tab; its list must show exactly one entry.
        RecyclerView list = rows(page, Fragment_HappycallService.class, R.id.RecyclerView_registerScorList, 1);
        row(list, 0).performClick();
        Intent next = waitForStarted(page);
        assertEquals(HappyCallForm.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** How many servicemen favouriteservicemen1 lists for the logged-in user. */
    private static int favourites(Activity activity) throws Exception {
        // A synchronous execute() on the test thread with the screen's headers; a null body would
        // throw.
        return ApiProvider.apiProvider().getFavoriteServiceManList(GlobalValue.Headers(activity))
                .execute().body().getArrayList_favoriteServiceMan().size();
    }

    @Test
    public void refreshesToEmptyListsLeaveNoOldRows() throws Exception {
        MainPageMyServices page = openMyServices();
        // The middle tab keeps both its neighbours.
        ((ViewPager) page.findViewById(R.id.ViewPager_tabs)).setCurrentItem(1);
        rows(page, Fragment_CurrentServices.class, R.id.RecyclerView_currentServiceList, 3);
        rows(page, Fragment_HappycallService.class, R.id.RecyclerView_registerScorList, 1);
        // Replacing requests empties the current and happy-call tabs at once.
        backend.state.add("requests", new JsonArray());
        refresh(page, Fragment_CurrentServices.class);
        refresh(page, Fragment_HappycallService.class);
        waitFor(() -> list(page, Fragment_CurrentServices.class, R.id.TextView_noCurrentServiceError).getVisibility() == View.VISIBLE);
        waitFor(() -> list(page, Fragment_HappycallService.class, R.id.TextView_noItemRegisterError).getVisibility() == View.VISIBLE);
        // Beyond showing the notice, both lists must drop their old rows.
        assertEquals(0, count(list(page, Fragment_CurrentServices.class, R.id.RecyclerView_currentServiceList)));
        assertEquals(0, count(list(page, Fragment_HappycallService.class, R.id.RecyclerView_registerScorList)));
    }

    @Test
    public void expiredSessionLeavesNoLoadingOnTheHappyCallTabOrTheDetail() throws Exception {
        MainPageMyServices page = openMyServices();
        ((ViewPager) page.findViewById(R.id.ViewPager_tabs)).setCurrentItem(2);
        rows(page, Fragment_HappycallService.class, R.id.RecyclerView_registerScorList, 1);
        // The app's stored token no longer matches the server's, so the next call is refused; the
        // app must start Login and clear both the loading panel and the spinner.
        serverUser(USER).addProperty("token", "expired");
        refresh(page, Fragment_HappycallService.class);
        assertEquals(com.galdeza.acharbaz_customer.Login.Login.class.getName(), startedClass(page));
        assertEquals(View.GONE, list(page, Fragment_HappycallService.class, R.id.LinearLayout_loding).getVisibility());
        assertFalse(((SwipeRefreshLayout) list(page, Fragment_HappycallService.class, R.id.swiperefresh)).isRefreshing());
        ViewDetailService detail = Robolectric.buildActivity(ViewDetailService.class,
                new Intent().putExtra("id_sevice", "1")).setup().get();
        assertEquals(com.galdeza.acharbaz_customer.Login.Login.class.getName(), startedClass(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.LinearLayout_loding).getVisibility());
    }

    @Test
    public void archivedRowNamesItsServicemanOnceAfterARebind() throws Exception {
        MainPageMyServices page = openMyServices();
        RecyclerView list = rows(page, Fragment_ArchiveServices.class, R.id.RecyclerView_currentServiceList, 2);
        String shown = text(row(list, 1), R.id.TextView_servicerTiket);
        // The row's text goes into the failure message; the name follows " : ".
        assertTrue(shown, shown.endsWith(" : حسن احمدی"));
        list.getAdapter().notifyDataSetChanged();
        // Rebinding must not append the name a second time.
        layout(list);
        assertEquals(shown, text(row(list, 1), R.id.TextView_servicerTiket));
    }

    @Test
    public void tokenCheckLooksOnlyAtTheResponseItWasGiven() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // CheckIpToken returns the message from a JSON object whose server_error is true, and an
        // empty string for a JSON array or text that is not JSON.
        assertEquals("نشست پایان یافت", com.galdeza.acharbaz_customer.B_Functions.B_CheckIpTokenIsTrue.CheckIpToken(screen, "{\"server_error\":true,\"message\":\"نشست پایان یافت\"}"));
        assertEquals("", com.galdeza.acharbaz_customer.B_Functions.B_CheckIpTokenIsTrue.CheckIpToken(screen, "[]"));
        assertEquals("", com.galdeza.acharbaz_customer.B_Functions.B_CheckIpTokenIsTrue.CheckIpToken(screen, "<html>"));
    }
}

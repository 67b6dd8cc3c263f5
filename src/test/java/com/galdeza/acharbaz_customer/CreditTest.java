/*
 * Robolectric tests that drive the app's credit screens against the backend that AppTest provides.
 * They cover the top-up amount and the payment address it opens, the deep link back from payment,
 * the three transaction-record tabs, moving referral income to the wallet or to a bank card,
 * checking and storing bank details, and inviting friends. Each test logs in as ALI and opens a
 * screen, either from the drawer or by building the activity. It then acts on views and checks
 * both what the screen shows and what serverUser or backend.array hold afterwards. Where a test
 * edits backend state first, that edit has to come before the activity build that reads it.
 */
package com.galdeza.acharbaz_customer;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galdeza.acharbaz_customer.Affiliate.Affiliate;
import com.galdeza.acharbaz_customer.Credit.ConfirmAddCredit;
import com.galdeza.acharbaz_customer.Credit.FragmentMain_TransactionRecords;
import com.galdeza.acharbaz_customer.Credit.IncreaseCredit;
import com.galdeza.acharbaz_customer.Credit.InfoBankCard;
import com.galdeza.acharbaz_customer.Profile.UpdateProfile;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreditTest extends AppTest {

    /**
     * Cellphone that every test passes to loginAs and serverUser. The credit, referral income,
     * stored card and referral code the assertions expect all belong to this server user.
     */
    private static final String ALI = "09120000001";

    /** Shows a tab of the records screen and waits until its list has the given number of rows. */
    private static RecyclerView tab(FragmentMain_TransactionRecords records, int position, int listId, int rows) {
        ViewPager pager = records.findViewById(R.id.ViewPager_tabs);
        // Passing false for smoothScroll switches pages at once, with no animated scroll to step
        // through.
        pager.setCurrentItem(position, false);
        // A one-element array, because the lambda can capture only effectively final locals. It
        // carries the list found inside waitFor back out to the caller.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            // The page's fragment is reached through the app's adapter. Its view stays null until
            // the pager has created that page, which the next line allows for before searching it.
            View page = ((FragmentMain_TransactionRecords.ViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
            list[0] = page == null ? null : page.findViewById(listId);
            // The item count alone is not enough. rowText reads laid-out children with getChildAt,
            // so at least one child must exist. For example, tab(records, 0, ..., 3) returns only
            // once the wallet adapter reports 3 items and some rows are attached.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == rows
                    && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    /**
     * row is a child index among attached views, not an adapter position. The two only agree while
     * the list shows its rows from the top, as it does right after tab returns.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return text(list.getChildAt(row), id);
    }

    @Test
    public void increaseCreditOpensThePaymentPageWhichAnswersUnpaid() throws Exception {
        String token = loginAs(ALI);
        // In the drawer test of HomeTest, drawer row 4 opens IncreaseCredit, the type this call is
        // assigned to.
        IncreaseCredit screen = fromDrawer(4);
        // getGlobalVisibleRect returns false for a view that is hidden or clipped off screen. So
        // the preset, the entry field and the pay button must all actually be on screen.
        for (int id : new int[]{R.id.LinearLayout_hezar50, R.id.EditText_credit_entered, R.id.TextView_incrementCredit_btn}) {
            assertTrue(screen.findViewById(id).getGlobalVisibleRect(new Rect()));
        }
        // Worked steps: the preset fills 50,000, plus adds 1,000 to give 51,000, and two minuses
        // take 2,000 off to give 49,000. The field shows the amount with thousands grouping.
        click(screen, R.id.LinearLayout_hezar50);
        assertEquals("50,000", text(screen, R.id.EditText_credit_entered));
        click(screen, R.id.AppCompatImageView_additionalNumber_btn);
        assertEquals("51,000", text(screen, R.id.EditText_credit_entered));
        click(screen, R.id.AppCompatImageView_removeNumber_btn);
        click(screen, R.id.AppCompatImageView_removeNumber_btn);
        assertEquals("49,000", text(screen, R.id.EditText_credit_entered));

        click(screen, R.id.TextView_incrementCredit_btn);
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        Uri page = payment.getData();
        // Only the part before the query is compared, so the query parameters are checked one by
        // one below. If the URI had no '?', indexOf would return -1 and substring would throw,
        // failing the test.
        assertEquals(backend.url() + "epay", page.toString().substring(0, page.toString().indexOf('?')));
        assertEquals("", page.getQueryParameter("id"));
        assertEquals("0", page.getQueryParameter("type"));
        // The amount is sent without grouping: the field shows "49,000" and the query carries
        // "49000".
        assertEquals("49000", page.getQueryParameter("credit"));
        // The token that loginAs returned must travel in the payment address as api_token.
        assertEquals(token, page.getQueryParameter("api_token"));
        // Loads the payment page from the backend and decodes it as UTF-8, because the expected
        // text is Persian. The page must echo the grouped amount and an unpaid status.
        String html = new String(fetch(page.toString()), StandardCharsets.UTF_8);
        assertTrue(html.contains("49,000 تومان"));
        assertTrue(html.contains("پرداخت انجام نشد"));
        // The user's server credit is still the 50,000 it started at, so opening the payment page
        // alone adds nothing.
        assertEquals(50000, serverUser(ALI).get("credit").getAsInt());
    }

    @Test
    public void paymentReturnShowsTheAmountsByItsDeepLink() throws Exception {
        loginAs(ALI);
        // The return link carries the added amount (credit) and the resulting balance
        // (currentcredit) as query parameters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("acharbaz://confirmaddcredit?credit=49000&currentcredit=99000"));
        // Resolving the link through the package manager checks that the manifest routes this
        // scheme and host to ConfirmAddCredit.
        assertEquals(ConfirmAddCredit.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // setup drives the activity through create, start and resume with the link as its intent,
        // so the screen parses the link while starting.
        ConfirmAddCredit screen = Robolectric.buildActivity(ConfirmAddCredit.class, link).setup().get();
        // currentcredit 99000 appears grouped as "99,000" in the header, in the sentence below it
        // and on the floating button, where the unit sits on a second line.
        assertEquals("99,000 تومان", text(screen, R.id.TextView_upPageFlag_value));
        assertEquals("مبلغ 49,000 تومان به موجودی فعلی شما یعنی 99,000 تومان اضافه می‌شود.", text(screen, R.id.TextView_confirmAddCreditText));
        assertEquals("99,000\nتومان", text(screen, R.id.TextView_credit_fab));
        click(screen, R.id.fab_curentCreadit);
        assertEquals(IncreaseCredit.class.getName(), startedClass(screen));
        click(screen, R.id.TextView_updateProfile_btn);
        assertEquals(UpdateProfile.class.getName(), startedClass(screen));
    }

    @Test
    public void recordTabsShowTheServersDataAndToWalletMovesTheIncome() throws Exception {
        loginAs(ALI);
        FragmentMain_TransactionRecords records = Robolectric.buildActivity(FragmentMain_TransactionRecords.class).setup().get();
        // Page 0 is the wallet history. The seeded user has 3 entries, and row 1 is a debit of
        // 15,000.
        RecyclerView wallet = tab(records, 0, R.id.RecyclerView_transactionList, 3);
        assertEquals("انتقال درآمد معرفی به کیف پول", rowText(wallet, 0, R.id.TextView_title));
        assertEquals("-", rowText(wallet, 1, R.id.TextView_type));
        assertEquals("15,000 تومان", rowText(wallet, 1, R.id.TextView_price));

        RecyclerView friends = tab(records, 1, R.id.RecyclerView_list, 1);
        // The summary fields and action buttons sit outside the list, so they are looked up from
        // the window's root view.
        View income = friends.getRootView();
        assertEquals("مریم کریمی", rowText(friends, 0, R.id.TextView_name));
        // Worked numbers: the friend brought 43,000 of income, 5,000 has been paid, and the
        // remainder shown is 43,000 − 5,000 = 38,000.
        assertEquals("43,000 تومان", rowText(friends, 0, R.id.TextView_amount));
        assertEquals("5,000 تومان", ((TextView) income.findViewById(R.id.TextView_paid)).getText().toString());
        assertEquals("38,000 تومان", ((TextView) income.findViewById(R.id.TextView_remained)).getText().toString());
        assertTrue(((TextView) income.findViewById(R.id.TextView_numberOfInvitation)).getText().toString().startsWith("1 نفر"));
        assertTrue(((TextView) income.findViewById(R.id.TextView_numberOfRecordTiket)).getText().toString().startsWith("2 "));
        // 38,000 left against a 20,000 minimum: both the cash and the wallet button.
        assertEquals(View.VISIBLE, income.findViewById(R.id.TextView_getCatchPrice_btn).getVisibility());
        View toWallet = income.findViewById(R.id.TextView_getCatchAddtoKifpool_btn);
        assertEquals(View.VISIBLE, toWallet.getVisibility());

        // Page 2 lists earlier payouts. Its single row is the 5,000 already moved to the wallet,
        // which matches the paid figure on page 1.
        RecyclerView payouts = tab(records, 2, R.id.RecyclerView_list, 1);
        assertEquals("انتقال به کیف پول", rowText(payouts, 0, R.id.TextView_type));
        assertEquals("5,000 تومان", rowText(payouts, 0, R.id.TextView_amount));

        // The button is clicked through the view it was found as. The dialog below reports the
        // request as accepted.
        toWallet.performClick();
        waitFor(() -> dialogMessage().equals(records.getString(R.string.paymentComesion)));
        // Credit goes from the starting 50,000 to 50,000 + 38,000 = 88,000.
        assertEquals(88000, serverUser(ALI).get("credit").getAsInt());
        // A newly built screen loads the records again. The wallet now has 4 rows, with the new
        // credit of 38,000 first and marked "+".
        FragmentMain_TransactionRecords again = Robolectric.buildActivity(FragmentMain_TransactionRecords.class).setup().get();
        wallet = tab(again, 0, R.id.RecyclerView_transactionList, 4);
        assertEquals("+", rowText(wallet, 0, R.id.TextView_type));
        assertEquals("38,000 تومان", rowText(wallet, 0, R.id.TextView_price));
    }

    @Test
    public void cashPayoutGoesToTheStoredCardAndWithoutACardAsksForOne() throws Exception {
        loginAs(ALI);
        FragmentMain_TransactionRecords records = Robolectric.buildActivity(FragmentMain_TransactionRecords.class).setup().get();
        // The cash button, which the friends page shows once the remainder of 38,000 passes the
        // minimum.
        tab(records, 1, R.id.RecyclerView_list, 1).getRootView().findViewById(R.id.TextView_getCatchPrice_btn).performClick();
        waitFor(() -> dialogMessage().equals(records.getString(R.string.paymentComesion)));
        // Two dialogs may be up, so every shown dialog is searched for the confirmation rather
        // than only the latest one.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog ->
                ((TextView) dialog.findViewById(R.id.dialogMessage)).getText().toString().equals("درخواست واریز ثبت شد")));
        JsonArray payouts = backend.array("payouts");
        // The request just made is the last entry of the server's payouts array.
        JsonObject payout = payouts.get(payouts.size() - 1).getAsJsonObject();
        assertEquals("cash", payout.get("type").getAsString());
        assertEquals(38000, payout.get("amount").getAsInt());
        // The card number comes from the bank record stored for the user, not from anything typed
        // in this test.
        assertEquals("6104337812345678", payout.get("card").getAsString());
        FragmentMain_TransactionRecords again = Robolectric.buildActivity(FragmentMain_TransactionRecords.class).setup().get();
        // The payouts tab now has 2 rows. The new cash payout comes first and is pending.
        RecyclerView paid = tab(again, 2, R.id.RecyclerView_list, 2);
        assertEquals("واریز به حساب", rowText(paid, 0, R.id.TextView_type));
        assertEquals("در انتظار واریز", rowText(paid, 0, R.id.TextView_status));

        // Removing the bank record and the payout just added restores the remainder of 38,000, but
        // leaves no card to pay out to.
        serverUser(ALI).remove("bank");
        payouts.remove(payouts.size() - 1);
        FragmentMain_TransactionRecords noCard = Robolectric.buildActivity(FragmentMain_TransactionRecords.class).setup().get();
        tab(noCard, 1, R.id.RecyclerView_list, 1).getRootView().findViewById(R.id.TextView_getCatchPrice_btn).performClick();
        // With no stored card, the cash button opens the bank card screen instead of requesting a
        // payout. The array keeps only its 1 seeded entry, so nothing was sent.
        assertEquals(InfoBankCard.class.getName(), startedClass(noCard));
        assertEquals(1, payouts.size());
    }

    @Test
    public void bankCardIsCheckedStoredAndShownNextTime() throws Exception {
        loginAs(ALI);
        // Drawer row 10 opens InfoBankCard, as the drawer test in HomeTest checks.
        InfoBankCard screen = fromDrawer(10);
        // The stored card arrives from the server after the screen opens, so the test waits for it
        // before checking the bank name.
        waitFor(() -> text(screen, R.id.EditText_creditCardNumber).equals("6104337812345678"));
        assertEquals("ملت", text(screen, R.id.EditText_banckName));
        // Each pair breaks one rule. The first card has only 15 digits. The second shaba number
        // has 23 characters instead of 24. The third starts with letters, which gets its own
        // message. The messages array lines up with these pairs by index.
        String[][] refused = {
                {"610433781234567", "120120000000001234567890"},
                {"6104337812345678", "12012000000000123456789"},
                {"6104337812345678", "IR0120000000001234567890"}};
        int[] messages = {R.string.cardNumberIs16, R.string.shabaNumberIs16, R.string.shabaNumberNotIR};
        for (int i = 0; i < refused.length; i++) {
            type(screen, R.id.EditText_creditCardNumber, refused[i][0]);
            type(screen, R.id.EditText_shabaNumber, refused[i][1]);
            click(screen, R.id.TextView_setEditInfoBtn);
            assertEquals(screen.getString(messages[i]), dialogMessage());
        }
        // A valid set is a 16-digit card and 24 shaba digits, typed without the letter prefix.
        type(screen, R.id.EditText_banckName, "صادرات");
        type(screen, R.id.EditText_creditCardNumber, "6037691234567890");
        type(screen, R.id.EditText_shabaNumber, "330190000000112233445566");
        click(screen, R.id.TextView_setEditInfoBtn);
        waitFor(() -> dialogMessage().equals("اطلاعات حساب بانکی ثبت شد"));

        // A newly built screen must load exactly the values saved by the previous one.
        InfoBankCard reopened = Robolectric.buildActivity(InfoBankCard.class).setup().get();
        waitFor(() -> text(reopened, R.id.EditText_creditCardNumber).equals("6037691234567890"));
        assertEquals("صادرات", text(reopened, R.id.EditText_banckName));
        assertEquals("330190000000112233445566", text(reopened, R.id.EditText_shabaNumber));
    }

    @Test
    public void inviteFriendsSharesTheCodeAndSendsAnSmsInvite() throws Exception {
        loginAs(ALI);
        Affiliate screen = fromDrawer(7);
        // The referral code shown is the seeded user's code, which the share texts below append to
        // their links.
        assertEquals("کد معرف شما: A4B101", text(screen, R.id.TextView_code));

        // The email icon starts a chooser. The actual ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        click(screen, R.id.AppCompatImageView_email);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Worked layout: the user's name, a newline, the code string, another newline, and the
        // customer link with the code appended directly.
        assertEquals("علی رضایی\n" + screen.getString(R.string.codeInvatationA4baz) + "\n"
                + screen.getString(R.string.linkCustomerInvatationA4baz) + "A4B101", share.getStringExtra(Intent.EXTRA_TEXT));
        // Registers a package under the messenger's name so the app's installed-package check
        // finds it. The test after this one, with no such package, gets a refusal instead.
        PackageInfo telegram = new PackageInfo();
        telegram.packageName = "org.telegram.messenger";
        shadowOf(screen.getPackageManager()).installPackage(telegram);
        click(screen, R.id.AppCompatImageView_telegram_servicer);
        share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.telegram.messenger", share.getPackage());
        // The servicer variant of the icon shares the servicer link followed by the code and a
        // newline.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(screen.getString(R.string.linkServicerInvatationA4baz) + "A4B101\n"));

        click(screen, R.id.AppCompatImageView_sms);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LinearLayout_shareSms).getVisibility());
        // A 10-digit number is refused on the device, before any request is made.
        type(screen, R.id.EditText_phoneNumberForShareSMS, "0912555666");
        click(screen, R.id.TextView_sendShareSMS_btn);
        assertEquals(screen.getString(R.string.errorPhoneNumberForShareSms), dialogMessage());
        type(screen, R.id.EditText_phoneNumberForShareSMS, "09125556666");
        click(screen, R.id.TextView_sendShareSMS_btn);
        // The panel closes only after the server accepts. Exactly one invite is then stored,
        // holding the typed number and the type "friend".
        waitFor(() -> screen.findViewById(R.id.LinearLayout_shareSms).getVisibility() == View.GONE);
        JsonArray invites = backend.array("invites");
        assertEquals(1, invites.size());
        assertEquals("09125556666", invites.get(0).getAsJsonObject().get("cellphone").getAsString());
        assertEquals("friend", invites.get(0).getAsJsonObject().get("type").getAsString());
        click(screen, R.id.LinearLayout_gotoTransactionRecords_btn);
        assertEquals(FragmentMain_TransactionRecords.class.getName(), startedClass(screen));
    }

    @Test
    public void increaseCreditRefusesNoAmountAndReadsPersianDigits() throws Exception {
        loginAs(ALI);
        IncreaseCredit screen = Robolectric.buildActivity(IncreaseCredit.class).setup().get();
        // With nothing entered, the button shows a dialog instead of opening payment.
        click(screen, R.id.TextView_incrementCredit_btn);
        assertEquals(screen.getString(R.string.noPriceForAddCredit), dialogMessage());
        // Removing 1,000 from 500 shows "0" rather than a negative amount. An amount of 0 then
        // starts no activity.
        type(screen, R.id.EditText_credit_entered, "500");
        click(screen, R.id.AppCompatImageView_removeNumber_btn);
        assertEquals("0", text(screen, R.id.EditText_credit_entered));
        click(screen, R.id.TextView_incrementCredit_btn);
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Persian digits are read as a number and sent to the payment page as the ASCII digits
        // 25000.
        type(screen, R.id.EditText_credit_entered, "۲۵۰۰۰");
        click(screen, R.id.TextView_incrementCredit_btn);
        assertEquals("25000", shadowOf(screen).getNextStartedActivity().getData().getQueryParameter("credit"));
    }

    @Test
    public void incomeBelowTheMinimumOffersOnlyTheWalletAndNothingOnceMoved() throws Exception {
        loginAs(ALI);
        // Raises the server's minimum cash payout to 50,000, above the remainder of 38,000. That
        // hides the cash button but keeps the wallet move.
        backend.state.getAsJsonObject("settings").add("min_cash", new JsonPrimitive(50000));
        FragmentMain_TransactionRecords records = Robolectric.buildActivity(FragmentMain_TransactionRecords.class).setup().get();
        View income = tab(records, 1, R.id.RecyclerView_list, 1).getRootView();
        assertEquals(View.GONE, income.findViewById(R.id.TextView_getCatchPrice_btn).getVisibility());
        assertEquals(View.VISIBLE, income.findViewById(R.id.TextView_getCatchAddtoKifpool_btn).getVisibility());
        income.findViewById(R.id.TextView_getCatchAddtoKifpool_btn).performClick();
        waitFor(() -> dialogMessage().equals(records.getString(R.string.paymentComesion)));

        // Once the whole remainder has moved, it reads 0 and neither button is offered.
        FragmentMain_TransactionRecords again = Robolectric.buildActivity(FragmentMain_TransactionRecords.class).setup().get();
        income = tab(again, 1, R.id.RecyclerView_list, 1).getRootView();
        assertEquals("0 تومان", ((TextView) income.findViewById(R.id.TextView_remained)).getText().toString());
        assertEquals(View.GONE, income.findViewById(R.id.TextView_getCatchPrice_btn).getVisibility());
        assertEquals(View.GONE, income.findViewById(R.id.TextView_getCatchAddtoKifpool_btn).getVisibility());
    }

    @Test
    public void inviteWithoutTelegramOrWithANumberTheServerRefusesIsNotSent() throws Exception {
        loginAs(ALI);
        Affiliate screen = Robolectric.buildActivity(Affiliate.class).setup().get();
        // No messenger package is installed in this test, so the icon shows the not-installed
        // message and starts nothing.
        click(screen, R.id.AppCompatImageView_telegram);
        assertEquals(screen.getString(R.string.telegramIsNotInestull), dialogMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());

        click(screen, R.id.AppCompatImageView_sms_servicer);
        // An 11-digit number passes the local length check, so the refusal comes from the server's
        // reply. The panel stays open and no invite is stored.
        type(screen, R.id.EditText_phoneNumberForShareSMS, "12345678901");
        click(screen, R.id.TextView_sendShareSMS_btn);
        waitFor(() -> dialogMessage().equals("شماره موبایل درست نیست"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LinearLayout_shareSms).getVisibility());
        assertEquals(0, backend.array("invites").size());
    }

    @Test
    public void recordTabsBuiltAgainOrActedOnLeaveNoObserversOnTheScreen() throws Exception {
        loginAs(ALI);
        FragmentMain_TransactionRecords records = Robolectric.buildActivity(FragmentMain_TransactionRecords.class).setup().get();
        // The cast exposes getObserverCount. The baseline is taken after the first page is shown
        // and compared after rebuilding pages and acting on one.
        androidx.lifecycle.LifecycleRegistry lifecycle = (androidx.lifecycle.LifecycleRegistry) records.getLifecycle();
        tab(records, 0, R.id.RecyclerView_transactionList, 3);
        int observers = lifecycle.getObserverCount();
        // Page 2's view is built, then page 0's is dropped and built again.
        tab(records, 2, R.id.RecyclerView_list, 1);
        tab(records, 0, R.id.RecyclerView_transactionList, 3);
        // The wallet move runs its request while pages have been rebuilt, so any observer it
        // registers without removing would raise the count.
        tab(records, 1, R.id.RecyclerView_list, 1).getRootView().findViewById(R.id.TextView_getCatchAddtoKifpool_btn).performClick();
        waitFor(() -> dialogMessage().equals(records.getString(R.string.paymentComesion)));
        assertEquals(observers, lifecycle.getObserverCount());
    }

    @Test
    public void smsInviteFailingOnTheServerFreesTheScreen() throws Exception {
        loginAs(ALI);
        Affiliate screen = fromDrawer(7);
        click(screen, R.id.AppCompatImageView_sms);
        type(screen, R.id.EditText_phoneNumberForShareSMS, "09125556666");
        // Replaces the server's invites array with a string before the send. The test expects the
        // request to fail because of this.
        backend.state.addProperty("invites", "");
        click(screen, R.id.TextView_sendShareSMS_btn);
        // The loading overlay must hide after the failure, and the number panel stays open so the
        // user can try again.
        waitFor(() -> screen.findViewById(R.id.LinearLayout_loding).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LinearLayout_shareSms).getVisibility());
    }
}

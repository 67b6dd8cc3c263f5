/*
 * Exercises the support screens against the shared backend fake, reading its JSON arrays
 * ("faq_categories", "training_categories", "support_tickets") to confirm what each screen sent.
 * Covered are help category lists, help item pages with like and dislike votes, the call button,
 * ticket submission with a camera photo, and the answer list marking answers as seen. Helpers
 * chain the navigation: openMainPage logs in and waits for the category rows, openItem walks from
 * the main page through Support_list to SupportFull, and attachPhoto drives the permission, the
 * source dialog and the camera result. Counts in the asserts rest on the backend's seeded data,
 * for example two tickets before any submission.
 */
package com.galdeza.acharbaz_customer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.galdeza.acharbaz_customer.Support_Help.MyAnswer;
import com.galdeza.acharbaz_customer.Support_Help.SupportFull;
import com.galdeza.acharbaz_customer.Support_Help.SupportMainPage;
import com.galdeza.acharbaz_customer.Support_Help.Support_SubmitPM;
import com.galdeza.acharbaz_customer.Support_Help.Support_list;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportTest extends AppTest {

    private static final String USER = "09120000001";

    /**
     * Reads the text of the view with the given id inside the row at that position of the given
     * list.
     */
    private static String rowText(Activity activity, int listId, int position, int id) {
        return text(row(activity, listId, position), id);
    }

    private static SupportMainPage openMainPage() throws Exception {
        loginAs(USER);
        SupportMainPage main = Robolectric.buildActivity(SupportMainPage.class).setup().get();
        // Waiting for both FAQ category rows lets later row lookups by position find their views.
        waitFor(() -> count(main.findViewById(R.id.RecyclerView_faqList)) == 2);
        return main;
    }

    /** Taps a category row on the main page and the item row on its list; returns the item screen. */
    private static SupportFull openItem(SupportMainPage main, int categoryList, int category, String action, int item) {
        // Clicking the category must start Support_list with an "action" extra naming the help
        // kind ("faq" or "training").
        row(main, categoryList, category).performClick();
        Intent next = waitForStarted(main);
        assertEquals(action, next.getStringExtra("action"));
        Support_list list = open(next);
        // The list needs more than item rows before the row at index item can be clicked.
        waitFor(() -> count(list.findViewById(R.id.RecyclerView_list)) > item);
        row(list, R.id.RecyclerView_list, item).performClick();
        SupportFull full = open(waitForStarted(list));
        // Waits until the like count is filled in and the loading layout is hidden, so votes are
        // cast on a fully loaded item.
        waitFor(() -> !text(full, R.id.TextView_like).isEmpty() && full.findViewById(R.id.LinearLayout_loding).getVisibility() == View.GONE);
        return full;
    }

    private static JsonObject helpItem(String collection, String id) {
        // Scans every category's "items" array and returns the first item whose string id matches,
        // or null when none does.
        for (JsonElement category : backend.array(collection)) {
            for (JsonElement item : category.getAsJsonObject().getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Attaches a camera photo the way the screen asks for it. */
    private static void attachPhoto(Support_SubmitPM screen) {
        // Granting read storage first keeps a permission request from interrupting the flow.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(screen, R.id.TextView_attachImage_btn);
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the source dialog is the choice that leads to the image-capture intent
        // awaited below.
        source.getListView().performItemClick(null, 1, 1);
        accept();
        ShadowActivity.IntentForResult capture;
        // Other intents started for result are skipped until the image-capture one turns up; if
        // none does, capture becomes null and reading its intent throws.
        do {
            capture = shadowOf(screen).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction()));
        // The result carries a 40x30 bitmap in the "data" extra, where the screen looks for the
        // photo.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, photo);
        // The close icon on the attachment becomes visible only once a photo is attached.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.AppCompatImageView_closeAtachImage).getVisibility());
    }

    private static JsonObject lastTicket() {
        // New tickets are appended, so the last element is the one most recently sent.
        return backend.array("support_tickets").get(backend.array("support_tickets").size() - 1).getAsJsonObject();
    }

    @Test
    public void helpCategoriesListItemsVotesAndCallButton() throws Exception {
        SupportMainPage main = openMainPage();
        // FAQ row 0 and training row 1 each report three subjects in the seeded data.
        assertEquals("3 " + main.getString(R.string.subjrct), rowText(main, R.id.RecyclerView_faqList, 0, R.id.TextView_number));
        assertEquals("3 " + main.getString(R.string.subjrct), rowText(main, R.id.RecyclerView_trainingList, 1, R.id.TextView_number));
        assertEquals("1 " + main.getString(R.string.newAnser), text(main, R.id.TextView_answerNumber));

        SupportFull faq = openItem(main, R.id.RecyclerView_faqList, 0, "faq", 0);
        assertEquals("چطور درخواست خدمت ثبت کنم؟", text(faq, R.id.TextView_question));
        assertEquals("12", text(faq, R.id.TextView_like));
        click(faq, R.id.AppCompatImageView_likeUp);
        accept();
        // The like vote on FAQ item "1" raises its stored count from 12 to 13, and the screen must
        // show the new value.
        waitFor(() -> helpItem("faq_categories", "1").get("like").getAsInt() == 13);
        assertEquals("13", text(faq, R.id.TextView_like));

        SupportFull training = openItem(main, R.id.RecyclerView_trainingList, 1, "training", 0);
        // Dislikes are shown negated: a stored count of 1 shows as "-1", and after the vote 2
        // shows as "-2".
        assertEquals("-1", text(training, R.id.TextView_disLike));
        click(training, R.id.AppCompatImageView_likeDown);
        accept();
        waitFor(() -> helpItem("training_categories", "8").get("dislike").getAsInt() == 2);
        assertEquals("-2", text(training, R.id.TextView_disLike));

        click(main, R.id.LinearLayout_call_btn);
        accept();
        Intent dial = waitForStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is the support phone resource with its hyphens removed.
        assertEquals("tel:" + main.getString(R.string.phoneNumber_forSupport).replace("-", ""), dial.getDataString());
    }

    @Test
    public void ticketIsSentWithPhotoAlsoFromTheArchive() throws Exception {
        loginAs(USER);
        Support_SubmitPM screen = Robolectric.buildActivity(Support_SubmitPM.class).setup().get();
        // Opening a new ticket screen shows an explanatory dialog straight away.
        assertEquals(screen.getString(R.string.sendQuestionFromMyService), dialogMessage());
        Spinner department = screen.findViewById(R.id.Spinner_department);
        Spinner number = screen.findViewById(R.id.Spinner_tiketNumber);
        // Both spinners fill in from the backend: five ticket numbers and four departments.
        waitFor(() -> number.getCount() == 5 && department.getCount() == 4);
        select(department, 2);
        select(number, 1);
        attachPhoto(screen);
        click(screen, R.id.TextView_submit_btn);
        // An empty message is refused with a dialog, and the ticket count stays at the two seeded
        // tickets.
        assertEquals(screen.getString(R.string.doNotInsertSupportText), dialogMessage());
        assertEquals(2, backend.array("support_tickets").size());

        type(screen, R.id.EditText_text, "لوستر نصب شده خاموش و روشن می‌شود.");
        click(screen, R.id.TextView_submit_btn);
        waitFor(() -> dialogMessage().endsWith("پیام شما ثبت شد"));
        // After a successful send the message field is cleared.
        assertEquals("", text(screen, R.id.EditText_text));
        JsonObject ticket = lastTicket();
        assertEquals("لوستر نصب شده خاموش و روشن می‌شود.", ticket.get("text").getAsString());
        // Department position 2 and ticket-number position 1 arrive as department "2" and
        // "AB10002".
        assertEquals("2", ticket.get("department").getAsString());
        assertEquals("AB10002", ticket.get("ticket_number").getAsString());
        assertFalse(ticket.get("image").getAsString().isEmpty());

        // A long press on an archived request opens the screen with the request's id.
        Intent fromArchive = new Intent(screen, Support_SubmitPM.class).putExtra("tiketId", "4");
        // With a tiketId extra the screen shows that id and hides the department spinner, as the
        // next asserts expect.
        Support_SubmitPM reply = Robolectric.buildActivity(Support_SubmitPM.class, fromArchive).setup().get();
        assertEquals("4", text(reply, R.id.TextView_tiketId));
        assertEquals(View.GONE, reply.findViewById(R.id.Spinner_department).getVisibility());
        attachPhoto(reply);
        type(reply, R.id.EditText_text, "یکی از لوسترها کار نمی‌کند.");
        click(reply, R.id.TextView_submit_btn);
        // Four tickets means both sends from this test were stored, the reply carrying tiketid
        // "4".
        waitFor(() -> backend.array("support_tickets").size() == 4);
        assertEquals("AB10004", lastTicket().get("ticket_number").getAsString());
        assertEquals("4", lastTicket().get("tiketid").getAsString());
        assertFalse(lastTicket().get("image").getAsString().isEmpty());
    }

    @Test
    public void answerOpenedIsMarkedSeen() throws Exception {
        loginAs(USER);
        MyAnswer answers = Robolectric.buildActivity(MyAnswer.class).setup().get();
        waitFor(() -> count(answers.findViewById(R.id.RecyclerView_answerList)) == 2);
        // The newest answer, for ticket AB10005, is listed first.
        assertEquals(answers.getString(R.string.tiketNumber) + ":  AB10005", rowText(answers, R.id.RecyclerView_answerList, 0, R.id.TextView_ticketNumber));
        View newest = row(answers, R.id.RecyclerView_answerList, 0);
        newest.performClick();
        // Opening an answer row marks ticket "2" as seen on the backend and reveals the answer
        // text in that row.
        waitFor(() -> backend.find("support_tickets", "id", "2").get("seen").getAsBoolean());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.TextView_answer).getVisibility());

        SupportMainPage main = Robolectric.buildActivity(SupportMainPage.class).setup().get();
        // With that answer seen, the main page's new-answer count drops to 0.
        waitFor(() -> text(main, R.id.TextView_answerNumber).equals("0 " + main.getString(R.string.newAnser)));
    }

    @Test
    public void helpPagesRefuseAnEmptyCategoryAndASecondVote() throws Exception {
        SupportMainPage main = openMainPage();
        // Training row 2 is an empty category: it shows a dialog and must start no activity.
        row(main, R.id.RecyclerView_trainingList, 2).performClick();
        assertEquals(main.getString(R.string.noItemInFaq), dialogMessage());
        assertNull(shadowOf(main).getNextStartedActivity());

        SupportFull full = openItem(main, R.id.RecyclerView_faqList, 1, "faq", 0);
        click(full, R.id.AppCompatImageView_likeUp);
        accept();
        // The like vote on FAQ item "4" raises it to 10; a second vote on the same item is then
        // refused.
        waitFor(() -> helpItem("faq_categories", "4").get("like").getAsInt() == 10);
        click(full, R.id.AppCompatImageView_likeDown);
        assertEquals(full.getString(R.string.youSetLikeOnThis), dialogMessage());
        // The refused dislike leaves the stored count at 2 and the screen at "-2".
        assertEquals(2, helpItem("faq_categories", "4").get("dislike").getAsInt());
        assertEquals("-2", text(full, R.id.TextView_disLike));
    }

    @Test
    public void newTicketNeedsADepartmentAndARemovedPhotoIsNotSent() throws Exception {
        loginAs(USER);
        Support_SubmitPM screen = Robolectric.buildActivity(Support_SubmitPM.class).setup().get();
        Spinner number = screen.findViewById(R.id.Spinner_tiketNumber);
        waitFor(() -> number.getCount() == 5);
        type(screen, R.id.EditText_text, "پیشنهاد برای برنامه");
        click(screen, R.id.TextView_submit_btn);
        // A message without a department is refused before anything is sent.
        assertEquals(screen.getString(R.string.doNotSelectedDepartment), dialogMessage());

        select(screen.findViewById(R.id.Spinner_department), 3);
        attachPhoto(screen);
        // Removing the photo before sending must leave the ticket's image field empty.
        click(screen, R.id.AppCompatImageView_closeAtachImage);
        click(screen, R.id.TextView_submit_btn);
        waitFor(() -> backend.array("support_tickets").size() == 3);
        assertEquals("3", lastTicket().get("department").getAsString());
        // With the number spinner left untouched, the ticket is sent as "AB10001".
        assertEquals("AB10001", lastTicket().get("ticket_number").getAsString());
        assertTrue(lastTicket().get("image").getAsString().isEmpty());
    }

    @Test
    public void photoTakenWhileTheScreenWasRebuiltIsAttached() throws Exception {
        loginAs(USER);
        org.robolectric.android.controller.ActivityController<Support_SubmitPM> controller = Robolectric.buildActivity(Support_SubmitPM.class).setup();
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(controller.get(), R.id.TextView_attachImage_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        accept();
        ShadowActivity.IntentForResult capture;
        do {
            capture = shadowOf(controller.get()).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction()));
        // Recreating destroys and rebuilds the activity, so the camera result reaches a new
        // instance. The visible close icon below shows the pending capture still attaches after
        // the rebuild.
        Support_SubmitPM screen = controller.recreate().get();
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.AppCompatImageView_closeAtachImage).getVisibility());
    }
}

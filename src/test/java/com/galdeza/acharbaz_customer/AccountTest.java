/*
 * Robolectric tests of account actions, each run against the backend replacement after logging in
 * with loginAs. They cover submitting a referrer code, logging out from the home drawer, and being
 * logged out when the server no longer matches the stored token. The logout tests share
 * assertLoggedOut, which checks the intent the screen starts and the token left on the device.
 */
package com.galdeza.acharbaz_customer;

import android.content.Intent;
import android.widget.GridView;

import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.Login.Login;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTest {

    @Test
    public void referrerCodeIsSentAndAnUnknownOneRefused() throws Exception {
        loginAs("09125556666");
        SubmitRiferCode screen = Robolectric.buildActivity(SubmitRiferCode.class).setup().get();
        // This code is not known to the server, so the first submit must end in the refusal
        // message.
        type(screen, R.id.EditText_riferCode, "A4B999");
        click(screen, R.id.TextView_submit_btn);
        // waitFor keeps draining the main looper until the reply's dialog appears, and times out
        // after ten seconds.
        waitFor(() -> dialogMessage().equals("کد معرف معتبر نیست"));
        type(screen, R.id.EditText_riferCode, "A4B101");
        click(screen, R.id.TextView_submit_btn);
        waitFor(() -> dialogMessage().equals("کد معرف ثبت شد"));
        // The accepted code is stored on the server user under "reference".
        assertEquals("A4B101", serverUser("09125556666").get("reference").getAsString());
    }

    @Test
    public void drawerLastRowLogsOut() throws Exception {
        String token = loginAs("09120000001");
        Home_App home = Robolectric.buildActivity(Home_App.class).setup().get();
        ((GridView) home.findViewById(R.id.GridView_list_drawer)).performItemClick(null, 12, 12);
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        assertLoggedOut(home, token);
    }

    @Test
    public void replyWithResultFalseLogsOut() throws Exception {
        String token = loginAs("09120000001");
        // Replacing the server's token makes the one stored by loginAs stale, so the next request
        // is answered as coming from an ended session.
        serverUser("09120000001").add("token", new JsonPrimitive("replaced"));
        SubmitRiferCode screen = Robolectric.buildActivity(SubmitRiferCode.class).setup().get();
        type(screen, R.id.EditText_riferCode, "A4B102");
        click(screen, R.id.TextView_submit_btn);
        assertLoggedOut(screen, token);
    }

    private static void assertLoggedOut(android.app.Activity screen, String token) {
        Intent next = waitForStarted(screen);
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        // The clear-task flag means Login replaces the whole back stack rather than stacking on
        // top of it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The device's token must change after logout, so the old session cannot be reused.
        assertNotEquals(token, B_GetApi_Token.Get(screen));
    }
}

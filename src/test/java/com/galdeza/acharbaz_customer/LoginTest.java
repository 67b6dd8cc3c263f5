/*
 * Drives the login flow under Robolectric. sendPhone types a number on Login, taps the login
 * button and opens the ConfirmCode screen that Login starts. Each test then enters either the code
 * the backend holds for that user or a password, and checks which screen starts next. It also
 * checks that the token the app stored equals the backend's. Codes and tokens are always read back
 * through serverUser, so no test depends on a fixed value.
 */
package com.galdeza.acharbaz_customer;

import android.content.Intent;

import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.Login.ConfirmCode;
import com.galdeza.acharbaz_customer.Login.Login;
import com.galdeza.acharbaz_customer.Profile.UpdateProfile_3_changeInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    /**
     * A user with no name yet, so confirming this number leads to the profile form; "09120000001"
     * is the user who has a password.
     */
    private static final String NEW_PHONE = "09123334444";

    /** Sends the phone number on Login and opens the ConfirmCode screen it starts. */
    private static ConfirmCode sendPhone(String cellphone) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.EditText_phoneNumber, cellphone);
        click(login, R.id.TextView_n_login_btn);
        Intent next = waitForStarted(login);
        // ConfirmCode must receive the number under the "cellPhone" extra.
        assertEquals(cellphone, next.getStringExtra("cellPhone"));
        return open(next);
    }

    private static void typeCode(ConfirmCode confirm, String code) {
        int[] boxes = {R.id.EditText_1, R.id.EditText_2, R.id.EditText_3, R.id.EditText_4, R.id.EditText_5};
        // One character goes into each box, so code needs at least five characters or substring
        // throws; "48213" puts "4" in EditText_1 and "3" in EditText_5.
        for (int i = 0; i < boxes.length; i++) type(confirm, boxes[i], code.substring(i, i + 1));
    }

    @Test
    public void newUserLogsInWithTheSmsCode() {
        ConfirmCode confirm = sendPhone(NEW_PHONE);
        typeCode(confirm, serverUser(NEW_PHONE).get("code").getAsString());
        Intent next = waitForStarted(confirm);
        // A user without a name goes on to fill in the profile.
        assertEquals(UpdateProfile_3_changeInfo.class.getName(), next.getComponent().getClassName());
        // Equal tokens show the confirmed login was saved on the device.
        assertEquals(serverUser(NEW_PHONE).get("token").getAsString(), B_GetApi_Token.Get(confirm));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        ConfirmCode confirm = sendPhone(NEW_PHONE);
        // Picks a code that cannot match: "22222" when the real code is "11111", otherwise
        // "11111".
        String wrong = serverUser(NEW_PHONE).get("code").getAsString().equals("11111") ? "22222" : "11111";
        typeCode(confirm, wrong);
        waitFor(() -> dialogMessage().equals("کد یا رمز عبور اشتباه است"));
        assertTrue(serverUser(NEW_PHONE).get("token").getAsString().isEmpty());
    }

    @Test
    public void userWithPasswordLogsInWithPersianDigits() {
        ConfirmCode confirm = sendPhone("09120000001");
        // The password is typed in Persian digits; reaching Home_App shows they are accepted.
        type(confirm, R.id.EditText_password, "۱۲۳۴۵");
        click(confirm, R.id.TextView_submitPassword_btn);
        assertEquals(Home_App.class.getName(), waitForStarted(confirm).getComponent().getClassName());
        assertEquals(serverUser("09120000001").get("token").getAsString(), B_GetApi_Token.Get(confirm));
    }

    @Test
    public void countdownLinkResendsTheCode() {
        ConfirmCode confirm = sendPhone(NEW_PHONE);
        String first = serverUser(NEW_PHONE).get("code").getAsString();
        // A resend may produce the same code, so the link is clicked again until the server's code
        // differs from the first; each round first waits for the resend notice.
        do {
            click(confirm, R.id.TextView_chronometerText);
            waitFor(() -> dialogMessage().equals("کد تایید دوباره فرستاده شد"));
        } while (first.equals(serverUser(NEW_PHONE).get("code").getAsString()));
        typeCode(confirm, serverUser(NEW_PHONE).get("code").getAsString());
        // Only checks that the flow leaves ConfirmCode, which means the new code was accepted.
        assertNotEquals(ConfirmCode.class.getName(), waitForStarted(confirm).getComponent().getClassName());
    }

    @Test
    public void trackingLoginTakesTheUser() {
        // The static cellphone must be set before B_SetInTrack is constructed, because the test
        // expects construction to hand it to the InTrack SDK as the logged-in user's phone.
        com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation.Cellphone = NEW_PHONE;
        new com.galdeza.acharbaz_customer.InTrack.B_SetInTrack();
        assertEquals(NEW_PHONE, ir.intrack.android.sdk.InTrack.getLoggedInUser().phone);
    }
}

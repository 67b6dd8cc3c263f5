/*
 * Drives the launcher activity under Robolectric and checks which screen it starts next, depending
 * on the stored first-install flag and on whether a user is logged in. It also checks the language
 * and coloured-text helpers. Each launch test builds MainActivity through launch(), takes the
 * intent it started, and compares that intent's component class name, extras and, where a screen
 * is opened from it, what that screen shows.
 */
package com.galdeza.acharbaz_customer;

import android.content.Intent;

import com.galdeza.acharbaz_customer.B_Functions.B_SharedPreferences;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.Login.Login;
import com.galdeza.acharbaz_customer.OnBoarding.OnBoardingApp;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    /**
     * Runs MainActivity through setup so its start-up logic executes, then returns the intent it
     * started next.
     */
    private static Intent launch() {
        return waitForStarted(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @Test
    public void firstRunOpensOnboardingWhichReturnsToTheLauncher() {
        Intent next = launch();
        assertEquals(OnBoardingApp.class.getName(), next.getComponent().getClassName());
        OnBoardingApp onBoarding = open(next);
        // Skipping onboarding must both store the first-install flag as true and send the user
        // back to MainActivity.
        click(onBoarding, R.id.LinearLayout_skip_btn);
        assertTrue(GlobalValue.preferences.getBoolean(B_SharedPreferences.perferance_label_isFirstInstall, false));
        assertEquals(MainActivity.class.getName(), waitForStarted(onBoarding).getComponent().getClassName());
    }

    @Test
    public void withoutTokenOpensLogin() {
        // With the flag already true, the launcher passes over onboarding; no login has been done,
        // so it should route to Login.
        GlobalValue.preferences.edit().putBoolean(B_SharedPreferences.perferance_label_isFirstInstall, true).commit();
        Intent next = launch();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        // The default of true means this passes only when the "update" extra is present and set to
        // false.
        assertFalse(next.getBooleanExtra("update", true));
    }

    @Test
    public void withTokenOpensHomeWithTheUpdatePrompt() throws Exception {
        loginAs("09120000001");
        // The backend's "update" state is what the launcher forwards as the "update" extra; the
        // default of false below means the extra must really be true.
        backend.state.add("update", new JsonPrimitive(true));
        Intent next = launch();
        assertEquals(Home_App.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("update", false));
        Home_App home = open(next);
        assertEquals(home.getString(R.string.updateVersionApp), dialogMessage());
    }

    @Test
    public void languageAndColouredTextHelpers() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.galdeza.acharbaz_customer.B_Functions.B_Language.SetLanguage(app);
        assertEquals("fa", app.getResources().getConfiguration().getLocales().get(0).getLanguage());

        java.util.ArrayList<String> texts = new java.util.ArrayList<>(java.util.Arrays.asList("الف ", "ب "));
        java.util.ArrayList<String> numbers = new java.util.ArrayList<>(java.util.Arrays.asList("1", "2"));
        android.text.Spanned coloured = com.galdeza.acharbaz_customer.B_Functions.DifferentColerText.SetColerToText(app, texts, numbers, 0, R.color.gol_abiSazmani_colorPrimary);
        // Texts and numbers are joined pairwise in order: "الف " + "1" + "ب " + "2".
        assertEquals("الف 1ب 2", coloured.toString());
        // Two foreground colour spans are expected for the two text/number pairs.
        assertEquals(2, coloured.getSpans(0, coloured.length(), android.text.style.ForegroundColorSpan.class).length);
        // A colour id of 0 must still give the same plain text.
        assertEquals("الف 1ب 2", com.galdeza.acharbaz_customer.B_Functions.DifferentColerText.SetColerToText(app, texts, numbers, 0, 0).toString());
    }
}

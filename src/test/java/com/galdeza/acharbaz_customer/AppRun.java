/*
 * Launches the app's starting activity against the backend replacement, follows it to the screen
 * it opens, and prints every visible non-empty text on that screen.
 */
package com.galdeza.acharbaz_customer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's run command: starts the backend replacement, launches the manifest's launcher and
 * prints what the screen it opens shows.
 */
public class AppRun extends AppTest {

    @Test
    public void run() {
        System.out.println("backend at " + backend.url());
        // MainActivity starts another activity, and open builds that target from its intent.
        Activity screen = open(waitForStarted(Robolectric.buildActivity(MainActivity.class).setup().get()));
        System.out.println("screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

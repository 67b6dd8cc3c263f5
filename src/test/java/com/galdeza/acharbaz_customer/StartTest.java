package com.galdeza.acharbaz_customer;

import android.content.Intent;

import com.galdeza.acharbaz_customer.Login.Login;
import com.galdeza.acharbaz_customer.OnBoarding.OnBoardingApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void firstRunOpensOnboarding() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = waitForStarted(main);
        assertEquals(OnBoardingApp.class.getName(), next.getComponent().getClassName());
        open(next);
    }
}

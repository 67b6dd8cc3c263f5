package com.galdeza.acharbaz_customer;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_SharedPreferences;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.FCM.PaeseDataNotification;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.Login.Login;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.MainActivity.UpdateAppItemResult;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.MainActivity_ViewModel;
import com.galdeza.acharbaz_customer.OnBoarding.OnBoardingApp;
import com.google.gson.Gson;

/**
 * Launcher splash. It asks update1 whether a newer version exists, then opens onboarding (until
 * it has been seen), the login screen (no stored token) or the home screen, passing the boolean
 * extra "update", and finishes.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Shown in the drawer footer; filled from the package info on every launch.
     */
    public static String versionNameApp = "";

    /**
     * If update1 never answers (its failure leaves the LiveData empty), the app goes on after
     * this many milliseconds without an update prompt.
     */
    static final long TIME_OUT_UPDATE = 10000;

    MainActivity_ViewModel viewModel = null;
    Handler handler;
    boolean isRouted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        GlobalValue.setPreferences(getApplicationContext());
        GetVersionApp();

        // A tap on a tray notification opens the launcher with the notification's data as
        // extras; when that data names a web page or a screen, it is opened instead.
        if (new PaeseDataNotification(this).SetPars()) {
            finish();
            return;
        }

        viewModel = new ViewModelProvider(this).get(MainActivity_ViewModel.class);
        CallWebServicesMVVM("update1");

        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GoToNextPage(false);
            }
        }, TIME_OUT_UPDATE);
    }

    private void GetVersionApp() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionNameApp = String.valueOf(packageInfo.versionName);
        } catch (Exception e) {
            Log.e("versionNameApp_error", String.valueOf(e.getMessage()));
        }
    }

//-------------------------------------------------------------------------web services

    private void CallWebServicesMVVM(String mode) {
        if (mode.equals("update1")) {
            LiveData<UpdateAppItemResult> liveData = viewModel.getUpdateApp();
            if (liveData != null) {
                liveData.observe(this, new Observer<UpdateAppItemResult>() {
                    @Override
                    public void onChanged(UpdateAppItemResult updateAppItemResult) {
                        response_voroodie_1val_update(updateAppItemResult);
                    }
                });
            }
        }
    }

    /**
     * B_CheckApiError is not used here: a false result there logs the user out, and this call
     * needs no login.
     */
    private void response_voroodie_1val_update(UpdateAppItemResult updateAppItemResult) {
        Log.i("jsonObjec_update", new Gson().toJson(updateAppItemResult));
        GoToNextPage(updateAppItemResult.getUpdate());
    }

//-------------------------------------------------------------------------route

    /**
     * Runs once: the first of the reply and the time-out wins.
     */
    private void GoToNextPage(boolean update) {
        if (isRouted || isFinishing())
            return;
        isRouted = true;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);

        Intent intent;
        // OnBoardingApp, ConfirmCode and Home_App store isFirstInstall = true once seen.
        boolean isFirstInstallDone = GlobalValue.preferences.getBoolean(B_SharedPreferences.perferance_label_isFirstInstall, false);
        if (!isFirstInstallDone) {
            intent = new Intent(getApplicationContext(), OnBoardingApp.class);
        } else if (!IsHaveToken()) {
            intent = new Intent(getApplicationContext(), Login.class);
            intent.putExtra("update", update);
        } else {
            intent = new Intent(getApplicationContext(), Home_App.class);
            intent.putExtra("update", update);
        }
        startActivity(intent);
        finish();
    }

    /**
     * The token lives in the user table; B_GetApi_Token gives "NoData" when it is empty, and a
     * cleared row reads "-1".
     */
    private boolean IsHaveToken() {
        String token = B_GetApi_Token.Get(this);
        return !(token == null || token.equals("NoData") || token.equals("-1"));
    }

    @Override
    protected void onDestroy() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

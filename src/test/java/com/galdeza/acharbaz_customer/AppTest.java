package com.galdeza.acharbaz_customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.B_Functions.B_SharedPreferences;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Login.VerificationCodeItem;
import com.galdeza.acharbaz_customer.MVVM.RetrofitPkage.ApiProvider;
import com.galdeza.acharbaz_customer.MVVM.WebService_Url;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import backend.Backend;
import com.google.gson.JsonObject;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement in stubs/server, started once
 * and put back to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Retrofit and OkHttp take the Android platform (callbacks on the main looper) as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        if (backend == null) backend = Backend.start(0);
        backend.reset();
        WebService_Url.Api_path = backend.url();
        WebService_Url.Api_paymentOnline = backend.url() + "epay";
    }

    /**
     * Logs in as a server user through login1 and verification1 with the code the server sends,
     * storing the user the way ConfirmCode does; returns its token.
     */
    protected static String loginAs(String cellphone) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ApiProvider.apiProvider().login(new HashMap<>(), cellphone, "new").execute();
        VerificationCodeItem user = ApiProvider.apiProvider()
                .verificationCellPhone(new HashMap<>(), cellphone, serverUser(cellphone).get("code").getAsString())
                .execute().body().getVerificationCodeItem();
        DataBase_UserInformation dataBase = new DataBase_UserInformation(activity);
        dataBase.FillUserInfo(user);
        dataBase.Update_Data_UserInformation_Table();
        GlobalValue.setPreferences(activity);
        GlobalValue.preferences.edit().putBoolean(B_SharedPreferences.perferance_label_isFirstInstall, true).commit();
        return user.getApi_token();
    }

    protected static JsonObject serverUser(String cellphone) {
        return backend.find("users", "cellphone", cellphone);
    }

    /** The message of the dialog shown last, or "" before any. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.dialogMessage)).getText().toString();
    }

    /** Types into an EditText. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another one, and returns that intent. */
    protected static Intent waitForStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity an intent names, as the app would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a TextView inside a view, such as a list row. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
    }

    /** Taps the accept button of the dialog shown last. */
    protected static void accept() {
        ShadowDialog.getLatestDialog().findViewById(R.id.TextView_dialogAcceptBtn).performClick();
    }

    /** Picks a spinner row as a user would: the screen hears of it on the next layout. */
    protected static void select(Spinner spinner, int position) {
        spinner.setSelection(position, false);
        waitFor(() -> true);
    }

    /** Measures and lays a view out on a 1080 x 4000 screen. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Lays a list out and returns its row at position. */
    protected static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many rows the list's adapter holds, or -1 before it has one. */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Opens a drawer row from the home screen and returns the screen it starts. */
    protected static <T extends Activity> T fromDrawer(int row) {
        Home_App home = Robolectric.buildActivity(Home_App.class).setup().get();
        ((GridView) home.findViewById(R.id.GridView_list_drawer)).performItemClick(null, row, row);
        return open(waitForStarted(home));
    }

    /** Waits for the activity to start another one, and returns the class name that intent names. */
    protected static String startedClass(Activity activity) {
        return waitForStarted(activity).getComponent().getClassName();
    }

    /** The bytes an address serves. */
    protected static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}

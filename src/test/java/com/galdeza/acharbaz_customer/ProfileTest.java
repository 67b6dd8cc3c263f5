/*
 * Tests the profile area: the profile screen's figures, chart and favourites, and the profile edit
 * steps with map address and avatar upload. It also covers password change, the name prompt when a
 * new service is started, and the location-permission helper. Each test logs in with loginAs and
 * checks what the app sent by reading the user's server record through serverUser or backend. Some
 * tests also reload local stores (default shared preferences, DataBase_UserInformation into static
 * UserInformation fields) after blanking them. Static fields such as HelperMapIR and the selection
 * lists are set or read directly, and pause/resume or recreate stands for leaving and returning to
 * a screen.
 */
package com.galdeza.acharbaz_customer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_FavoriteServiceMan;
import com.galdeza.acharbaz_customer.Adapters.Adapter_FavoriteServiceMan_in_MainProfile;
import com.galdeza.acharbaz_customer.Camera.B_CameraAction;
import com.galdeza.acharbaz_customer.Company_Panel.CompanyPanel;
import com.galdeza.acharbaz_customer.Credit.FragmentMain_TransactionRecords;
import com.galdeza.acharbaz_customer.DataBase.DataBase_UserInformation;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.Login.ConfirmCode;
import com.galdeza.acharbaz_customer.Login.Login;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.dhcc.Cat;
import com.galdeza.acharbaz_customer.MapIR.HelperMapIR;
import com.galdeza.acharbaz_customer.MapIR.MapByIr;
import com.galdeza.acharbaz_customer.MyServices.MainPageMyServices;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_0_selectCity;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.galdeza.acharbaz_customer.Profile.ChangePassword;
import com.galdeza.acharbaz_customer.Profile.Profile;
import com.galdeza.acharbaz_customer.Profile.PublicArryListToUpDateProfile;
import com.galdeza.acharbaz_customer.Profile.UpdateProfile;
import com.galdeza.acharbaz_customer.Profile.UpdateProfile_1_selectCategory;
import com.galdeza.acharbaz_customer.Profile.UpdateProfile_2_selectBrand;
import com.galdeza.acharbaz_customer.Profile.UpdateProfile_3_changeInfo;
import com.galdeza.acharbaz_customer.ServiceMan.ProfileServiceMan;
import com.galdeza.acharbaz_customer.Support_Help.Support_SubmitPM;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /**
     * ALI has a full profile: name, city, paid services, one favourite and stored password
     * "12345". NEW_PHONE has no name and no services.
     */
    private static final String ALI = "09120000001";
    private static final String NEW_PHONE = "09123334444";

    /** The drawer's header row as the home screen builds it. */
    private static android.view.View drawerHeader(Home_App home) {
        // getView(0, null, drawer) builds the header row anew from the adapter. It therefore shows
        // the user data current at the moment it is built.
        GridView drawer = home.findViewById(R.id.GridView_list_drawer);
        return drawer.getAdapter().getView(0, null, drawer);
    }

    /** Opens the change-info step the way UpdateProfile does, once ismodifyprofile1 answers. */
    private static ActivityController<UpdateProfile_3_changeInfo> changeInfo() {
        // UpdateProfile starts the change-info step and finishes itself once its server check
        // answers. The step is then built from that intent and returned after its city spinner is
        // filled.
        UpdateProfile ask = Robolectric.buildActivity(UpdateProfile.class).setup().get();
        Intent next = waitForStarted(ask);
        assertEquals(UpdateProfile_3_changeInfo.class.getName(), next.getComponent().getClassName());
        assertTrue(ask.isFinishing());
        ActivityController<UpdateProfile_3_changeInfo> controller = Robolectric.buildActivity(UpdateProfile_3_changeInfo.class, next).setup();
        Spinner city = controller.get().findViewById(R.id.Spinner_city);
        waitFor(() -> city.getAdapter() != null);
        return controller;
    }

    /** Picks one entry of the image-source dialog (0 gallery, 1 camera) and returns the intent it starts. */
    private static ShadowActivity.IntentForResult pickSource(Activity activity, int source) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView sources = dialog.getListView();
        // The chosen row is clicked, and then the dialog's accept button starts the picker. The
        // for-result intent is returned so the test can send a result back.
        sources.performItemClick(sources.getChildAt(source), source, source);
        dialog.findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * A solid red JPEG of the given size at quality 90. It serves as the bytes of a registered
     * content URI.
     */
    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Returns true only for a BitmapDrawable of exactly that size, so a placeholder or any other
     * drawable gives false.
     */
    private static boolean showsBitmap(ImageView view, int width, int height) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == width
                && ((BitmapDrawable) drawable).getBitmap().getHeight() == height;
    }

    /**
     * Opens the profile from drawer row 5. The two chart slices, 135 and 130, add up to 265, which
     * matches the total of 265,000, so slices are in thousands.
     */
    @Test
    public void profileShowsTheServersFiguresChartAndFavourites() throws Exception {
        loginAs(ALI);
        Profile profile = fromDrawer(5);
        RecyclerView favourites = profile.findViewById(R.id.RecyclerView_favoritServiceManList_);
        waitFor(() -> favourites.getAdapter() != null && favourites.getChildCount() == 1);
        assertEquals("علی رضایی", text(profile, R.id.TextView_name));
        assertEquals("تهران", text(profile, R.id.TextView_city));
        assertEquals("5", text(profile, R.id.TextView_allService));
        assertEquals("3", text(profile, R.id.TextView_currentService));
        assertEquals("120", text(profile, R.id.TextView_score));
        assertEquals("265,000 تومان", text(profile, R.id.TextView_majmuePrice));
        // Paid spend per service, in thousands.
        List<PieEntry> slices = ((PieChart) profile.findViewById(R.id.PieChart_piechart_1)).getData().getDataSet().getValues();
        assertEquals(2, slices.size());
        assertEquals(135f, slices.get(0).getValue(), 0f);
        assertEquals(130f, slices.get(1).getValue(), 0f);
        assertTrue(((TextView) favourites.getChildAt(0).findViewById(R.id.TextView_name)).getText().toString().startsWith("حسن"));

        // Tapping the favourite starts ProfileServiceMan with the serviceman's id as a string
        // extra.
        favourites.getChildAt(0).performClick();
        Intent serviceman = waitForStarted(profile);
        assertEquals(ProfileServiceMan.class.getName(), serviceman.getComponent().getClassName());
        assertEquals("1", serviceman.getStringExtra("idServiceMan"));
        // buttons and screens are paired by index. Each click must start the screen at the same
        // position.
        int[] buttons = {R.id.LinearLayout_changePassword_btn, R.id.LinearLayout_gotoTransactionRecords_btn,
                R.id.LinearLayout_gotoMyService_btn, R.id.LinearLayout_gotoSuport_btn,
                R.id.textView_completeProfile_btn, R.id.TextView_myCompany_btn};
        Class<?>[] screens = {ChangePassword.class, FragmentMain_TransactionRecords.class, MainPageMyServices.class,
                Support_SubmitPM.class, UpdateProfile.class, CompanyPanel.class};
        for (int i = 0; i < buttons.length; i++) {
            click(profile, buttons[i]);
            assertEquals(screens[i].getName(), startedClass(profile));
        }
    }

    /**
     * Saves a new name, the city at spinner position 1 and a map address. It then checks the
     * server record, the shared preferences, the local database and the drawer header.
     */
    @Test
    public void editedProfileIsStoredByTheServerAndShownInTheDrawer() throws Exception {
        loginAs(ALI);
        ActivityController<UpdateProfile_3_changeInfo> controller = changeInfo();
        UpdateProfile_3_changeInfo edit = controller.get();
        Spinner city = edit.findViewById(R.id.Spinner_city);
        assertEquals("تهران", city.getSelectedItem());
        city.setSelection(1);
        type(edit, R.id.EditText_name, "علیرضا");

        // The address comes back from the map screen through HelperMapIR.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) edit.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(edit, R.id.LinearLayout_settingAddressOnMap);
        assertEquals(MapByIr.class.getName(), startedClass(edit));
        // The map intent is cleared so that the later startedClass sees the Home_App started by
        // submit.
        shadowOf(edit).clearNextStartedActivities();
        // The map's return is played by setting HelperMapIR and resuming. The address field takes
        // the map text, and the plak field is left empty.
        HelperMapIR.myLat = 35.83;
        HelperMapIR.myLong = 50.96;
        HelperMapIR.myAddressText = "کرج، میدان آزادی";
        controller.pause().resume();
        assertEquals("کرج، میدان آزادی", text(edit, R.id.EditText_address));
        assertEquals("", text(edit, R.id.EditText_plak));

        click(edit, R.id.TextView_submitInfo_btn);
        assertEquals(Home_App.class.getName(), startedClass(edit));
        com.google.gson.JsonObject user = serverUser(ALI);
        assertEquals("علیرضا", user.get("name").getAsString());
        // Family and password were not edited and must come back unchanged.
        assertEquals("رضایی", user.get("family").getAsString());
        assertEquals("2", user.get("city_id").getAsString());
        assertEquals("کرج", user.get("city_name").getAsString());
        assertEquals("کرج، میدان آزادی", user.get("address").getAsString());
        assertEquals(35.83, user.get("lat").getAsDouble(), 1e-9);
        assertEquals("12345", user.get("password").getAsString());

        assertEquals("علیرضا", PreferenceManager.getDefaultSharedPreferences(edit).getString("name", ""));
        // The statics are blanked first, so the assertions prove Select_All reloads them from the
        // database.
        UserInformation.Name = "";
        UserInformation.CityName = "";
        new DataBase_UserInformation(edit).Select_All();
        assertEquals("علیرضا", UserInformation.Name);
        assertEquals("کرج", UserInformation.CityName);
        Home_App home = Robolectric.buildActivity(Home_App.class).setup().get();
        // The header joins the new name and the unchanged family with a space.
        assertEquals("علیرضا رضایی", ((TextView) drawerHeader(home).findViewById(R.id.TextView_menuName)).getText().toString());
    }

    /**
     * With no map point chosen, the stored latitude 35.7 and the stored address must stay as they
     * were.
     */
    @Test
    public void profileSavedWithoutAMapPointKeepsTheStoredLocation() throws Exception {
        loginAs(ALI);
        UpdateProfile_3_changeInfo edit = changeInfo().get();
        type(edit, R.id.EditText_family, "رضوی");
        click(edit, R.id.TextView_submitInfo_btn);
        assertEquals(Home_App.class.getName(), startedClass(edit));
        assertEquals("رضوی", serverUser(ALI).get("family").getAsString());
        assertEquals(35.7, serverUser(ALI).get("lat").getAsDouble(), 0);
        assertEquals("تهران، خیابان آزادی، کوچه یکم", serverUser(ALI).get("address").getAsString());
    }

    @Test
    public void pickedAvatarIsUploadedServedBackAndShown() throws Exception {
        loginAs(ALI);
        UpdateProfile_3_changeInfo edit = changeInfo().get();
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(edit, R.id.TextView_selectAvatar_btn);
        // Source 0 is the gallery, which starts ACTION_PICK. The result URI is registered with a
        // JPEG so the screen can read and show it at 40x30.
        ShadowActivity.IntentForResult gallery = pickSource(edit, 0);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(edit.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg(40, 30)));
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(showsBitmap(edit.findViewById(R.id.CircleImageView_avatar), 40, 30));

        click(edit, R.id.TextView_uploadAvatar_btn);
        waitFor(() -> dialogMessage().equals(edit.getString(R.string.isSuccessSetProfileAvatar)));
        // After upload, UserInformation.Avatar becomes the showavatar URL for this phone. Fetching
        // that URL returns the same bytes the app encoded into B_CameraAction.imageBase64.
        String address = backend.url() + "showavatar?cellphone=" + ALI;
        assertEquals(address, UserInformation.Avatar);
        assertArrayEquals(Base64.getDecoder().decode(B_CameraAction.imageBase64), fetch(address));

        // Both the drawer header and the profile screen load the avatar from that URL and show it
        // at 40x30.
        Home_App home = Robolectric.buildActivity(Home_App.class).setup().get();
        ImageView header = drawerHeader(home).findViewById(R.id.ImageView_menuIcon);
        waitFor(() -> showsBitmap(header, 40, 30));
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        waitFor(() -> showsBitmap(profile.findViewById(R.id.CircleImageView_profileImage), 40, 30));
    }

    @Test
    public void avatarUploadWaitsForAPictureAndTakesTheCamerasOne() throws Exception {
        loginAs(ALI);
        UpdateProfile_3_changeInfo edit = changeInfo().get();
        // Uploading before any picture is chosen is refused with the select-avatar error.
        click(edit, R.id.TextView_uploadAvatar_btn);
        assertEquals(edit.getString(R.string.errorInSelectAvatar), dialogMessage());

        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(edit, R.id.TextView_selectAvatar_btn);
        ShadowActivity.IntentForResult camera = pickSource(edit, 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        click(edit, R.id.TextView_uploadAvatar_btn);
        waitFor(() -> dialogMessage().equals(edit.getString(R.string.isSuccessSetProfileAvatar)));
        // Scaled down to at most 1024 pixels a side before it is sent.
        byte[] stored = Base64.getDecoder().decode(serverUser(ALI).get("avatar").getAsString());
        Bitmap sent = android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(1024, sent.getWidth());
        assertEquals(512, sent.getHeight());
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        loginAs(ALI);
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        // The password is typed in Persian digits, and the server stores it as ASCII "67890".
        type(screen, R.id.EditText_password, "۶۷۸۹۰");
        type(screen, R.id.EditText_confirmPassword, "۶۷۸۹۰");
        click(screen, R.id.TextView_changePass_btn);
        waitFor(() -> dialogMessage().equals(screen.getString(R.string.successChangPass)));
        assertEquals("67890", serverUser(ALI).get("password").getAsString());
        // The other fields went empty and were left as they were.
        assertEquals("علی", serverUser(ALI).get("name").getAsString());

        // Logging in with the new password reaches Home_App, which proves the change took effect.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        type(login, R.id.EditText_phoneNumber, ALI);
        click(login, R.id.TextView_n_login_btn);
        ConfirmCode confirm = open(waitForStarted(login));
        type(confirm, R.id.EditText_password, "67890");
        click(confirm, R.id.TextView_submitPassword_btn);
        assertEquals(Home_App.class.getName(), startedClass(confirm));
    }

    @Test
    public void passwordChecksRefuseAShortOrUnequalPair() throws Exception {
        loginAs(ALI);
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class).setup().get();
        // Pairs and messages line up by index: empty, four characters (under the five required)
        // and unequal. None of them reaches the server, whose password stays "12345".
        String[][] pairs = {{"", ""}, {"1234", "1234"}, {"12345", "12346"}};
        int[] messages = {R.string.noInsertYourPassword, R.string.lowCharacterPasswordIs5, R.string.noMatchPasswordANdConfirm};
        for (int i = 0; i < pairs.length; i++) {
            type(screen, R.id.EditText_password, pairs[i][0]);
            type(screen, R.id.EditText_confirmPassword, pairs[i][1]);
            click(screen, R.id.TextView_changePass_btn);
            assertEquals(screen.getString(messages[i]), dialogMessage());
        }
        assertEquals("12345", serverUser(ALI).get("password").getAsString());
    }

    @Test
    public void userWithoutANameIsAskedForItBeforeGoingOn() throws Exception {
        // A user with no name gets a name prompt as soon as the city step opens. Filling both
        // fields saves them on the server and in the local database, and the city list then loads.
        loginAs(NEW_PHONE);
        NewService_Step_0_selectCity step = Robolectric.buildActivity(NewService_Step_0_selectCity.class).setup().get();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(step.getString(R.string.forSetTicketDoSetName), dialogMessage());
        ((EditText) prompt.findViewById(R.id.EditText_nameFild)).setText("سارا");
        ((EditText) prompt.findViewById(R.id.EditText_familyFild)).setText("احمدی");
        prompt.findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        Spinner cities = step.findViewById(R.id.Spinner_citys);
        waitFor(() -> cities.getAdapter() != null);
        assertEquals("سارا", serverUser(NEW_PHONE).get("name").getAsString());
        assertEquals("احمدی", serverUser(NEW_PHONE).get("family").getAsString());
        UserInformation.Name = "";
        new DataBase_UserInformation(step).Select_All();
        assertEquals("سارا", UserInformation.Name);
    }

    @Test
    public void categoryAndBrandStepsKeepTheirSelectionsAndGoOn() throws Exception {
        loginAs(ALI);
        UpdateProfile_1_selectCategory categories = Robolectric.buildActivity(UpdateProfile_1_selectCategory.class).setup().get();
        RecyclerView catList = categories.findViewById(R.id.RecyclerView_listCat);
        // Rows 1 and 2 are tapped, then row 2 again, which deselects it. Only row 1's category, id
        // "5", is left in the shared list.
        waitFor(() -> catList.getChildCount() == 3);
        catList.getChildAt(1).performClick();
        catList.getChildAt(2).performClick();
        catList.getChildAt(2).performClick();
        assertEquals(1, PublicArryListToNewService.selected_publicArrayList_category_Mvvm.size());
        assertEquals("5", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId());
        click(categories, R.id.LinearLayout_nextStep);

        UpdateProfile_2_selectBrand brands = open(waitForStarted(categories));
        RecyclerView brandList = brands.findViewById(R.id.RecyclerView_listBrand);
        waitFor(() -> brandList.getChildCount() == 3);
        // Brand rows 0, 2 and 0 are tapped in the same way, so only row 2's brand, id "3",
        // remains. Next then starts the change-info step.
        brandList.getChildAt(0).performClick();
        brandList.getChildAt(2).performClick();
        brandList.getChildAt(0).performClick();
        assertEquals(1, PublicArryListToUpDateProfile.selected_publicArrayList_brand.size());
        assertEquals("3", PublicArryListToUpDateProfile.selected_publicArrayList_brand.get(0).getId());
        click(brands, R.id.LinearLayout_nextStep);
        assertEquals(UpdateProfile_3_changeInfo.class.getName(), startedClass(brands));
    }

    /**
     * A user with no paid services gets one placeholder slice labelled with the dontSetService
     * string, a zero total and no favourites.
     */
    @Test
    public void profileWithoutPaidServicesShowsThePlaceholderSlice() throws Exception {
        loginAs(NEW_PHONE);
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        RecyclerView favourites = profile.findViewById(R.id.RecyclerView_favoritServiceManList_);
        waitFor(() -> favourites.getAdapter() != null);
        assertEquals(0, favourites.getAdapter().getItemCount());
        assertEquals("0", text(profile, R.id.TextView_allService));
        assertEquals("0 تومان", text(profile, R.id.TextView_majmuePrice));
        List<PieEntry> slices = ((PieChart) profile.findViewById(R.id.PieChart_piechart_1)).getData().getDataSet().getValues();
        assertEquals(1, slices.size());
        assertEquals(profile.getString(R.string.dontSetService), slices.get(0).getLabel());
    }

    /**
     * With only the name filled, the prompt shows the fill-this-field notice and stays open, and
     * the server name stays empty. A named user gets no prompt, so the latest dialog is still that
     * notice.
     */
    @Test
    public void namePromptNeedsBothFieldsAndIsSkippedForANamedUser() throws Exception {
        loginAs(NEW_PHONE);
        NewService_Step_0_selectCity step = Robolectric.buildActivity(NewService_Step_0_selectCity.class).setup().get();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.EditText_nameFild)).setText("سارا");
        prompt.findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        assertEquals(step.getString(R.string.fiilThisFild), dialogMessage());
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("", serverUser(NEW_PHONE).get("name").getAsString());

        loginAs(ALI);
        NewService_Step_0_selectCity named = Robolectric.buildActivity(NewService_Step_0_selectCity.class).setup().get();
        Spinner cities = named.findViewById(R.id.Spinner_citys);
        waitFor(() -> cities.getAdapter() != null);
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void deselectingACategoryKeepsTheOneWhoseIdHoldsItsId() throws Exception {
        // A category with id "53" is added and shows as row 3. Turning 53 on and then turning 5 on
        // and off again must leave only 53 chosen.
        JsonObject heating = new JsonObject();
        heating.addProperty("id", "53");
        heating.addProperty("name", "گرمایش");
        backend.array("categories").add(heating);
        loginAs(ALI);
        UpdateProfile_1_selectCategory categories = Robolectric.buildActivity(UpdateProfile_1_selectCategory.class).setup().get();
        RecyclerView catList = categories.findViewById(R.id.RecyclerView_listCat);
        waitFor(() -> catList.getChildCount() == 4);
        // 53 on, then 5 on and off again: only 53 stays chosen.
        for (int at : new int[]{3, 1, 1}) catList.getChildAt(at).performClick();
        List<Cat> chosen = PublicArryListToNewService.selected_publicArrayList_category_Mvvm;
        assertEquals(1, chosen.size());
        assertEquals("53", chosen.get(0).getId());
    }

    /**
     * Clicking the first row of Adapter_FavoriteServiceMan passes that row's code, "11", to the
     * callback. Building a second in-profile adapter with an empty list leaves the first one's
     * count at 2.
     */
    @Test
    public void favouriteListsKeepTheirOwnRowsAndTheTappedCode() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<FavoriteServiceManItem> two = new ArrayList<>();
        for (String code : new String[]{"11", "12"}) {
            FavoriteServiceManItem man = new FavoriteServiceManItem();
            man.setCode(code);
            man.setName("حسن");
            man.setScore("4");
            man.setAvatar("");
            two.add(man);
        }
        String[] picked = {""};
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Adapter_FavoriteServiceMan(activity, two, code -> picked[0] = code));
        activity.setContentView(list);
        layout(list);
        list.getChildAt(0).performClick();
        layout(list);
        assertEquals("11", picked[0]);

        Adapter_FavoriteServiceMan_in_MainProfile shown = new Adapter_FavoriteServiceMan_in_MainProfile(activity, two, position -> { });
        new Adapter_FavoriteServiceMan_in_MainProfile(activity, new ArrayList<>(), position -> { });
        assertEquals(2, shown.getItemCount());
    }

    @Test
    public void typedAddressDetailsAndAPictureSurviveLeavingTheScreen() throws Exception {
        loginAs(ALI);
        ActivityController<UpdateProfile_3_changeInfo> controller = changeInfo();
        // The map address is applied on resume, and the plak typed after it survives a second
        // resume. The resume therefore must not wipe typed details.
        HelperMapIR.myLat = 35.83;
        HelperMapIR.myLong = 50.96;
        HelperMapIR.myAddressText = "کرج، میدان آزادی";
        controller.pause().resume();
        type(controller.get(), R.id.EditText_plak, "7");
        controller.pause().resume();
        assertEquals("کرج، میدان آزادی", text(controller.get(), R.id.EditText_address));
        assertEquals("7", text(controller.get(), R.id.EditText_plak));

        // Recreated by the system while the picker is open.
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(controller.get(), R.id.TextView_selectAvatar_btn);
        pickSource(controller.get(), 0);
        // The screen is recreated while the gallery is open, and the result goes to the new
        // instance with the gallery request code. The picture must still be shown.
        UpdateProfile_3_changeInfo edit = controller.recreate().get();
        Uri picture = Uri.parse("content://media/external/images/media/8");
        shadowOf(edit.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg(40, 30)));
        edit.onActivityResult(B_CameraAction.GALLERY_REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(showsBitmap(edit.findViewById(R.id.CircleImageView_avatar), 40, 30));
    }

    @Test
    public void profileRefusedForAnEndedSessionFreesTheScreen() throws Exception {
        loginAs(ALI);
        UpdateProfile_3_changeInfo edit = changeInfo().get();
        // A blanked server token makes the submit fail. The app starts Login and hides its loading
        // overlay.
        serverUser(ALI).addProperty("token", "");
        click(edit, R.id.TextView_submitInfo_btn);
        assertEquals(Login.class.getName(), startedClass(edit));
        assertEquals(android.view.View.GONE, edit.findViewById(R.id.LinearLayout_loding).getVisibility());
    }

    @Test
    public void namePromptRefusedByTheServerFreesTheScreen() throws Exception {
        loginAs(NEW_PHONE);
        // A replaced token makes the name prompt's save fail. The app starts Login and hides the
        // loading overlay.
        serverUser(NEW_PHONE).addProperty("token", "replaced");
        NewService_Step_0_selectCity step = Robolectric.buildActivity(NewService_Step_0_selectCity.class).setup().get();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.EditText_nameFild)).setText("سارا");
        ((EditText) prompt.findViewById(R.id.EditText_familyFild)).setText("احمدی");
        prompt.findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        assertEquals(Login.class.getName(), startedClass(step));
        assertEquals(android.view.View.GONE, step.findViewById(R.id.LinearLayout_loding).getVisibility());
    }

    @Test
    public void locationIsAskedForOnceAndOneListenerWaitsForAFix() throws Exception {
        int[] requests = {0};
        // The delegate counts permission requests and returns true, so no system request is made.
        // It is static, so the finally block removes it for later tests.
        androidx.core.app.ActivityCompat.setPermissionCompatDelegate(new androidx.core.app.ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                requests[0]++;
                return true;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
        try {
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            // Without permission the helper returns false and asks once. Once permission is
            // granted, two location calls ask for nothing more and register a single
            // network-provider request.
            org.junit.Assert.assertFalse(com.galdeza.acharbaz_customer.B_Functions.B_ChechPermissian.Permission_Location(screen));
            assertEquals(1, requests[0]);
            shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            com.galdeza.acharbaz_customer.B_Functions.B_ChechPermissian.GetCurrentLocation(screen);
            com.galdeza.acharbaz_customer.B_Functions.B_ChechPermissian.GetCurrentLocation(screen);
            assertEquals(1, requests[0]);
            assertEquals(1, shadowOf(manager).getLocationRequests(LocationManager.NETWORK_PROVIDER).size());
        } finally {
            androidx.core.app.ActivityCompat.setPermissionCompatDelegate(null);
        }
    }
}

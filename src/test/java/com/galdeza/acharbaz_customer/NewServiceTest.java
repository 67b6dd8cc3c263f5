/*
 * Drives the new-service request flow end to end under Robolectric and then checks the JSON
 * request that `backend` recorded. The flow runs from the home drawer through city, category,
 * sub-category, the dynamic detail form, description, address, company, time and confirmation, and
 * ends on the estimate screen. Each screen is built from the intent its predecessor started,
 * through `next` or `controller`, so a test must walk the screens in the order the app starts
 * them. Setup grants permissions, feeds a GPS fix at LAT/LNG and resets static selections that
 * persist across tests in one process. The map tests read the location name shown and the static
 * HelperMapIR fields the map leaves behind.
 */
package com.galdeza.acharbaz_customer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Company_Panel.AddNewCompany;
import com.galdeza.acharbaz_customer.Credit.IncreaseCredit;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.MapIR.HelperMapIR;
import com.galdeza.acharbaz_customer.MapIR.MapByIr;
import com.galdeza.acharbaz_customer.MapIR.Search;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_0_selectCity;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_1_selectCategory;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_2_0_selectSubCat;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_2_1_selectDetailDynamic;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_2_2_writeCompleteDescription;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_3_1_selectAddress;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_3_2_selectCompany;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_4_selectTime;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_5_finalConfirm;
import com.galdeza.acharbaz_customer.MyServices.NewService.NewService_Step_6;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The unqualified helpers used here (loginAs, click, type, text, waitFor, waitForStarted, open,
 * layout, dialogMessage, backend) are not declared in this class or statically imported, so they
 * come from AppTest.
 */
public class NewServiceTest extends AppTest {

    /** Near the map stand-in's place "برج آزادی". */
    private static final double LAT = 35.7001, LNG = 51.3385;
    /**
     * AZADI is the name the map shows for the device fix, and MILAD the name it shows for the
     * searched place. The tests wait for TextView_locationName to equal these exact strings. The
     * address the map hands back is a shorter text that ends in a comma, so it is asserted
     * separately.
     */
    private static final String AZADI = "تهران، منطقه ۹، میدان آزادی، برج آزادی";
    private static final String MILAD = "تهران، منطقه ۲، بزرگراه شهید همت، برج میلاد";

    /**
     * A device with location and media granted and a GPS fix, and the flow's static state as a
     * fresh process has it.
     */
    @Before
    public void device() throws Exception {
        // With these granted up front, the map and camera paths do not wait on a permission
        // answer. `started` still skips any system screens that get started anyway.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An enabled GPS provider with a fix at LAT/LNG is where the map screen finds the device.
        // Later tests compare the saved coordinates against LAT and LNG to within 1e-9.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        // These static fields and lists live for the whole test process. Clearing them here stops
        // a search or a category chosen in one test from reaching the next test.
        MapByIr.searchLat_mapir = 0;
        MapByIr.searchLng_mapir = 0;
        PublicArryListToNewService.selected_publicArrayList_category_Mvvm.clear();
        PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.clear();
        // The requests and any new address are stored for this user, and the address added in the
        // second test is asserted to have user_id 1.
        loginAs("09120000001");
    }

    /**
     * Follows the whole plumbing-leak path (category row 0) with a camera photo, saved address row
     * 1, company row 0 and a time slot. It then reopens the time step from the summary and picks a
     * favourite serviceman. Finally it checks the stored request field by field.
     */
    @Test
    public void requestWithTimeGoesFromTheDrawerToTheEstimate() {
        NewService_Step_2_1_selectDetailDynamic details = details(0);
        answerLeak(details);
        NewService_Step_2_2_writeCompleteDescription description = next(details, NewService_Step_2_2_writeCompleteDescription.class);
        type(description, R.id.EditText_causeService, "آب از زیر سینک می‌ریزد");
        click(description, R.id.CardView_selectImae_btn);
        // The image-source dialog is a list plus an accept button. Item 1 is chosen here, and
        // accepting starts the capture intent checked just below.
        AlertDialog source = (AlertDialog) ShadowDialog.getLatestDialog();
        source.getListView().performItemClick(null, 1, 1);
        source.findViewById(R.id.TextView_dialogAcceptBtn).performClick();
        Intent camera = shadowOf(description).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture result returns a 40x30 bitmap in the "data" extra, the way
        // ACTION_IMAGE_CAPTURE returns a thumbnail. The request later holds exactly one image.
        shadowOf(description).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        click(description, R.id.LinearLayout_nextStep);

        NewService_Step_3_1_selectAddress address = next(description, NewService_Step_3_1_selectAddress.class);
        // Row 1 of the saved addresses is the backend address with id "2", which is what the
        // request's address is compared against.
        clickRow(address, R.id.RecyclerView_addressList, 1);
        click(address, R.id.LinearLayout_nextStep);
        NewService_Step_3_2_selectCompany company = next(address, NewService_Step_3_2_selectCompany.class);
        // The add-company button only starts AddNewCompany. `started` confirms that intent without
        // opening the screen, and the test carries on with company row 0.
        click(company, R.id.LinearLayout_addNewCompany_btn);
        started(company, AddNewCompany.class);
        clickRow(company, R.id.RecyclerView_CompanyList, 0);
        click(company, R.id.LinearLayout_nextStep);
        NewService_Step_4_selectTime time = next(company, NewService_Step_4_selectTime.class);
        pickTime(time, R.id.LinearLayout_emrooz, R.id.LinearLayout_clock1);
        NewService_Step_5_finalConfirm confirm = next(time, NewService_Step_5_finalConfirm.class);
        // The detail summary has one line per answer given in answerLeak: the spinner, the ticked
        // checkbox and the text, each written as "label : value - ".
        assertEquals("محل نشتی : حمام و سرویس - \nنوع لوله : آب گرم - \nتوضیح کوتاه درباره نشتی : زیر سینک - \n",
                text(confirm, R.id.TextView_detile));
        assertEquals("شرکت ساختمانی آرمان", text(confirm, R.id.TextView_companyName));
        // A layout pass is needed before getChildAt, because a RecyclerView has no child views
        // until it has been laid out.
        RecyclerView summary = confirm.findViewById(R.id.RecyclerView_serviceList);
        layout(summary.getRootView());
        assertEquals("نشتی لوله", ((TextView) summary.getChildAt(0).findViewById(R.id.TextView_subCatName)).getText().toString());

        // The edit icon reopens the time step, which comes back to a new summary.
        click(confirm, R.id.AppCompatImageView_editTimeVisit);
        time = next(confirm, NewService_Step_4_selectTime.class);
        // pickTime returns the week day, date and hour that the chosen slots display. The summary
        // joins them with spaces, while the request's visit_time puts an extra word before the
        // hour.
        String[] visit = pickTime(time, R.id.LinearLayout_farda, R.id.LinearLayout_clock2);
        confirm = next(time, NewService_Step_5_finalConfirm.class);
        assertEquals(visit[0] + " " + visit[1] + " " + visit[2], text(confirm, R.id.TextView_timeVisit));
        // The favourite serviceman who serves plumbing.
        confirm.findViewById(R.id.RadioButton_selectServiceManFavorite).performClick();
        // Choosing the favourite option and then tapping row 0 selects the serviceman whose id is
        // later sent as requested_serviceman_id 1.
        clickRow(confirm, R.id.RecyclerView_favoritServiceManList, 0);
        RecyclerView favourites = confirm.findViewById(R.id.RecyclerView_favoritServiceManList);
        layout(favourites.getRootView());
        assertEquals("حسن احمدی", text(favourites.getChildAt(0), R.id.TextView_name));
        click(confirm, R.id.LinearLayout_nextStep);

        NewService_Step_6 done = next(confirm, NewService_Step_6.class);
        // The estimate and the current credit are both formatted with thousands separators and a
        // currency word.
        assertEquals("300,000 تومان", text(done, R.id.TextView_upPageFlag_value));
        assertEquals("50,000 تومان", text(done, R.id.TextView_currentYourCredit));
        click(done, R.id.TextView_addCredit);
        started(done, IncreaseCredit.class);

        JsonObject request = lastRequest();
        // "31" is the id of the first sub-category under category row 0, and it is sent as the
        // single entry of subcat_ids.
        assertEquals("31", request.getAsJsonArray("subcat_ids").get(0).getAsString());
        // The spinner and text answers are flat {id, name} entries. The ticked checkbox is nested
        // in a multi_select array, inside an entry whose own id and name are empty strings.
        assertEquals("[{\"id\":\"leak_place\",\"name\":\"2\"},{\"id\":\"\",\"name\":\"\",\"multi_select\":[{\"id\":\"pipe_type\",\"name\":\"2\"}]},"
                + "{\"id\":\"leak_note\",\"name\":\"زیر سینک\"}]", request.get("details").toString());
        assertEquals("آب از زیر سینک می‌ریزد", str(request, "description"));
        assertEquals(1, request.getAsJsonArray("images").size());
        assertEquals(str(backend.find("addresses", "id", "2"), "address"), str(request, "address"));
        assertEquals(visit[0] + " " + visit[1] + " ساعت " + visit[2], str(request, "visit_time"));
        // The slot picked again at the edit (LinearLayout_clock2) is the one sent, not the first
        // pick.
        assertEquals("2", str(request, "hour_id"));
        assertEquals(1, request.get("company_id").getAsInt());
        assertEquals(1, request.get("requested_serviceman_id").getAsInt());
    }

    /**
     * Cleaning (category row 2, sent as cat_id "7") has no time step, so the company step goes
     * straight to confirmation. Confirmation then refuses to go on until its category checkbox is
     * ticked.
     */
    @Test
    public void categoryWithoutTimeSkipsTheTimeStepAndNeedsItsConfirmation() {
        NewService_Step_2_1_selectDetailDynamic details = details(2);
        views(details.findViewById(R.id.LinearLayout_creatItem), CheckBox.class).get(0).setChecked(true);
        click(details, R.id.LinearLayout_nextStep);
        NewService_Step_2_2_writeCompleteDescription description = next(details, NewService_Step_2_2_writeCompleteDescription.class);
        // selectOnLayout is used so the spinner's selection listener actually runs; the choice
        // then reaches the request as location "2".
        selectOnLayout(description.findViewById(R.id.Spinner_areaLocation), 1);
        type(description, R.id.EditText_causeService, "نظافت کامل آپارتمان");
        click(description, R.id.LinearLayout_nextStep);

        // A new address from the map.
        ActivityController<NewService_Step_3_1_selectAddress> step3 = controller(description, NewService_Step_3_1_selectAddress.class);
        NewService_Step_3_1_selectAddress address = step3.get();
        newAddressFromMap(step3);
        String fromMap = text(address, R.id.EditText_addNewAddress_fullAddress);
        assertEquals("تهران، منطقه ۹، میدان آزادی،", fromMap);
        click(address, R.id.LinearLayout_nextStep);

        NewService_Step_3_2_selectCompany company = next(address, NewService_Step_3_2_selectCompany.class);
        // The company list is waited for, then next is pressed with no company picked, which this
        // category still allows.
        waitFor(() -> company.findViewById(R.id.LinearLayout_companyList).getVisibility() == View.VISIBLE);
        click(company, R.id.LinearLayout_nextStep);
        NewService_Step_5_finalConfirm confirm = next(company, NewService_Step_5_finalConfirm.class);
        // With no time step, the visit line shows a fixed resource string instead of a slot.
        assertEquals(confirm.getString(R.string.diviceIsOfSide), text(confirm, R.id.TextView_timeVisit));
        assertEquals("نظافت فقط در ساعات روز انجام می‌شود.", text(confirm, R.id.CheckBox_confirm));
        // Nobody among the favourites serves cleaning: the option falls back to the default.
        waitFor(() -> confirm.findViewById(R.id.TextView_noFavoritServiceMan).getVisibility() == View.VISIBLE);
        assertTrue(((RadioButton) confirm.findViewById(R.id.RadioButton_selectServiceManA4baz)).isChecked());
        // The first next is refused with the confirmation message. performClick then ticks the
        // box, and the second next goes through.
        click(confirm, R.id.LinearLayout_nextStep);
        assertEquals(confirm.getString(R.string.selecetCheckBoxCategoryConformation), dialogMessage());
        confirm.findViewById(R.id.CheckBox_confirm).performClick();
        click(confirm, R.id.LinearLayout_nextStep);

        NewService_Step_6 done = next(confirm, NewService_Step_6.class);
        assertEquals("450,000 تومان", text(done, R.id.TextView_upPageFlag_value));
        JsonObject request = lastRequest();
        assertEquals("7", str(request, "cat_id"));
        assertTrue(request.get("requested_serviceman_id").isJsonNull());
        // day_id is sent empty because no day was chosen; `str` maps a missing or null value to ""
        // as well.
        assertEquals("", str(request, "day_id"));
        assertEquals("2", str(request, "location"));
        assertEquals("1", str(request, "place_id"));
        // The phone is stored as the typed code and number joined by a dash.
        assertEquals("021-66001122", str(request, "phone"));
        // The saved address is built from a fixed city prefix, the map text, the plak label and
        // number, and the unit label and number. Each part is separated by a single space.
        String saved = "تهران _ " + fromMap + " " + confirm.getString(R.string.yourPlak) + " 4 " + confirm.getString(R.string.yourUnit) + " 1";
        assertEquals(saved, str(request, "address"));
        // The new address was also added to the backend under the user, with the GPS fix's
        // coordinates.
        JsonObject added = backend.find("addresses", "address", saved);
        assertEquals(1, added.get("user_id").getAsInt());
        assertEquals(LAT, added.get("lat").getAsDouble(), 1e-9);
        assertEquals(LNG, added.get("lng").getAsDouble(), 1e-9);
    }

    /** Opened as the profile screen opens it, with no service being requested. */
    @Test
    public void mapPicksTheDeviceLocationOrASearchedPlace() {
        // setup() takes the map through create, start and resume. The map then resolves the device
        // fix to AZADI.
        ActivityController<MapByIr> controller = Robolectric.buildActivity(MapByIr.class).setup();
        MapByIr map = controller.get();
        waitFor(() -> text(map, R.id.TextView_locationName).equals(AZADI));

        // Picking search result 0 finishes Search. The map only shows the searched place after
        // pause().resume(), when it takes up the result.
        click(map, R.id.LinearLayout_search_btn);
        Search search = next(map, Search.class);
        type(search, R.id.searchAutoComplete, "میلاد");
        clickRow(search, R.id.RecyclerView_resultSearch, 0);
        assertTrue(search.isFinishing());
        controller.pause().resume();
        waitFor(() -> text(map, R.id.TextView_locationName).equals(MILAD));

        // The my-location button brings the map back to the device fix.
        click(map, R.id.AppCompatImageView_myLocation);
        waitFor(() -> text(map, R.id.TextView_locationName).equals(AZADI));
        // Confirming finishes the map and leaves the shortened address text and the fix's
        // coordinates in static HelperMapIR fields, where the calling screen reads them.
        click(map, R.id.TextView_addSettingAddressOnMap_btn);
        assertTrue(map.isFinishing());
        assertEquals("تهران، منطقه ۹، میدان آزادی،", HelperMapIR.myAddressText);
        assertEquals(LAT, HelperMapIR.myLat, 1e-9);
        assertEquals(LNG, HelperMapIR.myLong, 1e-9);
    }

    /**
     * Covers each refusal in turn: an empty leak text, a description of only spaces, no address
     * chosen, a day with no hour, and a change of day after an hour was picked.
     */
    @Test
    public void emptyFieldsAndADayWithoutAnHourAreRefused() {
        NewService_Step_2_1_selectDetailDynamic details = details(0);
        // The untouched detail form is refused with the leak-text message, so this field is
        // checked before the form is submitted.
        click(details, R.id.LinearLayout_nextStep);
        assertEquals("توضیح نشتی را بنویسید", dialogMessage());
        answerLeak(details);
        NewService_Step_2_2_writeCompleteDescription description = next(details, NewService_Step_2_2_writeCompleteDescription.class);
        // A description of only spaces counts as empty.
        type(description, R.id.EditText_causeService, "   ");
        click(description, R.id.LinearLayout_nextStep);
        assertEquals(description.getString(R.string.typeCauseService), dialogMessage());
        type(description, R.id.EditText_causeService, "نشتی");
        click(description, R.id.LinearLayout_nextStep);
        NewService_Step_3_1_selectAddress address = next(description, NewService_Step_3_1_selectAddress.class);
        waitFor(() -> address.findViewById(R.id.CardView_showListAddress).getVisibility() == View.VISIBLE);
        click(address, R.id.LinearLayout_nextStep);
        assertEquals(address.getString(R.string.selectYourAddress), dialogMessage());
        clickRow(address, R.id.RecyclerView_addressList, 0);
        click(address, R.id.LinearLayout_nextStep);
        NewService_Step_3_2_selectCompany company = next(address, NewService_Step_3_2_selectCompany.class);
        click(company, R.id.LinearLayout_nextStep);
        NewService_Step_4_selectTime time = next(company, NewService_Step_4_selectTime.class);
        waitFor(() -> time.findViewById(R.id.LinearLayout_emrooz).getVisibility() == View.VISIBLE);
        // A day alone is refused. Picking an hour and then switching to the next day clears the
        // hour, so the second attempt is refused too. Only a fresh hour for the new day lets the
        // flow go on.
        click(time, R.id.LinearLayout_emrooz);
        click(time, R.id.LinearLayout_nextStep);
        assertEquals(time.getString(R.string.selectTimeVisit), dialogMessage());
        click(time, R.id.LinearLayout_clock1);
        click(time, R.id.LinearLayout_farda);
        click(time, R.id.LinearLayout_nextStep);
        assertEquals(time.getString(R.string.selectTimeVisit), dialogMessage());
        click(time, R.id.LinearLayout_clock1);
        click(time, R.id.LinearLayout_nextStep);
        next(time, NewService_Step_5_finalConfirm.class);
    }

    /**
     * The server rejects a request whose sub-category was removed after it was chosen. The app
     * shows the server's message, and no request is stored.
     */
    @Test
    public void serverRefusalShowsItsErrorAndStoresNothing() {
        NewService_Step_2_1_selectDetailDynamic details = details(2);
        views(details.findViewById(R.id.LinearLayout_creatItem), CheckBox.class).get(1).setChecked(true);
        click(details, R.id.LinearLayout_nextStep);
        NewService_Step_2_2_writeCompleteDescription description = next(details, NewService_Step_2_2_writeCompleteDescription.class);
        type(description, R.id.EditText_causeService, "نظافت آشپزخانه");
        click(description, R.id.LinearLayout_nextStep);
        NewService_Step_3_1_selectAddress address = next(description, NewService_Step_3_1_selectAddress.class);
        clickRow(address, R.id.RecyclerView_addressList, 0);
        click(address, R.id.LinearLayout_nextStep);
        NewService_Step_3_2_selectCompany company = next(address, NewService_Step_3_2_selectCompany.class);
        click(company, R.id.LinearLayout_nextStep);
        NewService_Step_5_finalConfirm confirm = next(company, NewService_Step_5_finalConfirm.class);
        confirm.findViewById(R.id.CheckBox_confirm).performClick();
        // The sub-category is withdrawn while the request is being filled in.
        backend.find("categories", "id", "7").getAsJsonArray("subcats").remove(0);
        // The request count is taken before sending. The dialog is waited for because the server
        // answers asynchronously, and the count must not change.
        int requests = backend.array("requests").size();
        click(confirm, R.id.LinearLayout_nextStep);
        waitFor(() -> dialogMessage().equals("زیرخدمت انتخاب شده یافت نشد"));
        assertEquals(requests, backend.array("requests").size());
    }

    /**
     * Drawer row 1 on home, the first city, the category at that row and its first sub-category;
     * returns the detail step once its form is built.
     */
    private static NewService_Step_2_1_selectDetailDynamic details(int categoryRow) {
        // Drawer item 1 on the home screen opens the new-service flow at the city step.
        Home_App home = Robolectric.buildActivity(Home_App.class).setup().get();
        ((GridView) home.findViewById(R.id.GridView_list_drawer)).performItemClick(null, 1, 1);
        NewService_Step_0_selectCity city = next(home, NewService_Step_0_selectCity.class);
        Spinner cities = city.findViewById(R.id.Spinner_citys);
        // The city spinner gets its adapter only after the city list loads, so the test waits
        // before selecting.
        waitFor(() -> cities.getAdapter() != null);
        selectOnLayout(cities, 0);
        click(city, R.id.LinearLayout_nextStep);
        NewService_Step_1_selectCategory category = next(city, NewService_Step_1_selectCategory.class);
        clickRow(category, R.id.RecyclerView_categoryList, categoryRow);
        NewService_Step_2_0_selectSubCat subCat = next(category, NewService_Step_2_0_selectSubCat.class);
        clickRow(subCat, R.id.RecyclerView_subCatList, 0);
        NewService_Step_2_1_selectDetailDynamic details = next(subCat, NewService_Step_2_1_selectDetailDynamic.class);
        ViewGroup form = details.findViewById(R.id.LinearLayout_creatItem);
        // The detail form is built from the sub-category's fields after they load, so the step is
        // returned only once the form has children.
        waitFor(() -> form.getChildCount() > 0);
        return details;
    }

    /** Answers the leak form (spinner, checkboxes, text) and goes on. */
    private static void answerLeak(NewService_Step_2_1_selectDetailDynamic details) {
        // Field order is the order `views` walks the form. The answers use spinner position 2, the
        // second checkbox and the first text field.
        ViewGroup form = details.findViewById(R.id.LinearLayout_creatItem);
        selectOnLayout(views(form, Spinner.class).get(0), 2);
        views(form, CheckBox.class).get(1).setChecked(true);
        views(form, EditText.class).get(0).setText("زیر سینک");
        click(details, R.id.LinearLayout_nextStep);
    }

    /** Picks the day and hour slots and goes on; returns the week day, date and hour they show. */
    private static String[] pickTime(NewService_Step_4_selectTime time, int day, int hour) {
        // Slots become visible only after the times load, so the day slot is waited for before
        // clicking.
        waitFor(() -> time.findViewById(day).getVisibility() == View.VISIBLE);
        click(time, day);
        click(time, hour);
        click(time, R.id.LinearLayout_nextStep);
        // The texts are read after next is pressed, from the time screen's own views. The day
        // slot's first two TextViews hold the week day and date, and the hour slot's first
        // TextView holds the hour.
        List<TextView> texts = views(time.findViewById(day), TextView.class);
        return new String[]{texts.get(0).getText().toString(), texts.get(1).getText().toString(),
                views(time.findViewById(hour), TextView.class).get(0).getText().toString()};
    }

    private static JsonObject lastRequest() {
        JsonArray requests = backend.array("requests");
        // This is the newest entry of the backend's "requests" array. JsonArray.get throws if the
        // array is empty.
        return requests.get(requests.size() - 1).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key and a JSON null both become "", so an assertion can expect "" either way.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The intent of the screen the activity starts next, passing over whatever else was started meanwhile. */
    private static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent intent;
        do {
            // Intents with no component, such as the permission or camera screens, and intents for
            // other screens are skipped, until one names the wanted class.
            intent = waitForStarted(activity);
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    /**
     * Opens the screen the activity starts next, passing over the system's permission and camera
     * screens and home's own screens started meanwhile.
     */
    private static <T extends Activity> T next(Activity activity, Class<T> screen) {
        // `open` builds the wanted activity from the matching intent.
        return open(started(activity, screen));
    }

    private static <T extends Activity> ActivityController<T> controller(Activity activity, Class<T> screen) {
        // The controller is returned instead of the activity, so tests can pause, resume or
        // recreate the step.
        return Robolectric.buildActivity(screen, started(activity, screen)).setup();
    }

    /** Picks a spinner item; its listener runs from the layout pass, as on a device. */
    private static void selectOnLayout(Spinner spinner, int position) {
        spinner.setSelection(position);
        layout(spinner.getRootView());
        // waitFor with a condition that is already true is called here only for its own side
        // effect.
        waitFor(() -> true);
    }

    /** Taps a row of a list once it has one. */
    private static void clickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The list must hold more than `position` items before tapping. Without the layout pass,
        // findViewHolderForAdapterPosition returns null and the click throws.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(list.getRootView());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Walks the tree depth-first in preorder, root included. The get(0) and get(1) indexes used by
     * the tests therefore follow the order of the form on screen.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    @Test
    public void closedMapStopsItsLocationUpdates() {
        // While the map is open exactly one location listener is registered. Destroying the map
        // must remove it.
        ActivityController<MapByIr> controller = Robolectric.buildActivity(MapByIr.class).setup();
        waitFor(() -> text(controller.get(), R.id.TextView_locationName).equals(AZADI));
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    /**
     * Ticking both checkboxes does not satisfy the empty text field. After the refused attempt and
     * a retry, each answer is stored only once.
     */
    @Test
    public void ticksDoNotStandForAnEmptyFieldAndARetrySendsEachAnswerOnce() {
        NewService_Step_2_1_selectDetailDynamic details = details(0);
        ViewGroup form = details.findViewById(R.id.LinearLayout_creatItem);
        selectOnLayout(views(form, Spinner.class).get(0), 2);
        views(form, CheckBox.class).get(0).setChecked(true);
        views(form, CheckBox.class).get(1).setChecked(true);
        click(details, R.id.LinearLayout_nextStep);
        assertEquals("توضیح نشتی را بنویسید", dialogMessage());
        // The screen stays: none of the screens started meanwhile is the next step.
        for (Intent started; (started = shadowOf(details).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null
                    || !started.getComponent().getClassName().equals(NewService_Step_2_2_writeCompleteDescription.class.getName()));
        }
        views(form, EditText.class).get(0).setText("زیر سینک");
        click(details, R.id.LinearLayout_nextStep);
        next(details, NewService_Step_2_2_writeCompleteDescription.class);
        // The spinner, the two ticked boxes and the text.
        assertEquals(4, PublicArryListToNewService.selected_dynamicSection.size());
    }

    @Test
    public void photoTakenWhileTheScreenWasRecreatedIsAttached() {
        NewService_Step_2_1_selectDetailDynamic details = details(0);
        answerLeak(details);
        // A controller is used so the description step can be recreated, as the system does while
        // the camera is open.
        ActivityController<NewService_Step_2_2_writeCompleteDescription> step2 = controller(details, NewService_Step_2_2_writeCompleteDescription.class);
        // The system recreates the screen while the camera is open.
        step2.recreate();
        // The result is delivered straight to the new instance with the camera request code. The
        // static image list must then hold one image.
        shadowOf(step2.get()).callOnActivityResult(com.galdeza.acharbaz_customer.Camera.B_CameraAction.CAMERA_REQUEST_CODE,
                Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertEquals(1, PublicArryListToNewService.selected_ImagesAttach.size());
    }

    @Test
    public void backFromTheCompanyStepKeepsTheNewAddressAsTyped() {
        // After the address step goes on to the company step and comes back, the new-address form
        // must still be shown with its typed values.
        ActivityController<NewService_Step_3_1_selectAddress> step3 = leakAddressStep();
        NewService_Step_3_1_selectAddress address = step3.get();
        newAddressFromMap(step3);
        click(address, R.id.LinearLayout_nextStep);
        next(address, NewService_Step_3_2_selectCompany.class);
        // Back from the company step.
        step3.pause().resume();
        assertEquals(View.VISIBLE, address.findViewById(R.id.LinearLayout_showNewAddres).getVisibility());
        assertEquals("4", text(address, R.id.EditText_addNewAddress_plak));
        assertEquals("66001122", text(address, R.id.EditText_addNewAddress_phone));
        assertEquals(1, ((Spinner) address.findViewById(R.id.Spinner_addNewAddress_statusUnit)).getSelectedItemPosition());
    }

    /** The address step of a leak request whose details and description are given. */
    private static ActivityController<NewService_Step_3_1_selectAddress> leakAddressStep() {
        // Gives a leak request's address step, with the details from answerLeak and a short
        // description.
        NewService_Step_2_1_selectDetailDynamic details = details(0);
        answerLeak(details);
        NewService_Step_2_2_writeCompleteDescription description = next(details, NewService_Step_2_2_writeCompleteDescription.class);
        type(description, R.id.EditText_causeService, "نشتی");
        click(description, R.id.LinearLayout_nextStep);
        return controller(description, NewService_Step_3_1_selectAddress.class);
    }

    /** Takes the device's place on the map for a new address and fills in the rest of its form. */
    private static void newAddressFromMap(ActivityController<NewService_Step_3_1_selectAddress> step3) {
        NewService_Step_3_1_selectAddress address = step3.get();
        // The add-new-address button is used only once the saved-address card is visible; pressing
        // it starts the map screen.
        waitFor(() -> address.findViewById(R.id.CardView_showListAddress).getVisibility() == View.VISIBLE);
        click(address, R.id.LinearLayout_showAddNewAddress_btn);
        MapByIr map = next(address, MapByIr.class);
        waitFor(() -> text(map, R.id.TextView_locationName).equals(AZADI));
        click(map, R.id.TextView_addSettingAddressOnMap_btn);
        assertTrue(map.isFinishing());
        // The address step reads the map's result from HelperMapIR on resume, so it is paused and
        // resumed before the rest of the form is filled.
        step3.pause().resume();
        selectOnLayout(address.findViewById(R.id.Spinner_addNewAddress_statusUnit), 1);
        type(address, R.id.EditText_addNewAddress_plak, "4");
        type(address, R.id.EditText_addNewAddress_unit, "1");
        type(address, R.id.EditText_addNewAddress_phoneCode, "021");
        type(address, R.id.EditText_addNewAddress_phone, "66001122");
    }
}

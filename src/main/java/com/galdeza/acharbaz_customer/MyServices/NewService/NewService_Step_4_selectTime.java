/*
 * Lets the customer choose a visit day and hour for a new service request, using a day list
 * fetched once in onCreate through NewService_ViewModel. Up to three day tiles and three hour
 * tiles are filled from the response. Clicking a day resets the shared day and hour selections in
 * PublicArryListToNewService, stores that day and fills the hour tiles for it. Clicking an hour
 * stores that hour for the day held in dayPosition. Every selection rewrites a summary line, and
 * the next-step button opens final confirmation only when both a day and an hour are stored.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.ProgressBarHorizentalManage;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DayList.DayItemForNewService;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DayList.DayItemForNewServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DayList.Hour;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.NewService_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewService_Step_4_selectTime extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    //varable ****************************************************************
    boolean edit = false;
    TextView TextView_emruz_name, TextView_farda_name, TextView_pasFarda_name,
            TextView_emruz_date, TextView_farda_date, TextView_pasFarda_date, TextView_clock1, TextView_clock2, TextView_clock3,
            TextView_finalDateVisit;
    LinearLayout LinearLayout_pasFarda, LinearLayout_farda, LinearLayout_emrooz, LinearLayout_nextStep,
            LinearLayout_clock1, LinearLayout_clock2, LinearLayout_clock3,
            LinearLayout_loding, LinearLayout_mainView;
    Toolbar toolbar;
    public static DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;
    /**
     * Index of the day whose hours the clock tiles show, taken from ShowHours on each day click.
     * Hour clicks made before any day click read the hours of day 0.
     */
    int dayPosition = 0;
    /**
     * Replaced by each successful response; the three day tiles map to indexes 0 to 2 of this
     * list.
     */
    List<DayItemForNewService> arrayList_day = new ArrayList<>();
    NewService_ViewModel viewModel = null;
    B_ToolBar customToolbar = new B_ToolBar();
    //MainFunction****************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_step_4); //set open file
        // Reads the extras before DefinedWidget, which already starts the day-list request.
        GetIntent();
        DefinedWidget();

        // Toolbar
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(NewService_Step_4_selectTime.this, toolbar, drawer, GridView_list_drawer, getString(R.string.selectTime), LinearLayout_mainView, toggle);

    }

    private void GetIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("edit")) {
            edit = intent.getBooleanExtra("edit", false);
        }
    }

    private void DefinedWidget() {
        viewModel = new ViewModelProvider(this).get(NewService_ViewModel.class);
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);

        TextView_emruz_name = findViewById(R.id.TextView_emruz_name);
        TextView_emruz_date = findViewById(R.id.TextView_emruz_date);
        TextView_farda_name = findViewById(R.id.TextView_farda_name);
        TextView_farda_date = findViewById(R.id.TextView_farda_date);
        TextView_pasFarda_name = findViewById(R.id.TextView_pasFarda_name);
        TextView_pasFarda_date = findViewById(R.id.TextView_pasFarda_date);
        LinearLayout_nextStep = findViewById(R.id.LinearLayout_nextStep);
        LinearLayout_emrooz = findViewById(R.id.LinearLayout_emrooz);
        LinearLayout_farda = findViewById(R.id.LinearLayout_farda);
        LinearLayout_pasFarda = findViewById(R.id.LinearLayout_pasFarda);

        LinearLayout_clock1 = findViewById(R.id.LinearLayout_clock1);
        LinearLayout_clock2 = findViewById(R.id.LinearLayout_clock2);
        LinearLayout_clock3 = findViewById(R.id.LinearLayout_clock3);

        TextView_clock1 = findViewById(R.id.TextView_clock1);
        TextView_clock2 = findViewById(R.id.TextView_clock2);
        TextView_clock3 = findViewById(R.id.TextView_clock3);
        TextView_finalDateVisit = findViewById(R.id.TextView_finalDateVisit);

        // The value 80 places this step after the company step's 70 on the shared progress bar.
        ProgressBarHorizentalManage.SetProgress(this, 80);

        //-- View Date --
        CallWebServicesMVVM("days2");
    }

    /**
     * Replaces both shared selection lists with new empty ones, so choosing a day always drops any
     * hour chosen earlier.
     */
    private void newSelectDayAndHours() {
        PublicArryListToNewService.selected_publicArrayList_day = new ArrayList<>();
        PublicArryListToNewService.selected_publicArrayList_hours = new ArrayList<>();
    }

    private void CallWebServicesMVVM(String api_name) {
        UserInformation.IpToken = B_GetApi_Token.Get(NewService_Step_4_selectTime.this);
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);//set loding

        // Only the name "days2" starts a request; any other name leaves the loading view shown.
        if (api_name.equals("days2")) {
            viewModel.getDayListForNewService().observe(this, new Observer<DayItemForNewServiceResult>() {
                @Override
                public void onChanged(DayItemForNewServiceResult dayItemTemp) {
                    response_voroodie_1val_getDayList(dayItemTemp);
                }
            });
        }
    }

    private void response_voroodie_1val_getDayList(DayItemForNewServiceResult dayItemTemp) {
        Log.i("jsonObjec_getDayList", new Gson().toJson(dayItemTemp));

        //--- check error --
        if (B_CheckApiError.Check_2(NewService_Step_4_selectTime.this, new Gson().toJson(dayItemTemp)) == true) {

            //-- fill list date --
            arrayList_day.clear();
            // Check_2 gets the response serialised back to JSON. The day list is replaced and the
            // tiles refilled only when it returns true, while the loading view is cleared in
            // either case.
            arrayList_day = dayItemTemp.getArrayList_day();
            setValue();
        }
        //-- UnLoding --
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    private void setValue() {
        // Each pass shows tile i and hides the later ones, so the last pass leaves only the tiles
        // for the available days visible. With two days, pass 0 shows the first tile and hides the
        // others, pass 1 shows the second, and the third stays GONE. Days beyond index 2 are
        // ignored, and an empty list leaves the tiles as the layout sets them.
        for (int i = 0; i < arrayList_day.size(); i++) {
            switch (i) {
                case 0:
                    LinearLayout_emrooz.setVisibility(View.VISIBLE);
                    LinearLayout_farda.setVisibility(View.GONE);
                    LinearLayout_pasFarda.setVisibility(View.GONE);
                    // getDay fills each tile's name text and getName fills its date text.
                    TextView_emruz_name.setText(arrayList_day.get(i).getDay());
                    TextView_emruz_date.setText(arrayList_day.get(i).getName());
                    break;
                case 1:
                    LinearLayout_farda.setVisibility(View.VISIBLE);
                    LinearLayout_pasFarda.setVisibility(View.GONE);
                    TextView_farda_name.setText(arrayList_day.get(i).getDay());
                    TextView_farda_date.setText(arrayList_day.get(i).getName());
                    break;

                case 2:
                    LinearLayout_pasFarda.setVisibility(View.VISIBLE);
                    TextView_pasFarda_name.setText(arrayList_day.get(i).getDay());
                    TextView_pasFarda_date.setText(arrayList_day.get(i).getName());
                    break;
            }
        }
    }

    /**
     * selected must be a valid index into arrayList_day; an index out of range is not caught here.
     */
    private void SelectDayItem(LinearLayout LinearLayoutItem_CLick, int selected) {
        // Clears any earlier day and hour first, so the day list holds only this day and the
        // summary falls back to its day-only form.
        newSelectDayAndHours();
        LinearLayout_pasFarda.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
        LinearLayout_farda.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
        LinearLayout_emrooz.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));

        // Every day tile is first reset to new_shape_rectangel_tusi, so only the clicked tile
        // carries new_shape_rectangel_abi_tire.
        LinearLayoutItem_CLick.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_abi_tire));

        // Copies the id, name and day into a new item instead of storing the response object
        // itself.
        DayItemForNewService selected_day_item = new DayItemForNewService();
        selected_day_item.setId(arrayList_day.get(selected).getId());
        selected_day_item.setName(arrayList_day.get(selected).getName());
        selected_day_item.setDay(arrayList_day.get(selected).getDay());
        PublicArryListToNewService.selected_publicArrayList_day.add(selected_day_item);
        SetValueFinalDateVisit();

    }

    private void SelectHoursItem(LinearLayout LinearLayoutItem_CLick, int selected_date, int selected_hours) {
        LinearLayout_clock1.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
        LinearLayout_clock2.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
        LinearLayout_clock3.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));

        LinearLayoutItem_CLick.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_abi_tire));
        try {
            // The list is cleared before the lookup, and any exception in the lookup is caught and
            // printed. So if the day or hour index is invalid, the hour list stays empty and the
            // next step stays blocked.
            PublicArryListToNewService.selected_publicArrayList_hours.clear();
            Hour selected_hour_item = new Hour();
            selected_hour_item.setId(arrayList_day.get(selected_date).getHours().get(selected_hours).getId());
            selected_hour_item.setName(arrayList_day.get(selected_date).getHours().get(selected_hours).getName());
            PublicArryListToNewService.selected_publicArrayList_hours.add(selected_hour_item);
            SetValueFinalDateVisit();
        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Picks one of three forms from the sizes of the shared lists: hour only gives the clock label
     * and hour, day only gives the visit label with day and date, and both give all four parts.
     * With neither list filled, the text is left unchanged. Example: after a day click the hour
     * list is empty, so the day-only form shows; a following hour click adds the hour and gives
     * the full form.
     */
    private void SetValueFinalDateVisit() {

        try {

            if (PublicArryListToNewService.selected_publicArrayList_day.size() == 0 &&
                    PublicArryListToNewService.selected_publicArrayList_hours.size() > 0) {
                TextView_finalDateVisit.setText(getString(R.string.clock)
                        + " " + PublicArryListToNewService.selected_publicArrayList_hours.get(0).getName());


            } else if (PublicArryListToNewService.selected_publicArrayList_hours.size() == 0 &&
                    PublicArryListToNewService.selected_publicArrayList_day.size() > 0) {
                TextView_finalDateVisit.setText(getString(R.string.timeOfVisit)
                        + " " + PublicArryListToNewService.selected_publicArrayList_day.get(0).getDay()
                        + " " + PublicArryListToNewService.selected_publicArrayList_day.get(0).getName());

            } else if (PublicArryListToNewService.selected_publicArrayList_hours.size() > 0 &&
                    PublicArryListToNewService.selected_publicArrayList_day.size() > 0) {
                TextView_finalDateVisit.setText(getString(R.string.timeOfVisit)
                        + " " + PublicArryListToNewService.selected_publicArrayList_day.get(0).getDay()
                        + " " + PublicArryListToNewService.selected_publicArrayList_day.get(0).getName()
                        + " " + getString(R.string.clock)
                        + " " + PublicArryListToNewService.selected_publicArrayList_hours.get(0).getName());

            }

        } catch (NullPointerException e) {
            // Failures are only logged, and the summary keeps its previous text.
            Log.i("error**", e.getMessage());

        } catch (Exception e) {
            Log.i("error**", e.getMessage());

        }
    }

    /**
     * Clears the hour highlights because SelectDayItem has just emptied the hour selection. It
     * returns its argument so onClickBTN can record the shown day in dayPosition in the same
     * statement.
     */
    private int ShowHours(int date) {
        LinearLayout_clock1.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
        LinearLayout_clock2.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));
        LinearLayout_clock3.setBackground(getResources().getDrawable(R.drawable.new_shape_rectangel_tusi));

        // The same show-and-hide pass as setValue, run over the chosen day's hours. With one hour
        // only clock1 is shown, with three all three are, and hours beyond index 2 are ignored.
        for (int i = 0; i < arrayList_day.get(date).getHours().size(); i++) {
            switch (i) {
                case 0:
                    LinearLayout_clock1.setVisibility(View.VISIBLE);
                    LinearLayout_clock2.setVisibility(View.GONE);
                    LinearLayout_clock3.setVisibility(View.GONE);
                    TextView_clock1.setText(arrayList_day.get(date).getHours().get(i).getName());
                    break;
                case 1:
                    LinearLayout_clock2.setVisibility(View.VISIBLE);
                    LinearLayout_clock3.setVisibility(View.GONE);
                    TextView_clock2.setText(arrayList_day.get(date).getHours().get(i).getName());
                    break;

                case 2:
                    LinearLayout_clock3.setVisibility(View.VISIBLE);
                    TextView_clock3.setText(arrayList_day.get(date).getHours().get(i).getName());
                    break;
            }
        }
        return date;
    }

    public void onClickBTN(View view) {
        switch (view.getId()) {
            case R.id.LinearLayout_emrooz:
                // Day selection runs before ShowHours, so the hour selection is emptied before the
                // hour tiles are refilled for the new day.
                SelectDayItem(LinearLayout_emrooz, 0);
                dayPosition = ShowHours(0);
                break;
            case R.id.LinearLayout_farda:
                SelectDayItem(LinearLayout_farda, 1);
                dayPosition = ShowHours(1);
                break;
            case R.id.LinearLayout_pasFarda:
                SelectDayItem(LinearLayout_pasFarda, 2);
                dayPosition = ShowHours(2);
                break;
            case R.id.LinearLayout_nextStep:
                // Both a day and an hour must be stored. The event then reads element 0 of the
                // selected category and sub-category lists, which must therefore be non-empty.
                if (PublicArryListToNewService.selected_publicArrayList_hours.size() > 0 && PublicArryListToNewService.selected_publicArrayList_day.size() > 0) {
                    HashMap<String, Object> attributes = new HashMap<>();
                    attributes.put("city", PublicArryListToNewService.selected_public_cityName);
                    attributes.put("serviceCategory", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName());
                    attributes.put("serviceName", PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(0).getName());
                    InTrack.recordEvent(Events_InTerack.app_register_service_date_pageview, attributes);
                    Intent intent = new Intent(getApplicationContext(), NewService_Step_5_finalConfirm.class);
                    startActivity(intent);
                } else {
                    // Otherwise an alert asks for a visit time, and the user stays on this step.
                    B_AlertDialogManager.showSweatAlertMessage(NewService_Step_4_selectTime.this, getString(R.string.error), getString(R.string.selectTimeVisit), getString(R.string.bashe));
                }

                break;

            case R.id.LinearLayout_clock1:
                // Hour tiles index into the day recorded by the last day click.
                SelectHoursItem(LinearLayout_clock1, dayPosition, 0);
                break;
            case R.id.LinearLayout_clock2:
                SelectHoursItem(LinearLayout_clock2, dayPosition, 1);
                break;
            case R.id.LinearLayout_clock3:
                SelectHoursItem(LinearLayout_clock3, dayPosition, 2);
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling is passed to the shared toolbar helper with the static drawer.
        return customToolbar.OnOptionsItemSelected(item, NewService_Step_4_selectTime.this, getApplicationContext(), drawer);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // A drawer item selection is accepted here without any action.
        return true;
    }

}

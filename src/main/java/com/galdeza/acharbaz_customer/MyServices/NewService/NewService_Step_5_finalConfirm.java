/*
 * Final step of a new-service request flow. It reads the choices saved by earlier screens in the
 * static fields of PublicArryListToNewService, shows a summary of them, and lets the user pick
 * either the default serviceman option or a favourite serviceman fetched for the chosen category.
 * Some categories also need a ticked confirmation checkbox. The Next button runs onClickBTN, then
 * checkCategoryConformation, nextLevel and CallWebServicesMVVM("registerticket2"), which copies
 * the shared state into fields through GenerateJsonServiceInfo_2 and posts them with
 * NewService_ViewModel. A successful reply opens NewService_Step_6 in a cleared task, and the edit
 * icons reopen an earlier step with an "edit" extra and close this screen.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_FavoriteServiceMan;
import com.galdeza.acharbaz_customer.Adapters.Adapter_NewService_Step_5;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.ProgressBarHorizentalManage;
import com.galdeza.acharbaz_customer.ConfigSoket.Converter;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.RegisterTicket_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.FavoriteServiceMan.FavoriteServiceManResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Items;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.SetFinalNewServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.NewService_ViewModel;
import com.galdeza.acharbaz_customer.Metrix.Metix_GlobalAttribute;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;
import ir.metrix.sdk.Metrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered as the drawer's navigation listener, but every item selection just returns true with
 * no other effect.
 */
public class NewService_Step_5_finalConfirm extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    AppCompatImageView AppCompatImageView_editService, AppCompatImageView_editAddress, AppCompatImageView_editTimeVisit, AppCompatImageView_editGenerateDetailes;
    GridView GridView_list_drawer;
    LinearLayout LinearLayout_showCheckBox,LinearLayout_loding, LinearLayout_mainView, LinearLayout_nextStep;
    TextView TextView_textBtnAbi, TextView_address, TextView_timeVisit, TextView_noFavoritServiceMan, TextView_detile, TextView_companyName;
    RecyclerView RecyclerView_serviceList, RecyclerView_favoritServiceManList;
    RadioGroup RadioGroup_selectServiceMan;
    RadioButton RadioButton_selectServiceManFavorite, RadioButton_selectServiceManA4baz;
    CheckBox CheckBox_confirm;

    /**
     * Static and reassigned in each onCreate, so it always points at the drawer of the most
     * recently created instance.
     */
    public static DrawerLayout drawer;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    B_ToolBar customToolbar = new B_ToolBar();

    Adapter_NewService_Step_5 adapter;
    NewService_ViewModel viewModel;

    List<FavoriteServiceManItem> arrayList_favoritServiceMan = new ArrayList<>();
    Adapter_FavoriteServiceMan adapter_favoriteServiceMan;

    /**
     * Placeholder text shown where a summary section has nothing to show, such as no detail
     * sections or no company.
     */
    String khat = "-----------";

    /**
     * Ends up false only when the first selected category has a confirmation entry and the
     * checkbox is unticked. It is sent as the string "true" or "false".
     */
    Boolean is_confirmation = true;

    //jsonparameter
    String serviceManCode, catId, catName, lat, lng, cityID, cityName, statusUnitID,
            plaque,car_type, unit, address, fullAddress, phone, date, hoursID, hoursName, causeService,
            address_id, company_id, is_confirmation_send,device,serviceman_sex,building_area,building_type;
    /**
     * These two lists are assigned only at the end of GenerateJsonServiceInfo_2, after every read
     * has succeeded. The string fields above are assigned one by one as that method goes.
     */
    ArrayList<Items> subCat, images;
    /**
     * Area location copied from shared state and passed as the last argument of the request body.
     */
    String location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_step_5);
        // Runs before the toolbar helper because it is what finds LinearLayout_mainView, which
        // CreatToolBar receives.
        DefinedWidget();
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this, toolbar, drawer, GridView_list_drawer, this.getString(R.string.selectServiceManAndConfirm), LinearLayout_mainView, toggle);
    }

    private void DefinedWidget() {

        // The provider is scoped to this activity, so repeated get calls return the same
        // NewService_ViewModel while the activity lives.
        viewModel = new ViewModelProvider(this).get(NewService_ViewModel.class);
        // This horizontal manager goes to the favourite servicemen list below. The service list
        // gets its own vertical manager in SetInfoNewService.
        LinearLayoutManager layoutManagerServiceList = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        RecyclerView_serviceList = findViewById(R.id.RecyclerView_serviceList);
        AppCompatImageView_editService = findViewById(R.id.AppCompatImageView_editService);
        AppCompatImageView_editAddress = findViewById(R.id.AppCompatImageView_editAddress);
        AppCompatImageView_editTimeVisit = findViewById(R.id.AppCompatImageView_editTimeVisit);
        AppCompatImageView_editGenerateDetailes = findViewById(R.id.AppCompatImageView_editGenerateDetailes);
        TextView_address = findViewById(R.id.TextView_address);
        TextView_timeVisit = findViewById(R.id.TextView_timeVisit);
        TextView_noFavoritServiceMan = findViewById(R.id.TextView_noFavoritServiceMan);
        TextView_detile = findViewById(R.id.TextView_detile);
        TextView_companyName = findViewById(R.id.TextView_companyName);

        LinearLayout_showCheckBox = findViewById(R.id.LinearLayout_showCheckBox);

        CheckBox_confirm = findViewById(R.id.CheckBox_confirm);

        RadioGroup_selectServiceMan = findViewById(R.id.RadioGroup_selectServiceMan);
        RadioButton_selectServiceManFavorite = findViewById(R.id.RadioButton_selectServiceManFavorite);
        RadioButton_selectServiceManA4baz = findViewById(R.id.RadioButton_selectServiceManA4baz);
        // The default option is checked before the group listener is attached, so this initial
        // check runs no listener code.
        RadioButton_selectServiceManA4baz.setChecked(true);
        // Every selection change rebuilds the favourites adapter from the current list. Choosing
        // the default option also clears the stored serviceman code, while choosing favourite
        // keeps whatever code was last picked.
        RadioGroup_selectServiceMan.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup rgp, int checkedId) {
                setListFavoriteServiceMan();
                Log.i("clickRadio", PublicArryListToNewService.selected_serviceMan);
                switch (checkedId) {
                    case R.id.RadioButton_selectServiceManFavorite:
                        Log.i("clickRadio", "favorit");
                        break;
                    case R.id.RadioButton_selectServiceManA4baz:
                        // With the code cleared, the request sends an empty serviceman code.
                        // onClickBTN's favourite check also relies on this field being empty when
                        // nothing is picked.
                        PublicArryListToNewService.selected_serviceMan = "";
                        Log.i("clickRadio", "A4baz");
                        break;
                }
            }
        });

        LinearLayout_nextStep = findViewById(R.id.LinearLayout_nextStep);
        TextView_textBtnAbi = findViewById(R.id.TextView_textBtnAbi);
        TextView_textBtnAbi.setText(this.getString(R.string.confirmAndGetPrice));

        // Sets the shared horizontal progress bar to 90 for this step.
        ProgressBarHorizentalManage.SetProgress(this,90);

        RecyclerView_favoritServiceManList = findViewById(R.id.RecyclerView_favoritServiceManList);
        RecyclerView_favoritServiceManList.setLayoutManager(layoutManagerServiceList);

        //reset
        PublicArryListToNewService.selected_serviceMan = "";
        // The serviceman code was reset just above, so a code left from an earlier visit is not
        // sent. The summary is then filled from shared state and the favourites request starts.
        SetInfoNewService();
        // This mode reads the first selected category, so the category list must be non-empty
        // here. The loading overlay stays until the response handler hides it.
        CallWebServicesMVVM("favouriteservicemen_cat1");
    }

    private void SetInfoNewService() {
        adapter = new Adapter_NewService_Step_5(NewService_Step_5_finalConfirm.this);

        RecyclerView_serviceList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView_serviceList.setAdapter(adapter);
        String name = "";
        // Builds one line per detail section: its title, then each option name followed by " - ".
        int sizeDetail = PublicArryListToNewService.selected_public_ArrayList_dynamicSection_for_finalForm.size();
        // With no detail sections the text is the dash placeholder, and the edit-details icon is
        // hidden because there is nothing to edit.
        if (sizeDetail == 0) {
            name = khat;
            AppCompatImageView_editGenerateDetailes.setVisibility(View.GONE);
        } else {
            // Example: sections "Color" with options Red and Blue, then "Size" with option Large,
            // give "Color : Red - Blue - \nSize : Large - \n". Each option keeps its trailing
            // separator.
            for (int i = 0; i < sizeDetail; i++) {
                name += PublicArryListToNewService.selected_public_ArrayList_dynamicSection_for_finalForm.get(i).getTitle() + " : ";

                String nameJozieat = "";
                int sizeJozieat = PublicArryListToNewService.selected_public_ArrayList_dynamicSection_for_finalForm.get(i).getArrayList_option().size();
                for (int j = 0; j < sizeJozieat; j++) {
                    nameJozieat += PublicArryListToNewService.selected_public_ArrayList_dynamicSection_for_finalForm.get(i).getArrayList_option().get(j).getName() + " - ";
                }
                name += nameJozieat + "\n";
            }
        }
        TextView_detile.setText(name);
        TextView_address.setText(PublicArryListToNewService.selected_public_address);
        String timeText = "";
        // With no day chosen, a fixed string takes the day's place and an hour name may still be
        // appended.
        if (PublicArryListToNewService.selected_publicArrayList_day.size() > 0) {
            timeText = PublicArryListToNewService.selected_publicArrayList_day.get(0).getDay() + " " + PublicArryListToNewService.selected_publicArrayList_day.get(0).getName();
        } else {
            timeText = getString(R.string.diviceIsOfSide);
        }
        if (PublicArryListToNewService.selected_publicArrayList_hours.size() > 0)
            timeText += " " + PublicArryListToNewService.selected_publicArrayList_hours.get(0).getName();

        TextView_timeVisit.setText(timeText);

        // selected_companyId must not be null here. The empty string means no company and shows
        // the dash placeholder.
        if (PublicArryListToNewService.selected_companyId.equals("")) {
            TextView_companyName.setText(khat);
        } else {
            TextView_companyName.setText(PublicArryListToNewService.selected_companyName);
        }

        // Looks for the first confirmation entry whose cat_id equals the first selected category's
        // id and stops at that match. Without a match the flag ends true, and the checkbox
        // visibility is left as the layout sets it.
        if (PublicArryListToNewService.categoriesConfirmation.size() > 0) {
            for (int j = 0; j < PublicArryListToNewService.categoriesConfirmation.size(); j++) {
                if (!PublicArryListToNewService.selected_publicArrayList_category_Mvvm.isEmpty() &&
                        PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId().equals(PublicArryListToNewService.categoriesConfirmation.get(j).getCat_id())) {
                    LinearLayout_showCheckBox.setVisibility(View.VISIBLE);
                    CheckBox_confirm.setVisibility(View.VISIBLE);
                    // The box is unticked on each build of this screen, so it must be ticked again
                    // before every submit. Its label is the matching entry's message.
                    CheckBox_confirm.setChecked(false);
                    is_confirmation=false;
                    CheckBox_confirm.setText(PublicArryListToNewService.categoriesConfirmation.get(j).getMessage());
                    break;
                }else {
                    is_confirmation=true;
                }
            }
        } else {
            // When no category needs confirmation, the checkbox row is hidden and the flag is
            // true.
            LinearLayout_showCheckBox.setVisibility(View.GONE);
            CheckBox_confirm.setVisibility(View.GONE);
            is_confirmation = true;

        }
    }

    public void onClickBTN(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.LinearLayout_nextStep:
                // The favourite option needs a picked serviceman code. The default option skips
                // that check and goes straight to the confirmation check.
                if(RadioButton_selectServiceManFavorite.isChecked()){
                    if(PublicArryListToNewService.selected_serviceMan.equals("")){
                        setError(getString(R.string.selectOneFavoritServiceMan));
                    }else {
                        checkCategoryConformation();
                    }
                }else {
                    checkCategoryConformation();
                }
                break;

            case R.id.AppCompatImageView_editService:
                // Each edit icon opens an earlier step with "edit" set to true. finish() then
                // removes this screen from the back stack, so Back from that step does not return
                // here.
                intent = new Intent(getApplicationContext(), NewService_Step_1_selectCategory.class);
                intent.putExtra("edit", true);
                startActivity(intent);
                finish();
                break;

            case R.id.AppCompatImageView_editAddress:
                intent = new Intent(getApplicationContext(), NewService_Step_3_1_selectAddress.class);
                intent.putExtra("edit", true);
                startActivity(intent);
                finish();
                break;

            case R.id.AppCompatImageView_editTimeVisit:
                intent = new Intent(getApplicationContext(), NewService_Step_4_selectTime.class);
                intent.putExtra("edit", true);
                startActivity(intent);
                finish();
                break;

            case R.id.AppCompatImageView_editGenerateDetailes:
                intent = new Intent(getApplicationContext(), NewService_Step_2_1_selectDetailDynamic.class);
                intent.putExtra("edit", true);
                startActivity(intent);
                finish();
                break;


        }
    }

    private void nextLevel(){
        // The click event is recorded on every attempt that gets past the checks, even if the
        // request body later cannot be built.
        Metrix.getInstance().newEvent(getString(R.string.event_Set_Final_Ticket_ClickOnly), Metix_GlobalAttribute.attributes(), Metix_GlobalAttribute.value());

            // Reads the first category and the first subcategory, so both lists must be non-empty
            // here or this throws before any request is made.
            HashMap<String, Object> attributes = new HashMap<String, Object>();
            attributes.put("city", PublicArryListToNewService.selected_public_cityName);
            attributes.put("serviceCategory", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName());
            attributes.put("serviceName", PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(0).getName());
            InTrack.recordEvent(Events_InTerack.app_register_service_confirmation_pageview, attributes);

        CallWebServicesMVVM("registerticket2");
    }

    /**
     * Recomputes the flag at click time from the checkbox, using the same matching as
     * SetInfoNewService. Example: a selected category with id "7" and an entry with cat_id "7" and
     * the box unticked gives false and an error dialog. The same case with the box ticked, or with
     * no matching entry, gives true and nextLevel runs.
     */
    private void checkCategoryConformation() {
        if (PublicArryListToNewService.categoriesConfirmation.size() > 0) {
            for (int j = 0; j < PublicArryListToNewService.categoriesConfirmation.size(); j++) {
                if (!PublicArryListToNewService.selected_publicArrayList_category_Mvvm.isEmpty() &&
                        PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId().equals(PublicArryListToNewService.categoriesConfirmation.get(j).getCat_id())) {
                    if (CheckBox_confirm.isChecked()) {
                        is_confirmation = true;
                    } else {
                        is_confirmation = false;
                        // The error dialog replaces the request; nothing is sent until the box is
                        // ticked.
                        setError(this.getString(R.string.selecetCheckBoxCategoryConformation));
                    }
                    break;
                }else {
                    is_confirmation=true;
                }
            }
        } else {
            is_confirmation = true;
        }

        // nextLevel runs only when the flag is true, so an unticked required box stops the submit
        // here.
        if(is_confirmation){
            nextLevel();
        }

    }

    /**
     * Shows the message in an alert with the error title and a single button label.
     */
    private void setError(String mesage) {
        B_AlertDialogManager.showSweatAlertMessage(this, this.getString(R.string.error), mesage, this.getString(R.string.bashe));
    }

    /**
     * Refreshes the stored token and shows the loading overlay before the request. The
     * "favouriteservicemen_cat1" mode asks for the selected category's favourite servicemen, and
     * the "registerticket2" mode sends the request.
     */
    private void CallWebServicesMVVM(String mod) {
        // The token is read again before each call and stored in the static
        // UserInformation.IpToken.
        UserInformation.IpToken = B_GetApi_Token.Get(this);

        //loding
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);

        if (mod.equals("favouriteservicemen_cat1")) {
            // The observer is bound to this activity's lifecycle, so LiveData stops delivering to
            // it once the activity is destroyed.
            viewModel.getFavoriteServiceManCat(PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId()).observe(this, new Observer<FavoriteServiceManResult>() {
                @Override
                public void onChanged(FavoriteServiceManResult favoriteServiceManResult) {
                    response_voroodie_1val_favoritServiceMan(favoriteServiceManResult);
                }
            });
        }
        // Because && short-circuits, GenerateJsonServiceInfo_2 runs only in register mode, and it
        // fills the fields read just below before the body is built.
        if (mod.equals("registerticket2") && GenerateJsonServiceInfo_2()) {

            // The dynamic section list goes straight from shared state into the body; every other
            // value comes from the fields just filled.
            final RegisterTicket_bodyParameter bodyParameter = new RegisterTicket_bodyParameter(catId, catName, subCat,
                    lat, lng, cityID, cityName, statusUnitID, plaque, unit, address, fullAddress, phone, date, hoursID, hoursName, serviceManCode, causeService, address_id,
                    company_id, is_confirmation_send,images, PublicArryListToNewService.selected_dynamicSection, location);
            // Logs the whole request body as JSON before sending.
            Log.i("bodyParameter______", new Gson().toJson(bodyParameter));
            viewModel.setFinalNewService(bodyParameter).observe(this, new Observer<SetFinalNewServiceResult>() {
                @Override
                public void onChanged(SetFinalNewServiceResult setFinalNewServiceResult) {
                    response_voroodie_1val_setFinalNewService(setFinalNewServiceResult);
                }
            });
        } else if (mod.equals("registerticket2")) {
            // Nothing is sent when the request could not be built, so the overlay goes again.
            B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
        }
    }


    /**
     * The reply is serialized back to JSON for B_CheckApiError.Check_2. Only when that check
     * passes is the list replaced and shown. The overlay is hidden whatever the outcome.
     */
    private void response_voroodie_1val_favoritServiceMan(FavoriteServiceManResult jsonObject) {
        Log.i("jsonObjec_favoritServic", new Gson().toJson(jsonObject) + "");
        if (B_CheckApiError.Check_2(this, new Gson().toJson(jsonObject))) {

            // clear() empties the list object that any existing adapter still holds, and the field
            // then points at the reply's list instead.
            arrayList_favoritServiceMan.clear();
            arrayList_favoritServiceMan = jsonObject.getArrayList_favoriteServiceMan();
            if (arrayList_favoritServiceMan.size() > 0) {
                setListFavoriteServiceMan();
            } else {
                // An empty reply disables the favourite option and falls back to the default one.
                noFavoriteServiceMan();
            }

        }
        //loding
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * A reply that passes the error check either opens the next step or shows the server's error
     * text. Any exception while reading it, such as a missing item, is only logged. The overlay is
     * hidden in every case.
     */
    private void response_voroodie_1val_setFinalNewService(SetFinalNewServiceResult jsonObject) {

        Log.i("jsonObjec_setFinalServi", new Gson().toJson(jsonObject) + "");
        if (B_CheckApiError.Check_2(this, new Gson().toJson(jsonObject))) {
            try {
                boolean isRegister = jsonObject.getSetFinalNewServiceItem().getIsRegister();
                if (isRegister) {
                    // The success analytics event is recorded only when the server reports the
                    // ticket as registered.
                    Metrix.getInstance().newEvent(getString(R.string.event_Set_Final_Ticket), Metix_GlobalAttribute.attributes(), Metix_GlobalAttribute.value());
                    Intent intent = new Intent(getApplicationContext(), NewService_Step_6.class);
                    // The server's estimate is passed to NewService_Step_6 under the "estimate"
                    // extra.
                    intent.putExtra("estimate", jsonObject.getSetFinalNewServiceItem().getEstimate());
                    // CLEAR_TASK together with NEW_TASK starts NewService_Step_6 in a fresh task,
                    // so Back cannot reach this screen or the earlier steps.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // When registration is refused, the server's own error text is shown and the
                    // user stays on this screen.
                    B_AlertDialogManager.showSweatAlertMessage(this, this.getString(R.string.error), jsonObject.getSetFinalNewServiceItem().getError(), this.getString(R.string.bashe));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("VOLLEY_ERROR_empity: ", e.getMessage() + " ");
            }

        }

        //loding
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Copies the shared state into the request fields and returns true only if every read
     * succeeds. An empty category list makes get(0) throw, which is caught, so it returns false
     * and CallWebServicesMVVM sends nothing. Fields assigned before the failing read keep their new
     * values.
     */
    private boolean GenerateJsonServiceInfo_2() {
        // Becomes true only after the last assignment, so any exception leaves it false.
        boolean status = false;
        try {
            // The subcategory and image lists are built in locals first, so subCat and images only
            // change when the whole method succeeds.
            ArrayList<Items> sub = new ArrayList<>();
            for (int i = 0; i < PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.size(); i++) {
                Items it=new Items();
                it.setId(PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(i).getId());
                it.setName(PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(i).getName());
                sub.add(it);
            }

            ArrayList<Items> image = new ArrayList<>();
            for (int i = 0; i < PublicArryListToNewService.selected_ImagesAttach.size(); i++) {
                Items itImg=new Items();
                // Each attached image value is stored as the id of an Items entry with no name.
                itImg.setId(PublicArryListToNewService.selected_ImagesAttach.get(i));
                image.add(itImg);
            }

            //json
            catId = PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId();
            catName = PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName();
            lat = String.valueOf(PublicArryListToNewService.selected_public_lat);
            lng = String.valueOf(PublicArryListToNewService.selected_public_lng);
            cityID = PublicArryListToNewService.selected_public_cityId;
            cityName = PublicArryListToNewService.selected_public_cityName;
            statusUnitID = PublicArryListToNewService.selected_public_statusUnit;
            plaque = PublicArryListToNewService.selected_public_plack;
            unit = PublicArryListToNewService.selected_public_unit;
            address = PublicArryListToNewService.selected_public_miniAddress;
            fullAddress = PublicArryListToNewService.selected_public_address;
            phone = PublicArryListToNewService.selected_public_phone;
            // Empty for the categories in ofSideIdList, which skip the time step.
            date = PublicArryListToNewService.selected_publicArrayList_day.isEmpty() ? "" : PublicArryListToNewService.selected_publicArrayList_day.get(0).getId();
            hoursID = PublicArryListToNewService.selected_publicArrayList_hours.isEmpty() ? "" : PublicArryListToNewService.selected_publicArrayList_hours.get(0).getId();
            hoursName = PublicArryListToNewService.selected_publicArrayList_hours.isEmpty() ? "" : PublicArryListToNewService.selected_publicArrayList_hours.get(0).getName();
            // Empty when the default option is chosen or there are no favourites, since both paths
            // clear this code.
            serviceManCode = PublicArryListToNewService.selected_serviceMan;
            causeService = PublicArryListToNewService.selected_public_typeCauseService;
            address_id = PublicArryListToNewService.selected_public_addressId;
            company_id = PublicArryListToNewService.selected_companyId;
            // Becomes "true" or "false" from the flag set by checkCategoryConformation.
            is_confirmation_send = String.valueOf(is_confirmation);
            location = PublicArryListToNewService.selected_areaLocation;

            subCat =sub;
            images=image;

            status = true;
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Builds a flat map of strings with the same values as GenerateJsonServiceInfo_2 and turns it
     * into a JSONObject through Converter. The subcategory and image lists become hand-built
     * strings with single quotes; for example, subcategories 3 "A" and 5 "B" give
     * "[{'id':'3','name':'A'},{'id':'5','name':'B'}]".
     */
    private JSONObject GenerateJsonServiceInfo() {
        String subCat = "[";
        for (int i = 0; i < PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.size(); i++) {
            subCat += "{'id':'" +
                    PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(i).getId() +
                    "','name':'" +
                    PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(i).getName() +
                    "'}";

            // A comma is added after every item except the last, so one item gives no comma and an
            // empty list gives "[]".
            if (i != PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.size() - 1) {
                subCat += ",";
            }
        }
        subCat += "]";

        String images = "[";
        for (int i = 0; i < PublicArryListToNewService.selected_ImagesAttach.size(); i++) {
            images += "{'value':" +
                    "'" + PublicArryListToNewService.selected_ImagesAttach.get(i) + "'" +
                    "}";

            if (i != PublicArryListToNewService.selected_ImagesAttach.size() - 1) {
                images += ",";
            }
        }
        images += "]";
        Log.i("imagessss", images);
        // This reads the first day and first hour entries directly, so both lists, and the
        // category list, must be non-empty here.
        HashMap<String, String> serviceEvent = new HashMap<String, String>();
        serviceEvent.put("catId", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId());
        serviceEvent.put("catName", PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName());
        serviceEvent.put("subCat", subCat);//String
        serviceEvent.put("lat", String.valueOf(PublicArryListToNewService.selected_public_lat));
        serviceEvent.put("lng", String.valueOf(PublicArryListToNewService.selected_public_lng));
        serviceEvent.put("cityID", PublicArryListToNewService.selected_public_cityId);
        serviceEvent.put("cityName", PublicArryListToNewService.selected_public_cityName);
        serviceEvent.put("statusUnitID", PublicArryListToNewService.selected_public_statusUnit);
        serviceEvent.put("plaque", PublicArryListToNewService.selected_public_plack);
        serviceEvent.put("unit", PublicArryListToNewService.selected_public_unit);
        serviceEvent.put("address", PublicArryListToNewService.selected_public_miniAddress);
        serviceEvent.put("fullAddress", PublicArryListToNewService.selected_public_address);
        serviceEvent.put("phone", PublicArryListToNewService.selected_public_phone);
        serviceEvent.put("date", PublicArryListToNewService.selected_publicArrayList_day.get(0).getId());
        serviceEvent.put("hoursID", PublicArryListToNewService.selected_publicArrayList_hours.get(0).getId());
        serviceEvent.put("hoursName", PublicArryListToNewService.selected_publicArrayList_hours.get(0).getName());
        serviceEvent.put("serviceManCode", PublicArryListToNewService.selected_serviceMan);
        serviceEvent.put("causeService", PublicArryListToNewService.selected_public_typeCauseService);
        serviceEvent.put("address_id", PublicArryListToNewService.selected_public_addressId);
        serviceEvent.put("company_id", PublicArryListToNewService.selected_companyId);
        // The flag goes under the key "is_confirmation" as "true" or "false".
        serviceEvent.put("is_confirmation", String.valueOf(is_confirmation));
        serviceEvent.put("images", images);
        serviceEvent.put("location", PublicArryListToNewService.selected_areaLocation);

        return Converter.CreateObject(Converter.SetStringToEvent(serviceEvent));


    }

    /**
     * Builds a new adapter over the current list each time. The click callback stores the picked
     * code and, for a non-empty code, checks the favourite button. If that button was not already
     * checked, this runs the group listener, which calls this method again and rebuilds the
     * adapter.
     */
    private void setListFavoriteServiceMan() {
        adapter_favoriteServiceMan = new Adapter_FavoriteServiceMan(getApplicationContext(), arrayList_favoritServiceMan, new Adapter_FavoriteServiceMan.ActionOnClick() {
            @Override
            public void SelectFavorite(String code) {
                PublicArryListToNewService.selected_serviceMan = code;

                // An empty code is still stored but leaves the radio buttons unchanged.
                if (!code.equals("")) {
                    RadioButton_selectServiceManFavorite.setChecked(true);
                }
            }
        });

        RecyclerView_favoritServiceManList.setAdapter(adapter_favoriteServiceMan);
    }

    /**
     * Shows the no-favourites text and hides the list. It then clears the stored code and greys
     * out, unchecks and disables the favourite button so it cannot be chosen.
     */
    private void noFavoriteServiceMan() {
         TextView_noFavoritServiceMan.setVisibility(View.VISIBLE);
         RecyclerView_favoritServiceManList.setVisibility(View.GONE);
         PublicArryListToNewService.selected_serviceMan = "";
         RadioButton_selectServiceManFavorite.setTextColor(getResources().getColor(R.color.gol_disable));
         RadioButton_selectServiceManFavorite.setChecked(false);
         RadioButton_selectServiceManFavorite.setEnabled(false);
         RadioButton_selectServiceManFavorite.setClickable(false);
         // If the default button was not already checked, checking it runs the group listener,
         // which clears the code again and rebuilds the adapter.
         RadioButton_selectServiceManA4baz.setChecked(true);
    }


    //toolbar
    @Override
    public void onBackPressed() {
        // Keeps the default Back behaviour.
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu with a back button is inflated, and returning true shows it.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer is passed so the toolbar helper can act on it when an item is selected.
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns true for every drawer item without acting on it.
        return true;
    }
//toolbar



}

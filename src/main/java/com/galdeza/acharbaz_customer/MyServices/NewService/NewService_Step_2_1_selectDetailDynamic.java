/*
 * Shows one step of the new-service flow. It fetches the dynamic options for the category and
 * subcategory picked earlier and builds one input per option at run time: a text field, a spinner
 * or a group of checkboxes. On create, the activity reads the edit flag and asks the view model
 * for the options; the observer's handler then builds the views or, when there are no options,
 * moves straight on. Built views are kept in allViewInstance in the same order as
 * arrayList_dynamicOptions, and the Next handler walks both lists together to validate entries and
 * refill the static lists in PublicArryListToNewService. When every option has a value, an
 * analytics event is recorded and the next screen opens.
 */
package com.galdeza.acharbaz_customer.MyServices.NewService;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.B_Functions.ProgressBarHorizentalManage;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Items;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Items_selecetDynamicSection;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.OptionDynamicService.ItemsOfOption;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.OptionDynamicService.OptionDynamicService;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.OptionDynamicService.OptionDynamicServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DynamicOptions_NewService;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.NewService_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity with a navigation drawer; it implements the drawer item listener but acts on no drawer
 * items itself.
 */
public class NewService_Step_2_1_selectDetailDynamic extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    /**
     * Static, so every instance of this activity shares it; it is assigned in onCreate after
     * DefindeWidget has run.
     */
    public static DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;
    B_ToolBar customToolbar=new B_ToolBar();

    LinearLayout LinearLayout_loding,LinearLayout_mainView,LinearLayout_nextStep;
    LinearLayout LinearLayout_creatItem;
    NewService_ViewModel newService_viewModel;


    /**
     * Replaced by the server's option list in CreateDynamic_Mvvm; its order drives both view
     * building and validation.
     */
    ArrayList<OptionDynamicService> arrayList_dynamicOptions=new ArrayList<>();
    OptionDynamicService items;
    /**
     * Input views in creation order: one entry per text or spinner option and one per item for a
     * checkbox option, so option indexes and view indexes differ once a checkbox option appears.
     */
    List<View> allViewInstance=new ArrayList<>();
    /**
     * Rebuilt on each Next click. Holds one true per filled text field or spinner and one true per
     * checkbox option with at least one box checked.
     */
    List<Boolean> allViewFill=new ArrayList<>();

    /**
     * Taken from the "edit" extra; when true, moving on goes straight to the final confirmation
     * screen instead of the description step.
     */
    boolean edit=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_service_step_2_1);

        // Read before DefindeWidget starts the request, so gotoNextPage sees the flag even when
        // the response handler calls it.
        GetIntent();
        DefindeWidget();
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(this,toolbar,drawer,GridView_list_drawer,this.getString(R.string.setDetails),LinearLayout_mainView,toggle);
    }

    /**
     * Leaves edit false when the extra is absent.
     */
    private void GetIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("edit")){
            edit=intent.getBooleanExtra("edit",false);
        }
    }

    private void DefindeWidget() {
        newService_viewModel= new ViewModelProvider(NewService_Step_2_1_selectDetailDynamic.this).get(NewService_ViewModel.class);
        // Reset here so selections from an earlier visit are not carried over before Next rebuilds
        // the list.
        PublicArryListToNewService.selected_dynamicSection=new ArrayList<>();

        LinearLayout_loding=findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView=findViewById(R.id.LinearLayout_mainView);
        LinearLayout_nextStep=findViewById(R.id.LinearLayout_nextStep);
        LinearLayout_creatItem=findViewById(R.id.LinearLayout_creatItem);

        // Sets the flow's horizontal progress bar to 40.
        ProgressBarHorizentalManage.SetProgress(this,40);


        // Starts the asynchronous fetch; the input views are built later, in the observer
        // callback.
        CallWebServicesMVVM("dynamic_sections1");


    }

    /**
     * Acts only on the Next layout. Checks each dynamic option against its views, shows the
     * option's warning text for each empty one, and rebuilds both static selection lists from
     * scratch on every click.
     */
    public void onClickBTN(View view) {
        if (view.getId()==R.id.LinearLayout_nextStep){
            allViewFill.clear();
            // Both shared lists are recreated so that a repeated click does not append duplicates
            // of earlier entries.
            PublicArryListToNewService.selected_public_ArrayList_dynamicSection_for_finalForm= new ArrayList<>();
            PublicArryListToNewService.selected_dynamicSection= new ArrayList<>();
            if (arrayList_dynamicOptions.size()>0){
                // position in allViewInstance; a checkbox option holds one view per item
                int viewIndex=0;
                for (int m=0; m<arrayList_dynamicOptions.size(); m++){
                    int index=m;
                    // The round trip through parseInt normalizes the type string (a leading zero
                    // is dropped) and throws NumberFormatException for a non-numeric value.
                    String type=String.valueOf(Integer.parseInt(arrayList_dynamicOptions.get(index).getType()));
                    // The option's name, used below as the id of each selection entry.
                    String itemId = arrayList_dynamicOptions.get(index).getName();

                    DynamicOptions_NewService itemDynamicFinal_2 = new DynamicOptions_NewService();
                    Items itemDynamicFinal = new Items();

                    // Copies item, type and title; each option gets one entry in the final form
                    // list even when its check fails.
                    itemDynamicFinal_2.setItem(arrayList_dynamicOptions.get(index).getItem());
                    itemDynamicFinal_2.setType(arrayList_dynamicOptions.get(index).getType());
                    itemDynamicFinal_2.setTitle(arrayList_dynamicOptions.get(index).getTitle());


                    switch (Integer.parseInt(type)){
                        case 1:
                            // The cast relies on CreateDynamicItem having placed an EditText at
                            // this position for a type 1 option.
                            EditText editText= (EditText) allViewInstance.get(viewIndex);
                            viewIndex++;
                            String editTextTag=editText.getText().toString();
                            if (editTextTag.equals("")){
                                setError(arrayList_dynamicOptions.get(index).getWarningText());
                            }else{
                                allViewFill.add(true);    // ok
                                // The stored id is the type string itself, for example "1", not an
                                // option id; the name is the typed text.
                                itemDynamicFinal.setId(type);
                                itemDynamicFinal.setName(editText.getText().toString());
                                itemDynamicFinal_2.getArrayList_option().add(itemDynamicFinal);


                                // The selection entry pairs the option name with the raw text.
                                Items_selecetDynamicSection ivi=new Items_selecetDynamicSection();
                                ivi.setId(itemId);
                                ivi.setName(editTextTag);
                                PublicArryListToNewService.selected_dynamicSection.add(ivi);

                            }
                            break;
                        case 2:
                            Spinner spinner= (Spinner) allViewInstance.get(viewIndex);
                            viewIndex++;
                            // Position 0 is the placeholder added in addItemsOn_Spinner, so
                            // subtracting 1 maps the choice onto the option's item list; position
                            // 3 reads item 2, and the placeholder gives -1.
                            int index_spinner=spinner.getSelectedItemPosition()-1;
                            if (index_spinner==-1){
                                setError(arrayList_dynamicOptions.get(index).getWarningText());
                            }else{
                                allViewFill.add(true);  // ok
                                String itemName = arrayList_dynamicOptions.get(index).getArrayItemsOfOptions().get(index_spinner).getName();
                                String ids=arrayList_dynamicOptions.get(index).getArrayItemsOfOptions().get(index_spinner).getId();
                                itemDynamicFinal.setId(String.valueOf(ids));
                                itemDynamicFinal.setName(itemName);
                                itemDynamicFinal_2.getArrayList_option().add(itemDynamicFinal);


                                // For spinners, the selection entry stores the chosen item's id,
                                // not its name.
                                Items_selecetDynamicSection ivi=new Items_selecetDynamicSection();
                                ivi.setId(itemId);
                                ivi.setName(ids);
                                PublicArryListToNewService.selected_dynamicSection.add(ivi);

                            }
                            break;
                        case 3:
                            // Number of checkboxes built for this option, read from the same item
                            // list CreateDynamicItem used, so they sit from viewIndex up to
                            // viewIndex plus this count minus one.
                            int lengthOfItemLinearLanyout= arrayList_dynamicOptions.get(index).getArrayItemsOfOptions().size();

                            boolean checkkk= false;
                            for (int i=0;i<lengthOfItemLinearLanyout;i++){
                                CheckBox checkBox= (CheckBox) allViewInstance.get(viewIndex+i);
                                if (checkBox.isChecked()){
                                    checkkk = true;

                                    String itemName= checkBox.getText().toString();
                                    // The tag holds the item id that CreateDynamicItem set.
                                    String ids=checkBox.getTag().toString();
                                    Items mmltiSelect = new Items();
                                    mmltiSelect.setId(ids);
                                    mmltiSelect.setName(itemName);
                                    itemDynamicFinal_2.getArrayList_option().add(mmltiSelect);


                                    // Each checked box adds its own selection entry with an empty
                                    // id and name and a one-element multi-select list of option
                                    // name and item id; three checked boxes give three entries.
                                    Items items = new Items();
                                    items.setId(itemId);
                                    items.setName(ids);

                                    ArrayList<Items> listMmlti=new ArrayList<>();
                                    listMmlti.add(items);

                                    Items_selecetDynamicSection ivi=new Items_selecetDynamicSection();
                                    ivi.setId("");
                                    ivi.setName("");
                                    ivi.setArrayListMultiSelect(listMmlti);
                                    PublicArryListToNewService.selected_dynamicSection.add(ivi);


                                }
                            }
                            // Moves past all of this option's checkboxes whether or not any were
                            // checked, keeping later options aligned with their views.
                            viewIndex+=lengthOfItemLinearLanyout;
                            if (!checkkk){
                                setError(arrayList_dynamicOptions.get(index).getWarningText());
                            }else{
                                allViewFill.add(true); // ok
                            }
                            break;
                    }
                    // Added after the switch, so filled and unfilled options alike land in the
                    // final form list.
                    PublicArryListToNewService.selected_public_ArrayList_dynamicSection_for_finalForm.add(itemDynamicFinal_2);
                }
            }

            int length=arrayList_dynamicOptions.size();
            // Each option adds at most one true, so the count reaches the option total only when
            // every option was filled, and with no options 0 >= 0 passes. For example, a filled
            // text field, a spinner left on the placeholder and one of three boxes checked give 2
            // of 3, so one alert shows and the screen stays. An option whose type is not 1, 2 or 3
            // adds no true.
            if (allViewFill.size()>=length){
                try {
                    // Only logs the selections; the catches keep a failing log call from stopping
                    // the navigation below.
                    Log.i("aaa_result_2",PublicArryListToNewService.selected_dynamicSection.toString());
                }catch (NullPointerException e){
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                gotoNextPage();}

        }
    }

    /**
     * Records the page-view event with the city and the names of the first selected category and
     * subcategory, then opens the next screen. This activity is not finished, so it stays on the
     * back stack.
     */
    private void gotoNextPage() {
        ///////////////////////////////////////////////////////////
        //amar
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        //store items in object
        hashMap.put("city",PublicArryListToNewService.selected_public_cityName);
        hashMap.put("serviceCategory",PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getName());
        hashMap.put("serviceName",PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(0).getName());


        InTrack.recordEvent(Events_InTerack.app_register_service_model_pageview, hashMap);
        ////////////////////////////////////////

        if (edit){
            // When editing, the flow returns to the final confirmation step.
            startActivity(new Intent(getApplicationContext(),NewService_Step_5_finalConfirm.class));
        }else{
            startActivity(new Intent(getApplicationContext(),NewService_Step_2_2_writeCompleteDescription.class));

        }
    }

    /**
     * Shows an alert with the error title, the given text and a single button label; several empty
     * options produce several calls in one click.
     */
    private void setError(String text) {
        B_AlertDialogManager.showSweatAlertMessage(NewService_Step_2_1_selectDetailDynamic.this,getString(R.string.error),text,getString(R.string.didam));
    }





    //////////////////////////////////////////////////////////////////////////////// MVVM

    private void CallWebServicesMVVM(String withWhat) {
        // Stores the token in a shared static field before the request is made.
        UserInformation.IpToken= B_GetApi_Token.Get(this);
        // Shows the loading layout; the response handler hides it again after the result is
        // processed.
        B_Loding.SetLoding(LinearLayout_loding,LinearLayout_mainView);
        // Only "dynamic_sections1" issues a request.
        if (withWhat.equals("dynamic_sections1")) {
            // Uses the ids of the first selected category and subcategory. The observer is bound
            // to this activity's lifecycle, so each result emitted while the activity is active
            // runs the handler.
            newService_viewModel.getOptionDynamicService(PublicArryListToNewService.selected_publicArrayList_category_Mvvm.get(0).getId(), PublicArryListToNewService.selected_publicArrayList_subCategory_Mvvm.get(0).getId()).observe(this, new Observer<OptionDynamicServiceResult>() {

                @Override
                public void onChanged(OptionDynamicServiceResult modelOptionDynamic_) {
                    response_voroodie_1val_optionDynamicService(modelOptionDynamic_);

                }
            });
        }
    }

    /**
     * Logs the result as JSON. Only when B_CheckApiError.Check_2 accepts that JSON does it build
     * the inputs, or, for an empty list, move on directly. The loading view is hidden in every
     * case.
     */
    private void response_voroodie_1val_optionDynamicService(OptionDynamicServiceResult optionDynamicServiceResult) {
        Log.i("jsonObjec_optionDynamic", new Gson().toJson(optionDynamicServiceResult));
        if (B_CheckApiError.Check_2(this,new Gson().toJson(optionDynamicServiceResult))){
                if (optionDynamicServiceResult.getArrayList_OptionDynamic().size()>0){
                    CreateDynamic_Mvvm(optionDynamicServiceResult.getArrayList_OptionDynamic());
                }else{
                    gotoNextPage();
                }

        }

        B_Loding.UnSetLoding(LinearLayout_loding,LinearLayout_mainView);
    }


    private void CreateDynamic_Mvvm(ArrayList<OptionDynamicService> optionDynamicServiceResult) {

        // Empties the previous list before the field is pointed at the new one.
        arrayList_dynamicOptions.clear();
        arrayList_dynamicOptions=optionDynamicServiceResult;
        CreateDynamicItem();
    }

    /**
     * For each option, adds a title and an input to LinearLayout_creatItem and appends the inputs
     * to allViewInstance in the order that onClickBTN reads them.
     */
    private void CreateDynamicItem() {
//  type:    1 edit // 2 spinner // 3 chek //////////////////////
        try{
            if (arrayList_dynamicOptions.size() > 0) {

                for (int m = 0; m < arrayList_dynamicOptions.size(); m++) {
                    int index = m;
                    String type=String.valueOf(Integer.parseInt(arrayList_dynamicOptions.get(m).getType()));

                        switch (Integer.parseInt(type)){
                            case 1:
                                TextView tv=CreatTextView();
                                tv.setText(arrayList_dynamicOptions.get(m).getTitle());
                                EditText editText=CreatEditText();
                                allViewInstance.add(editText);

                                LinearLayout linearLayout=CreatLayout();
                                linearLayout.addView(editText);

                                LinearLayout_creatItem.addView(tv);
                                LinearLayout_creatItem.addView(linearLayout);
                                break;

                            case 2:
                                TextView tv_2=CreatTextView();
                                tv_2.setText(arrayList_dynamicOptions.get(m).getTitle());

                                Spinner spinner=CreatSpinner();
                                // Fills the spinner with a placeholder followed by the item names.
                                AddSpinner(spinner, arrayList_dynamicOptions.get(m).getArrayItemsOfOptions()); // itemsDynamic
                                allViewInstance.add(spinner);


                                LinearLayout_creatItem.addView(tv_2);

                                LinearLayout linearLayout_2=CreatLayout();
                                linearLayout_2.addView(spinner);


                                LinearLayout_creatItem.addView(linearLayout_2);
                                break;

                            case 3:
                                TextView tv_3=CreatTextView();
                                tv_3.setText(arrayList_dynamicOptions.get(m).getTitle());


                                LinearLayout linearLayout_3=CreatLayout();
                                for (int i=0;i<arrayList_dynamicOptions.get(m).getArrayItemsOfOptions().size();i++){
                                    int index_i = i;
                                    CheckBox checkBox=CreatCheckBox();
                                    checkBox.setText(arrayList_dynamicOptions.get(m).getArrayItemsOfOptions().get(i).getName());
                                    // The tag carries the item id that onClickBTN reads back when
                                    // the box is checked.
                                    checkBox.setTag(arrayList_dynamicOptions.get(m).getArrayItemsOfOptions().get(i).getId());
                                    checkBox.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // index and index_i are copied per iteration, so each
                                            // listener logs the name and id of its own item.
                                            Log.i("onCliiiiiiiick_checkBox",arrayList_dynamicOptions.get(index).getArrayItemsOfOptions().get(index_i).getName() + "____" + arrayList_dynamicOptions.get(index).getArrayItemsOfOptions().get(index_i).getId());
                                        }
                                    });

                                    allViewInstance.add(checkBox);
                                    linearLayout_3.addView(checkBox);
                                }
                                LinearLayout_creatItem.addView(tv_3);
                                LinearLayout_creatItem.addView(linearLayout_3);
                                break;
                        }


                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    ///////////////////////////////////////////// creat items
    private LinearLayout CreatLayout(){
        // Bordered vertical container at full width, with 20dp side margins and 10dp top and
        // bottom margins converted to pixels.
        LinearLayout linearLayout= new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        linearLayout.setBackgroundResource(R.drawable.new_shape_rectangel_border_tusi);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams.setMargins(GlobalValue.ConvertDpToPixel(20,this),GlobalValue.ConvertDpToPixel(10,this),GlobalValue.ConvertDpToPixel(20,this),GlobalValue.ConvertDpToPixel(10,this));
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    private TextView CreatTextView(){
        TextView textView= new TextView(this);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(this.getResources().getColor(R.color.gol_abiSazmani_colorPrimary));
        return textView;
    }

    private EditText CreatEditText(){
        EditText editText= new EditText(this);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        editText.setBackgroundColor(this.getResources().getColor(R.color.sefid));
        // Converts the dimension from pixels back to dp; setTextSize(float) reads that number as
        // sp, so the size matches the dimension at the default font scale.
        editText.setTextSize(GlobalValue.ConvertPixelsToDp(this.getResources().getDimension(R.dimen.app_Text),this));

        layoutParams.setMargins(GlobalValue.ConvertDpToPixel(10,this),GlobalValue.ConvertDpToPixel(3,this),GlobalValue.ConvertDpToPixel(10,this),GlobalValue.ConvertDpToPixel(3,this));
        editText.setLayoutParams(layoutParams);
        return editText;
    }

    private Spinner CreatSpinner(){
        Spinner spinner= new Spinner(this);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 7dp side margins and 5dp top and bottom margins, converted to pixels.
        layoutParams.setMargins(GlobalValue.ConvertDpToPixel(7,this),GlobalValue.ConvertDpToPixel(5,this),GlobalValue.ConvertDpToPixel(7,this),GlobalValue.ConvertDpToPixel(5,this));
        spinner.setLayoutParams(layoutParams);
        return spinner;
    }

    private CheckBox CreatCheckBox(){
        CheckBox checkBox= new CheckBox(this);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(GlobalValue.ConvertDpToPixel(7,this),GlobalValue.ConvertDpToPixel(5,this),GlobalValue.ConvertDpToPixel(7,this),GlobalValue.ConvertDpToPixel(5,this));
        // Layout params gained setLayoutDirection in API 17, so older devices keep the default
        // direction.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            layoutParams.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);

        checkBox.setLayoutParams(layoutParams);
        return checkBox;
    }


    private void AddSpinner(Spinner spinner, ArrayList<ItemsOfOption> arrayList) {
        // Only delegates to addItemsOn_Spinner.
        addItemsOn_Spinner(spinner,arrayList);
    }

    // add items into spinner dynamically
    public void addItemsOn_Spinner(Spinner spinner, ArrayList<ItemsOfOption> arrayList) {
        // The placeholder string comes first, so spinner positions are one higher than item
        // indexes: items A and B end up at positions 1 and 2.
        ArrayList<String> arrayList_clients = new ArrayList<>();
        arrayList_clients.add(this.getString(R.string.selected));
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList_clients.add(arrayList.get(i).getName());
        }
        ArrayAdapter<String> dataAdapter_state = new ArrayAdapter<>(this,
                R.layout.spinner_items_dropdown, arrayList_clients);
        // The same row layout is used for the closed spinner and for its drop-down rows.
        dataAdapter_state
                .setDropDownViewResource(R.layout.spinner_items_dropdown);
        spinner.setAdapter(dataAdapter_state);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        // Returning true lets the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Hands item handling, including the drawer, to B_ToolBar.
        return customToolbar.OnOptionsItemSelected(item,this,getApplicationContext(),drawer);
    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returns true without acting on the selected item.
        return true;
    }

}

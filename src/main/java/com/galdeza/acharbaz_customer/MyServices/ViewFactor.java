/*
 * Shows the invoice for one service ticket. The ticket id and a payment flag are read from the
 * launching intent, the views are bound, and the invoice is requested through
 * NewService_ViewModel. When the response passes the error check, the screen fills the text fields
 * and two lists, adding transportation cost, tax and discount rows to the sub-item list. Reading
 * the intent must come before binding the views, because binding uses idTicket and isPayment and
 * starts the request. The toolbar, the drawer and options-menu handling are handed to B_ToolBar.
 */
package com.galdeza.acharbaz_customer.MyServices;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_Factor_Page_For_Service;
import com.galdeza.acharbaz_customer.Adapters.Adapter_Factor_Page_For_SubItem;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor.FactorItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor.FactorItemResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor.FactorServiceItems;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Factor.FactorSubItems;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.NewService_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.galdeza.acharbaz_customer.ServiceMan.ProfileServiceMan;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the navigation listener, but its callback only reports every item as handled.
 */
public class ViewFactor extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Assigned in onCreate after DefindeWidget, then given to B_ToolBar both at creation and on
     * every options-menu selection.
     */
    DrawerLayout drawer;


    Toolbar toolbar;
    ActionBarDrawerToggle toggle;

    GridView GridView_list_drawer;
    RecyclerView RecyclerView_serviceList,RecyclerView_factorItemList;
    LinearLayout LinearLayout_servicemanInfo,LinearLayout_mainView,LinearLayout_loding;
    ScrollView ScrollView_page;

    TextView TextView_ticketId,TextView_upPageFlag_title,TextView_upPageFlag_value,TextView_dateVisite,TextView_address,TextView_priceKol,TextView_ServiceManName,TextView_onlinePayment_btn;
    CircleImageView CircleImageView_avatarServiceMan;

    /**
     * Null until the first response passes B_CheckApiError.Check_2; the serviceman-profile dialog
     * reads the serviceman id from it, so that path depends on the invoice having loaded.
     */
    FactorItem factorItem;
    /**
     * Stays empty when the intent has no "idTicket" extra; it is both shown on screen and sent as
     * the request key.
     */
    String idTicket="";
    /**
     * Only decides whether the online payment button is visible.
     */
    boolean isPayment = false;

    /**
     * Replaced by the list from the response, so the initial empty list is only a placeholder
     * until data arrives.
     */
    List<FactorServiceItems> arrayList_service = new ArrayList<>();
    /**
     * Taken from the response and then extended in SetValue with three computed rows before being
     * handed to its adapter.
     */
    List<FactorSubItems> arrayList_factorSubItem = new ArrayList<>();
    Adapter_Factor_Page_For_Service adapter_factorService;
    Adapter_Factor_Page_For_SubItem adapter_factor_subItem;

    // MVVM
    NewService_ViewModel viewModel_service = null;
    // TOOLBAR
    B_ToolBar customToolbar = new B_ToolBar();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_factor);
        // Must precede DefindeWidget, which shows idTicket, applies isPayment and fires the
        // request with idTicket.
        GetIntent();
        DefindeWidget();
        // ********************** TOOLBAR *****************
        drawer = findViewById(R.id.drawer_layout);
        // Receives LinearLayout_mainView, which DefindeWidget has already bound, and the drawer
        // found just above.
        customToolbar.CreatToolBar(this,toolbar,drawer,GridView_list_drawer,getString(R.string.infoServiceAndPayment),LinearLayout_mainView,toggle);

    }
    private void GetIntent(){
        Intent intent = getIntent();
        // The hasExtra checks keep the field defaults (false and empty) when the caller leaves out
        // an extra.
        if(intent.hasExtra("isPayment"))isPayment = intent.getBooleanExtra("isPayment",false);
        if(intent.hasExtra("idTicket"))idTicket= intent.getStringExtra("idTicket");
    }
    private void DefindeWidget(){
        // MVVM
        viewModel_service = new ViewModelProvider(this).get(NewService_ViewModel.class);

        ScrollView_page=findViewById(R.id.ScrollView_page);
        LinearLayout_loding=findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView=findViewById(R.id.LinearLayout_mainView);

        TextView_ticketId=findViewById(R.id.TextView_ticketId);
        TextView_upPageFlag_title=findViewById(R.id.TextView_upPageFlag_title);
        TextView_upPageFlag_value=findViewById(R.id.TextView_upPageFlag_value);
        TextView_dateVisite=findViewById(R.id.TextView_dateVisite);
        TextView_address=findViewById(R.id.TextView_address);
        TextView_priceKol=findViewById(R.id.TextView_priceKol);
        LinearLayout_servicemanInfo=findViewById(R.id.LinearLayout_servicemanInfo);
        TextView_ServiceManName=findViewById(R.id.TextView_ServiceManName);

        TextView_onlinePayment_btn=findViewById(R.id.TextView_onlinePayment_btn);

        CircleImageView_avatarServiceMan=findViewById(R.id.CircleImageView_avatarServiceMan);

        RecyclerView_serviceList=findViewById(R.id.RecyclerView_serviceList);
        RecyclerView_factorItemList=findViewById(R.id.RecyclerView_factorItemList);



        //--- set ticket code
        TextView_upPageFlag_title.setText(getString(R.string.codePeigiry));
        // The same ticket id appears again inside the explanatory sentence set on the next line.
        TextView_upPageFlag_value.setText(idTicket);
        TextView_ticketId.setText(getString(R.string.factorPaymentComment_1)+" "+idTicket+" "+getString(R.string.factorPaymentComment_2));


        //--- show online payment button only when payment is requested
        if(!isPayment){
            TextView_onlinePayment_btn.setVisibility(View.GONE);
        }else {
            TextView_onlinePayment_btn.setVisibility(View.VISIBLE);
        }

        // Starts loading as the last step, after every view the response handler touches has been
        // bound.
        CallWebServicesMVVM("servicestatus1");
    }
    /**
     * Picks the action by the clicked view's id; ids not listed are ignored.
     */
    public void onClickBTN(View view){
        switch (view.getId())
        {
            case R.id.LinearLayout_servicemanInfo:
                // The profile string is passed as typeAction and compared again in the dialog
                // callback to choose the action.
                setMassage(getString(R.string.areYouEnterServiceManPage),getString(R.string.profileServiceMan));
                break;
            case R.id.TextView_onlinePayment_btn:
                // Hands payment for this ticket to GlobalValue.PaymentOnline along with the two
                // fixed arguments shown.
                GlobalValue.PaymentOnline(this,idTicket,"0","");
                break;
        }
    }
    private void setMassage(String message,final String typeAction){
        B_AlertDialogManager.showSweatAlertMessage_isTrue(ViewFactor.this,message, new B_AlertDialogManager.ActionAfterAlert() {
            @Override
            public void isTrue(Boolean isTrue) {
                // Navigation happens only when the user confirms and the action matches the
                // profile string; declining does nothing.
                if(isTrue && typeAction.equals(getString(R.string.profileServiceMan))){
                    Intent goTo = new Intent(getApplicationContext(), ProfileServiceMan.class);
                    goTo.putExtra("idServiceMan",factorItem.getServicemanId());
                    startActivity(goTo);
                }
            }

            @Override
            public void selectItem(int selectItem) {

            }
        });
    }


    // --------------------------------------------- CALL WEBSERVICE ----------------------------------------------------------------------------

    private void CallWebServicesMVVM(String typeAction){
        //............  service
        UserInformation.IpToken = B_GetApi_Token.Get(this);
        // * LOADING
        B_Loding.SetLoding(LinearLayout_loding,LinearLayout_mainView);
        // The loading overlay is turned on before this check, so any other typeAction leaves it
        // showing with no request made.
        if(typeAction.equals("servicestatus1")){
            // The observer is tied to this activity's lifecycle, so onChanged runs while the
            // activity is active and stops once it is destroyed.
            viewModel_service.viewFactorOnService(idTicket).observe(this, new Observer<FactorItemResult>() {
                @Override
                public void onChanged(FactorItemResult factorResult) {
                    response_voroodie_1val_viewFactor(factorResult);
                }
            });
        }
    }
    private void response_voroodie_1val_viewFactor(FactorItemResult factorResult){
        Gson gson = new Gson();
            // The response is turned back into JSON so it can be logged and passed to the error
            // checker, which takes a string.
            String responsJson = gson.toJson(factorResult);
        Log.i("jsonObjec_viewFactor",responsJson);

        // Fields are filled and the loading overlay removed only on success; otherwise the overlay
        // stays up.
        if(B_CheckApiError.Check_2(this,responsJson)){
            factorItem = factorResult.getFactorItem();
            // Keeps the response's own list object, which SetValue then changes by appending rows.
            arrayList_factorSubItem = factorItem.getFactorItemDetiles().getArrayList_factorSubItems();
            arrayList_service = factorItem.getArrayList_services();
            SetValue();
            //  ---------------- UNLOADING ----------------
            B_Loding.UnSetLoding(LinearLayout_loding,LinearLayout_mainView);
        }
    }

    /**
     * Requires factorItem and both lists to be set from the response;
     * response_voroodie_1val_viewFactor does this right before calling it.
     */
    private void SetValue(){
        TextView_dateVisite.setText(factorItem.getDate());
        TextView_address.setText(factorItem.getAddress());
        // The total comes from the invoice details and is formatted by GlobalValue.SetPrice, not
        // added up from the rows below.
        TextView_priceKol.setText(GlobalValue.SetPrice(this,factorItem.getFactorItemDetiles().getTotalPrice()));
        TextView_ServiceManName.setText(getString(R.string.servicer)+": "+factorItem.getServiceman());



        //--- set RecyclerView on recyclerView_service
        adapter_factorService = new Adapter_Factor_Page_For_Service(ViewFactor.this, arrayList_service);
        RecyclerView_serviceList.setLayoutManager(new LinearLayoutManager(ViewFactor.this));
        RecyclerView_serviceList.setAdapter(adapter_factorService);

        //---- Add transportation cost, tax and discount as FACTOR SUB ITEMS
        FactorSubItems factorSubItemTraficPrice = new FactorSubItems();
        // The id is the list size before adding, so ids carry on from the server rows: with 4
        // server rows, transportation gets "4", tax "5" and discount "6".
        factorSubItemTraficPrice.setId(String.valueOf(arrayList_factorSubItem.size()));
        factorSubItemTraficPrice.setName(getString(R.string.transportationCost));
        factorSubItemTraficPrice.setTotal_price(factorItem.getFactorItemDetiles().getTransportationCost());
        // Computed rows have no unit price or type, only a name and a total price.
        factorSubItemTraficPrice.setUnit_price("");
        factorSubItemTraficPrice.setType("");
        // Appending to the response's list puts these rows after all server-supplied sub-items.
        arrayList_factorSubItem.add(factorSubItemTraficPrice);

        FactorSubItems factorSubItemTAX = new FactorSubItems();
        factorSubItemTAX.setId(String.valueOf(arrayList_factorSubItem.size()));
        factorSubItemTAX.setName(getString(R.string.tax));
        factorSubItemTAX.setTotal_price(factorItem.getFactorItemDetiles().getTax());
        factorSubItemTAX.setUnit_price("");
        factorSubItemTAX.setType("");
        arrayList_factorSubItem.add(factorSubItemTAX);

        FactorSubItems factorSubItemdiscount = new FactorSubItems();
        factorSubItemdiscount.setId(String.valueOf(arrayList_factorSubItem.size()));
        factorSubItemdiscount.setName(getString(R.string.discount));
        factorSubItemdiscount.setTotal_price(factorItem.getFactorItemDetiles().getDiscount());
        factorSubItemdiscount.setUnit_price("");
        factorSubItemdiscount.setType("");
        arrayList_factorSubItem.add(factorSubItemdiscount);

        //--- set RecyclerView on adapter_factor_subItem
        adapter_factor_subItem = new Adapter_Factor_Page_For_SubItem(ViewFactor.this, arrayList_factorSubItem);
        RecyclerView_factorItemList.setLayoutManager(new LinearLayoutManager(ViewFactor.this));
        RecyclerView_factorItemList.setAdapter(adapter_factor_subItem);


        // SET SERVICE MAN AVATAR IMAGE

        new B_Set_ImageView(CircleImageView_avatarServiceMan,factorItem.getServicemanPic(),this,true);
        //---- END LOAD IMAGE AVATAR


        ScrollView_page.scrollTo(0,0);
    }


    //--- BackToPage
    @Override
    public void onBackPressed() {
        // Keeps the default behaviour, which finishes this screen.
        super.onBackPressed();
    }



    // --------------------------------------------- [CREATE CUSTOM TOOL BAR and NAVIGATION DRAWER]  ----------------------------------------------------------------------------

    //--- SET MENU LIST
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the menu layout with a back button; returning true shows it.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }


    //--- set ClickListener for Select a item from a menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar menu handling is delegated to B_ToolBar with this screen's drawer.
        return customToolbar.OnOptionsItemSelected(item,this,getApplicationContext(),drawer);
    }


    // ......................... set Listener Select a ITEM from NAVIGATION DRAWER MENU .................................................
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Selecting a drawer item does nothing beyond marking it as handled.
        return true;
    }
    // ------------------------------- END : [CREATE CUSTOM TOOL BAR and NAVIGATION DRAWER] ----------------------------------------------------------------------------

}

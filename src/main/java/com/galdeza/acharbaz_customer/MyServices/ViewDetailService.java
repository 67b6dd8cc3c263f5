/*
 * Shows one service order fetched by its id and lets the customer act on it: cancel with a reason,
 * pay online, open the invoice screen, add ticket messages and assign one of their companies. Each
 * onResume chains two requests, service detail then company list, and only when both pass does
 * SetValue fill the views and RunActionOnTiket pick the action buttons from the status id. Taps go
 * through onClickBTN to CallWebServicesMVVM, whose observers hand each response to a matching
 * response_voroodie handler that checks it with B_CheckApiError and clears the loading overlay.
 * The chosen company is shared through static fields on PublicArryListToNewService, and a
 * successful cancel edits the static list held by Fragment_CurrentServices.
 */
package com.galdeza.acharbaz_customer.MyServices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_SubCat_List;
import com.galdeza.acharbaz_customer.Adapters.Adapter_TicketList;
import com.galdeza.acharbaz_customer.Adapters.Adapter_companyList_NewService;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.Company_Panel.CompanyPanel;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.AddTicketOnOrder_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.DetailServiceInfo_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.BodyParameter.SetCompanyIdForService_bodyParameter;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyItems;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DetailService.DetileServiceInfoItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DetailService.DetileServiceInfoResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.DetailService.Tiket;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.CompanyPanel_ViewModel;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.NewService_ViewModel;
import com.galdeza.acharbaz_customer.MyServices.NewService.PublicArryListToNewService;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ViewDetailService extends AppCompatActivity implements  NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set only by RunActionOnTiket, true just for status id 55, and sent to ViewFactor as the
     * isPayment extra.
     */
    boolean isPayment = false;
    /**
     * Service id from the launching intent; stays "" if the extra is absent, and is sent in the
     * detail, company-assignment and new-ticket request bodies.
     */
    String id_sevice = "";
    /**
     * Index of this order in Fragment_CurrentServices.arrayList_currentService, removed after a
     * successful cancel; defaults to 0 when the extra is missing.
     */
    int positionItemInArrayList = 0;

    /**
     * Public static and reassigned by each onCreate; passed to the toolbar helper, the options
     * handler and the back handler.
     */
    public static DrawerLayout drawer;
    Toolbar s_toolbar;
    ActionBarDrawerToggle s_toggle;
    GridView GridView_list_drawer;
    LinearLayout LinearLayout_mainView;
    B_ToolBar s_customToolbar = new B_ToolBar();
    LinearLayout LinearLayout_loding;
    /**
     * Replaced wholesale by each passing company-list response; the company adapter and its click
     * callback both index into whatever list this field holds.
     */
    ArrayList<CompanyItems> arrayList_company = new ArrayList<>();
    CircleImageView CircleImageView_profileImage;
    RatingBar RatingBar_servicemanScore;
    TextView TextView_serviceManName, TextView_serviceManCode, TextView_tiketId, TextView_statusTiket, TextView_date, TextView_price, TextView_cancleTiket_back, TextView_cancleTiket_btn,
            TextView_paymentOnline_btn, TextView_paymentOnline_back, TextView_viewFactor_btn, TextView_viewFactor_back
            , TextView_support_btn, TextView_catName, TextView_address, TextView_newTiket_btn, TextView_sendTicket_btn, TextView_cancleTicket_btn, TextView_companyName, TextView_companyList_btn,
            TextView_selectCompany_cancle_btn, TextView_selectCompany_send_btn, TextView_addCompany_btn,TextView_reasonCancelTicket_btn,
            TextView_reasonSendTicket_btn;
    EditText EditText_ticket, EditText_reasonCancelTicket;
    LinearLayout LinearLayout_showNewTicketLayout;
    LinearLayout LinearLayout_showReasonCancelTicketLayout;
    RelativeLayout RecyclerView_servicemanInfo;
    RecyclerView RecyclerView_subCatList, RecyclerView_tiketList, RecyclerView_companyList;

    Adapter_TicketList adapter_ticketList;
    Adapter_companyList_NewService adapter_company_list;
    LinearLayout LinearLayout_showCompanyList;

    /**
     * Both view models come from a ViewModelProvider scoped to this activity and are created in
     * DefindeWidget; they are null before that.
     */
    NewService_ViewModel viewModel_service = null;
    CompanyPanel_ViewModel viewModel_company = null;

    /**
     * Null until the first passing detail response; read by SetValue, RunActionOnTiket, the
     * payment and invoice taps and the cancel request, and its ticket list is appended to when a
     * new ticket is accepted.
     */
    DetileServiceInfoItem currentServiceItem;

    /**
     * Reloads on every resume, including the first one after onCreate and each return from
     * CompanyPanel or ViewFactor, so the page shows server state after those screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CallWebServicesMVVM("get_service1");
    }

    /**
     * Only wires views; no request is sent here because onResume, which follows onCreate, starts
     * the load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viwe_detail_service);

        // Extras are read first so id_sevice and positionItemInArrayList are set before any
        // request can use them.
        GetIntent();

        DefindeWidget();
        // Looked up after DefindeWidget and before CreatToolBar, which takes the drawer and the
        // main view that DefindeWidget found.
        drawer = findViewById(R.id.drawer_layout);
        s_customToolbar.CreatToolBar(this, s_toolbar, drawer, GridView_list_drawer, getString(R.string.viewDetailService), LinearLayout_mainView, s_toggle);

    }

    private void GetIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("id_sevice")) {
            id_sevice = intent.getStringExtra("id_sevice");
        }
        if (intent.hasExtra("positionItemInArrayList")) {
            positionItemInArrayList = intent.getIntExtra("positionItemInArrayList", 0);
        }
    }

    /**
     * Creates the view models, clears the shared company selection and caches the view references;
     * must run after setContentView because each findViewById searches the inflated layout.
     */
    private void DefindeWidget() {
        viewModel_service = new ViewModelProvider(this).get(NewService_ViewModel.class);
        viewModel_company = new ViewModelProvider(this).get(CompanyPanel_ViewModel.class);

        // Cleared so a company picked on an earlier screen is not sent by the select-company
        // button before the user taps one here.
        PublicArryListToNewService.selected_companyId = "";

        this.LinearLayout_loding = this.findViewById(R.id.LinearLayout_loding);
        this.LinearLayout_mainView = this.findViewById(R.id.LinearLayout_mainView);

        this.RecyclerView_servicemanInfo = this.findViewById(R.id.RecyclerView_servicemanInfo);
        this.RatingBar_servicemanScore = this.findViewById(R.id.RatingBar_servicemanScore);
        this.CircleImageView_profileImage = this.findViewById(R.id.CircleImageView_profileImage);
        this.TextView_serviceManName = this.findViewById(R.id.TextView_serviceManName);
        this.TextView_serviceManCode = this.findViewById(R.id.TextView_serviceManCode);
        this.TextView_tiketId = this.findViewById(R.id.TextView_tiketId);
        this.TextView_statusTiket = this.findViewById(R.id.TextView_statusTiket);
        this.TextView_date = this.findViewById(R.id.TextView_date);
        this.TextView_price = this.findViewById(R.id.TextView_price);

        this.TextView_cancleTiket_back = this.findViewById(R.id.TextView_cancleTiket_back);
        this.TextView_paymentOnline_btn = this.findViewById(R.id.TextView_paymentOnline_btn);
        this.TextView_paymentOnline_back = this.findViewById(R.id.TextView_paymentOnline_back);
        this.TextView_viewFactor_btn = this.findViewById(R.id.TextView_viewFactor_btn);
        this.TextView_viewFactor_back = this.findViewById(R.id.TextView_viewFactor_back);

        this.TextView_support_btn = this.findViewById(R.id.TextView_support_btn);
        // The support button is hidden here and nothing in this class shows it again.
        this.TextView_support_btn.setVisibility(View.GONE);

        this.TextView_catName = this.findViewById(R.id.TextView_catName);
        this.TextView_address = this.findViewById(R.id.TextView_address);

        this.TextView_newTiket_btn = this.findViewById(R.id.TextView_newTiket_btn);
        this.TextView_sendTicket_btn = this.findViewById(R.id.TextView_sendTicket_btn);
        this.TextView_cancleTicket_btn = this.findViewById(R.id.TextView_cancleTicket_btn);
        this.EditText_ticket = this.findViewById(R.id.EditText_ticket);
        this.LinearLayout_showNewTicketLayout = this.findViewById(R.id.LinearLayout_showNewTicketLayout);

        this.RecyclerView_tiketList = this.findViewById(R.id.RecyclerView_tiketList);

        this.RecyclerView_subCatList = this.findViewById(R.id.RecyclerView_subCatList);

        this.TextView_companyName = this.findViewById(R.id.TextView_companyName);
        this.TextView_companyList_btn = this.findViewById(R.id.TextView_companyList_btn);
        this.TextView_selectCompany_cancle_btn = this.findViewById(R.id.TextView_selectCompany_cancle_btn);
        this.TextView_selectCompany_send_btn = this.findViewById(R.id.TextView_selectCompany_send_btn);
        this.TextView_addCompany_btn = this.findViewById(R.id.TextView_addCompany_btn);
        this.LinearLayout_showCompanyList = this.findViewById(R.id.LinearLayout_showCompanyList);
        this.RecyclerView_companyList = this.findViewById(R.id.RecyclerView_companyList);

        this.TextView_cancleTiket_btn = this.findViewById(R.id.TextView_cancleTiket_btn);
        this.TextView_reasonCancelTicket_btn = this.findViewById(R.id.TextView_reasonCancelTicket_btn);
        this.TextView_reasonSendTicket_btn = this.findViewById(R.id.TextView_reasonSendTicket_btn);
        this.EditText_reasonCancelTicket = this.findViewById(R.id.EditText_reasonCancelTicket);
        this.LinearLayout_showReasonCancelTicketLayout = this.findViewById(R.id.LinearLayout_showReasonCancelTicketLayout);


    }

    /**
     * Fills the views from currentServiceItem and arrayList_company, so it is called only once
     * both responses have passed. Any exception, including a non-integer score or status id, stops
     * the fill at that point and is only printed, so later views keep their earlier content.
     */
    private void SetValue() {
        try {
            // Rebuilt first so the company adapter is bound to the list just assigned by the
            // company response, even if the service details below throw.
            SetRecycleList_company();

            // A null, empty or "0" serviceman code leaves the serviceman panel as it was; the
            // isEmpty and equals("") tests check the same case.
            if (currentServiceItem.getServicemanCode() == null || currentServiceItem.getServicemanCode().equals("0") || currentServiceItem.getServicemanCode().isEmpty()
                    || currentServiceItem.getServicemanCode().equals("")) {
                //*ezafe nashode
            } else {
                this.RecyclerView_servicemanInfo.setVisibility(View.VISIBLE);
                this.TextView_serviceManName.setText(getString(R.string.servicer) + ": " + currentServiceItem.getServiceman());
                this.TextView_serviceManCode.setText(getString(R.string.servicerCode) + ": " + currentServiceItem.getServicemanCode());
                new B_Set_ImageView(CircleImageView_profileImage, currentServiceItem.getServicemanImage(), ViewDetailService.this, true);

                // The score must be an integer string: "4" gives four stars, while "4.5" throws
                // NumberFormatException, which skips the rest of SetValue.
                if (currentServiceItem.getServicemanScore() != null && !currentServiceItem.getServicemanScore().equals("")) {
                    int score = Integer.parseInt(currentServiceItem.getServicemanScore());
                    this.RatingBar_servicemanScore.setRating(score);
                }
            }

            this.TextView_tiketId.setText(currentServiceItem.getTrackerCode());

            this.TextView_catName.setText(currentServiceItem.getCategory());
            Adapter_SubCat_List adapter_subCat_list = new Adapter_SubCat_List(ViewDetailService.this, currentServiceItem.getSubCategory());
            RecyclerView_subCatList.setLayoutManager(new LinearLayoutManager(ViewDetailService.this));
            RecyclerView_subCatList.setAdapter(adapter_subCat_list);

            this.TextView_address.setText(currentServiceItem.getAddress());
            this.TextView_statusTiket.setText(currentServiceItem.getStatus());
            this.TextView_price.setText(GlobalValue.SetPrice(ViewDetailService.this, currentServiceItem.getPrice()));
            this.TextView_date.setText(currentServiceItem.getCreatedAt());

            // getSelectedCompany must be non-null or the NullPointerException catch ends the fill
            // here; a null or empty name keeps the company name view's current text.
            if (currentServiceItem.getSelectedCompany().getName() != null && !currentServiceItem.getSelectedCompany().getName().equals("")) {
                this.TextView_companyName.setText(currentServiceItem.getSelectedCompany().getName());
            }

            // Kept in a field because the new-ticket response appends to this same tickets list
            // and calls notifyDataSetChanged on this adapter.
            adapter_ticketList = new Adapter_TicketList(ViewDetailService.this, currentServiceItem.getTickets());
            RecyclerView_tiketList.setLayoutManager(new LinearLayoutManager(ViewDetailService.this));
            RecyclerView_tiketList.setAdapter(adapter_ticketList);

            // Runs last because it reads the status id and sets isPayment, which the invoice tap
            // sends on.
            RunActionOnTiket();

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses action buttons by status id: 0 and 3 show cancel, 55 shows payment and invoice, 56
     * and 59 show invoice and hide payment. Any other id, for example 10, changes nothing and
     * leaves isPayment as it was; a non-numeric id throws into SetValue's catch.
     */
    private void RunActionOnTiket() {
        switch (Integer.parseInt(currentServiceItem.getStatusId())) {

            case 0:
                this.TextView_cancleTiket_btn.setVisibility(View.VISIBLE);
                this.TextView_cancleTiket_back.setVisibility(View.VISIBLE);
                isPayment = false;
                break;
            case 3:
                this.TextView_cancleTiket_btn.setVisibility(View.VISIBLE);
                this.TextView_cancleTiket_back.setVisibility(View.VISIBLE);
                isPayment = false;
                break;
            case 55://---> pardakht service mans
                this.TextView_paymentOnline_btn.setVisibility(View.VISIBLE);
                this.TextView_viewFactor_btn.setVisibility(View.VISIBLE);
                this.TextView_paymentOnline_back.setVisibility(View.VISIBLE);
                this.TextView_viewFactor_back.setVisibility(View.VISIBLE);
                isPayment = true;
                break;
            case 59:
            case 56://---> pardakht shode
                this.TextView_paymentOnline_btn.setVisibility(View.GONE);
                this.TextView_viewFactor_btn.setVisibility(View.VISIBLE);
                this.TextView_paymentOnline_back.setVisibility(View.GONE);
                this.TextView_viewFactor_back.setVisibility(View.VISIBLE);
                isPayment = false;
                break;
        }
    }


    /**
     * Routes taps by view id; the cancel, new-ticket and company flows each open a panel first,
     * and only that panel's send button issues a request, after checking its input.
     */
    public void onClickBTN(View view) {
        switch (view.getId()) {

            // Only asks for confirmation; a yes reveals the reason panel, and the request is sent
            // from the reason send button.
            case R.id.TextView_cancleTiket_btn: //-----> cancel kerdn tiket
                GlobalValue.Vibre(this);
                setMessageForAction("job_cancel1",getString(R.string.areShureCancelJob));
                break;

            case R.id.TextView_paymentOnline_btn:
                GlobalValue.Vibre(this);
                // Uses the service id, while the invoice and cancel paths use the tracker code.
                GlobalValue.PaymentOnline(this, currentServiceItem.getId(), "0", "");
                break;
            case R.id.TextView_viewFactor_btn:
                GlobalValue.Vibre(this);
                Intent intent = new Intent(this, ViewFactor.class);
                // Carries the value from the most recent RunActionOnTiket run.
                intent.putExtra("isPayment", isPayment);
                intent.putExtra("idTicket", currentServiceItem.getTrackerCode());
                startActivity(intent);
                break;


            // Slides the ticket panel in; its cancel button hides it and clears the text.
            case R.id.TextView_newTiket_btn: //---> ferstadane tiket jdid
                GlobalValue.setAnimate(getApplicationContext(), LinearLayout_showNewTicketLayout, R.anim.fill_right_to_left);
                break;
            case R.id.TextView_cancleTicket_btn:
                EditText_ticket.setText("");
                LinearLayout_showNewTicketLayout.setVisibility(View.GONE);
                break;
            case R.id.TextView_sendTicket_btn:
                // Whitespace-only text counts as empty, matching the trimmed text that the request
                // body sends.
                if (EditText_ticket.getText().toString().trim().length() == 0) {
                    setError(getString(R.string.isEmpityTicketFild));
                } else {
                    CallWebServicesMVVM("add_ticket_order1");
                }
                break;




            case R.id.TextView_companyList_btn: //---> namayesh companya
                ShowCompanyList();
                break;
            // Returning from CompanyPanel triggers onResume, which reloads the company list, so a
            // newly made company becomes selectable.
            case R.id.TextView_addCompany_btn: //---> open CompanyPanel
                startActivity(new Intent(getApplicationContext(), CompanyPanel.class));
                break;
            case R.id.TextView_selectCompany_send_btn: //---> save kerdn companyId dar server
                // Compared with "" because every clear of the shared selection writes ""; only a
                // tap in the company list sets it.
                if (PublicArryListToNewService.selected_companyId.equals("")) {
                    setError(getString(R.string.notSelectCompany));
                } else {
                    CallWebServicesMVVM("set_company_id1");
                }
                break;
            case R.id.TextView_selectCompany_cancle_btn: //-----> hide company list
                GoneCompanyList();
                break;
            // Closes the reason panel without cancelling and clears its text for the next attempt.
            case R.id.TextView_reasonCancelTicket_btn:
                EditText_reasonCancelTicket.setText("");
                LinearLayout_showReasonCancelTicketLayout.setVisibility(View.GONE);
                break;
            case R.id.TextView_reasonSendTicket_btn:
                if (EditText_reasonCancelTicket.getText().toString().trim().length() == 0) {
                    setError(getString(R.string.isEmpityreasonCancelTicketFild));
                } else {
                    CallWebServicesMVVM("job_cancel1");
                }
                break;
        }
    }




    //----------------> MVVM

    private void CallWebServicesMVVM(String action) {
        // Refreshes the shared token before each request, shows the overlay, then builds the body
        // for the given action and observes the LiveData the view model returns. An action name
        // that matches no branch sends nothing and leaves the overlay showing.
        UserInformation.IpToken = B_GetApi_Token.Get(ViewDetailService.this);
        // The loading overlay is cleared by each response handler, except a passing detail
        // response, which hands off to the company request instead.
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (action.equals("get_service1")) {

            DetailServiceInfo_bodyParameter detailServiceInfo_bodyParameter = new DetailServiceInfo_bodyParameter(id_sevice);
            // Each call adds a new observer with this activity as lifecycle owner, so LiveData
            // stops delivering to it once the activity is destroyed.
            viewModel_service.getDetailServiceInfo(detailServiceInfo_bodyParameter).observe(this, new Observer<DetileServiceInfoResult>() {
                @Override
                public void onChanged(@Nullable DetileServiceInfoResult rsp) {
                    response_voroodie_1val_DetileServiceInfo(rsp);
                }
            });

        } else if (action.equals("get_companies1")) {
            viewModel_company.getCompanyList().observe(this, new Observer<CompanyListResult>() {
                @Override
                public void onChanged(@Nullable CompanyListResult rsp) {
                    response_voroodie_1val_companyList(rsp);
                }
            });

        } else if (action.equals("set_company_id1")) {
            // Sends the service id with the company id picked in the list, read from the shared
            // static field.
            SetCompanyIdForService_bodyParameter setcompanyIdForService_bodyParameter = new SetCompanyIdForService_bodyParameter(id_sevice, PublicArryListToNewService.selected_companyId);
            Log.i("bodyParameter______1", new Gson().toJson(setcompanyIdForService_bodyParameter));
            viewModel_company.setCompanyIdForService(setcompanyIdForService_bodyParameter).observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(@Nullable GlobalResponseResult rsp) {
                    response_voroodie_1val_setCompanyIdForService(rsp);
                }
            });
        } else if (action.equals("add_ticket_order1")) {

            // The ticket text is trimmed here; the response handler reads the field again to build
            // the local ticket.
            AddTicketOnOrder_bodyParameter addTicketOnOrder_bodyParameter = new AddTicketOnOrder_bodyParameter(id_sevice, EditText_ticket.getText().toString().trim());
            viewModel_service.setNewTicketOnOrder(addTicketOnOrder_bodyParameter).observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(@Nullable GlobalResponseResult rsp) {
                    response_voroodie_1val_setNewTicketOnOrder(rsp);
                }
            });

        } else if (action.equals("job_cancel1")) {

            // Cancels by tracker code rather than service id, with the trimmed reason text.
            viewModel_service.cancelJob(currentServiceItem.getTrackerCode(),EditText_reasonCancelTicket.getText().toString().trim()).observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(@Nullable GlobalResponseResult rsp) {
                    response_voroodie_1val_cancleJob(rsp);
                }
            });

        }

    }


    /**
     * Check_2 receives the response serialized back to JSON; on a pass the detail item is stored
     * before the company request, because SetValue in that request's handler reads it.
     */
    private void response_voroodie_1val_DetileServiceInfo(DetileServiceInfoResult rsp) {
        Log.i("jsonObjec_DetileService", new Gson().toJson(rsp));
        if (B_CheckApiError.Check_2(ViewDetailService.this, new Gson().toJson(rsp))) {
            this.currentServiceItem = rsp.getDetileServiceInfoItem();
            CallWebServicesMVVM("get_companies1");
        } else {
            B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
        }
    }

    /**
     * SetValue runs only on a pass, so a failed company request leaves the previous fill on
     * screen; the overlay is cleared either way, which also ends the loading begun by the detail
     * request.
     */
    private void response_voroodie_1val_companyList(CompanyListResult rsp) {
        Log.i("jsonObjec_companyList", new Gson().toJson(rsp));
        if (B_CheckApiError.Check_2(ViewDetailService.this, new Gson().toJson(rsp))) {
            arrayList_company = rsp.getArrayList_company();
            SetValue();
        }
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Closes the company panel whatever the result, and shows selected_companyName from the shared
     * field only when the server reports success.
     */
    private void response_voroodie_1val_setCompanyIdForService(GlobalResponseResult rsp) {
        Log.i("jsonObjec_setCompanyId", new Gson().toJson(rsp));
        if (B_CheckApiError.Check_2(ViewDetailService.this, new Gson().toJson(rsp))) {
            if (rsp.getGlobalResponse().getResult()) {
                setSuccessFull(rsp.getGlobalResponse().getMessage());
                // The name was stored by the same tap that set the id, so both describe the same
                // list entry.
                this.TextView_companyName.setText(PublicArryListToNewService.selected_companyName);
            } else {
                setError(rsp.getGlobalResponse().getMessage());
            }
        }
        GlobalValue.setAnimate(getApplicationContext(), LinearLayout_showCompanyList, R.anim.slide_rtl);
        this.LinearLayout_showCompanyList.setVisibility(View.GONE);
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * On success a local Tiket holding only the question is appended, so the list shows the new
     * message without refetching; the next resume replaces it with server data.
     */
    private void response_voroodie_1val_setNewTicketOnOrder(GlobalResponseResult rsp) {
        Log.i("jsonObjec_newTiketOnOrd", new Gson().toJson(rsp));
        if (B_CheckApiError.Check_2(ViewDetailService.this, new Gson().toJson(rsp))) {
            try {
                if (rsp.getGlobalResponse().getResult() == true) {
                    setSuccessFull(rsp.getGlobalResponse().getMessage());

                    Tiket tiket = new Tiket();
                    // Read before the field is cleared below; clearing first would append an empty
                    // question.
                    tiket.setQuestion(EditText_ticket.getText().toString().trim());

                    currentServiceItem.getTickets().add(tiket);
                    adapter_ticketList.notifyDataSetChanged();

                    EditText_ticket.setText("");
                    LinearLayout_showNewTicketLayout.setVisibility(View.GONE);
                } else {
                    setError(rsp.getGlobalResponse().getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * On success the order is dropped from the current-services list and the screen closes after a
     * 1000 ms delay; on any other outcome the screen stays open.
     */
    private void response_voroodie_1val_cancleJob(GlobalResponseResult rsp) {
        Log.i("jsonObjec_cancelJob", new Gson().toJson(rsp));
        if (B_CheckApiError.Check_2(ViewDetailService.this, new Gson().toJson(rsp))) {
            try {
                if (rsp.getGlobalResponse().getResult() == true) {
                    setSuccessFull(rsp.getGlobalResponse().getMessage());

                    //---> delet item
                    Fragment_CurrentServices.arrayList_currentService.remove(positionItemInArrayList);
                    // positionItemInArrayList must still match the order's index in that static
                    // list; being an int, it makes the removal above go by position rather than by
                    // object.
                    Fragment_CurrentServices.adapter_currentService.notifyDataSetChanged();

                    // The no-argument Handler posts to the current thread's looper, here the main
                    // thread, so finish runs on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);

                } else {
                    setError(rsp.getGlobalResponse().getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }


    private void CallWebServices(String action) {
        UserInformation.IpToken = B_GetApi_Token.Get(ViewDetailService.this);
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    //--------------------------------> Show MassegeDialog
    private void setMessageForAction(final String type, String title) {
        // Only the "job_cancel1" type acts on a yes, by revealing the reason panel; a no or any
        // other type does nothing.
        B_AlertDialogManager.showSweatAlertMessage_isTrue(this, title, new B_AlertDialogManager.ActionAfterAlert() {
            @Override
            public void isTrue(Boolean answer) {
                if (answer && type.equals("job_cancel1")) {
                    LinearLayout_showReasonCancelTicketLayout.setVisibility(View.VISIBLE);
                }
            }

            // Left empty; no item selection is handled by this dialog.
            @Override
            public void selectItem(int position) {
            }
        });
    }

    /**
     * Success dialogs use an empty title, while setError uses the error string as title.
     */
    private void setSuccessFull(String msg) {
        B_AlertDialogManager.showSweatAlertMessage(this, "", msg, getString(R.string.bashe));
    }

    private void setError(String errorMsg) {
        B_AlertDialogManager.showSweatAlertMessage(this, getString(R.string.error), errorMsg, getString(R.string.bashe));
    }

    private void setError_noCompany(String errorMsg) {
        B_AlertDialogManager.showSweatAlertMessage_goCompanyPanel(this, getString(R.string.error), errorMsg);
    }


    //---> adapter_companyList
    private void SetRecycleList_company() {
        // Built again on each SetValue so the adapter and its click callback both use the list
        // from the latest company response; a tap stores that company's id and name in the shared
        // fields read by the send button and its response.
        adapter_company_list = new Adapter_companyList_NewService(ViewDetailService.this, arrayList_company, new Adapter_companyList_NewService.ActionOnClick() {
            @Override
            public void onClick(int position) {
                PublicArryListToNewService.selected_companyId = arrayList_company.get(position).getId();
                PublicArryListToNewService.selected_companyName = arrayList_company.get(position).getName();
            }
        });
        RecyclerView_companyList.setLayoutManager(new LinearLayoutManager(ViewDetailService.this));
        RecyclerView_companyList.setAdapter(adapter_company_list);
    }

    /**
     * With no companies it shows the error through the company-panel dialog variant; otherwise it
     * clears any earlier pick, so sending needs a fresh tap, and slides the panel in.
     */
    private void ShowCompanyList() {
        if (arrayList_company.isEmpty()) {
            setError_noCompany(getString(R.string.noCreateCompany));
        } else {
            PublicArryListToNewService.selected_companyId = "";
            GlobalValue.setAnimate(getApplicationContext(), LinearLayout_showCompanyList, R.anim.fill_right_to_left);
        }
    }

    /**
     * Hides the panel without animation and clears the pick; used by the panel's cancel button and
     * by back press.
     */
    private void GoneCompanyList() {
        this.LinearLayout_showCompanyList.setVisibility(View.GONE);
        PublicArryListToNewService.selected_companyId = "";
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open company panel; the ticket and reason panels are not checked,
        // so with them open back goes straight to GlobalValue.BackBotton.
        if (this.LinearLayout_showCompanyList.getVisibility() == View.VISIBLE) {
            GoneCompanyList();
        } else {
            GlobalValue.BackBotton(ViewDetailService.this, drawer);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar item handling is delegated to B_ToolBar along with both contexts and the drawer.
        return s_customToolbar.OnOptionsItemSelected(item,ViewDetailService.this,getApplicationContext(),drawer);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every drawer selection is reported as handled without further action.
        return true;
    }


}

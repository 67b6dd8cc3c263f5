/*
 * Lists companies fetched through the view model and lets the user add a company, delete one, or
 * open a slide-up panel to add, list and delete members of a chosen company. Every server request
 * goes through CallWebServicesMVVM, which refreshes the API token, shows the loading view and
 * observes the LiveData returned for a string key. Each key has a matching
 * response_voroodie_1val_* handler that checks the result with B_CheckApiError, updates the
 * in-memory lists and adapters, and hides the loading view. Two index fields carry the chosen
 * company and member from the list callbacks and confirmation dialog into those requests, so they
 * must be set before the request that reads them.
 */
package com.galdeza.acharbaz_customer.Company_Panel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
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

import com.galdeza.acharbaz_customer.Adapters.Adapte_Member_of_Company_list;
import com.galdeza.acharbaz_customer.Adapters.Adapter_company_list;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.InTrack.Events_InTerack;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyItems;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyMemberItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Company.CompanyMemberListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.CompanyPanel_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import ir.intrack.android.sdk.InTrack;

import java.util.ArrayList;

/**
 * The activity is registered as the drawer's item listener, but its handler only consumes the
 * event; drawer and toolbar actions are handled through B_ToolBar.
 */
public class CompanyPanel extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    LinearLayout LinearLayout_loding, LinearLayout_mainView;
    GridView GridView_list_drawer;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    Toolbar toolbar;
    AppCompatImageView AppCompatImageView_iconBtnAbi;
    TextView TextView_textBtnAbi;
    LinearLayout LinearLayout_nextStep;
    LinearLayout LinearLayout_showAddMember;
    TextView TextView_noCompanyMessage;
    RecyclerView RecyclerView_companyList;
    /**
     * Starts as an empty list, but the company-list handler replaces it with the list object from
     * the response, so any adapter must be rebuilt after a reload rather than only notified.
     */
    ArrayList<CompanyItems> arrayList_company = new ArrayList<>();
    /**
     * Created in DefinedWidget through ViewModelProvider, so it is scoped to this activity, and
     * every request method below depends on it.
     */
    CompanyPanel_ViewModel viewModel = null;
    EditText EditText_newMemberMobile;
    TextView TextView_sendNewMember_btn, TextView_getMemberList_btn;
    RecyclerView RecyclerView_memberList;
    Adapte_Member_of_Company_list adapter_member_list;
    ArrayList<CompanyMemberItem> arrayList_member = new ArrayList<>();

    /**
     * Indexes into arrayList_company and arrayList_member; the requests read them by position, so
     * they are only valid while those lists keep the order they had when the index was stored.
     */
    int position_company_for_NewMember_deleteCompany, position_for_DeleteMember;
    Adapter_company_list adapter_company_list;

    /**
     * Owns the toolbar and drawer setup; onCreate and onOptionsItemSelected both delegate to it.
     */
    B_ToolBar customToolbar = new B_ToolBar();

    /**
     * Clears and reloads companies on every resume, not only at first start, so the list also
     * refreshes after returning from AddNewCompany.
     */
    @Override
    public void onResume() {
        super.onResume();
        arrayList_company.clear();
        CallWebServicesMVVM("get_companies1");
    }

    /**
     * Widgets are looked up first because CreatToolBar is handed several of them, including
     * LinearLayout_mainView and GridView_list_drawer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_panel);

        DefinedWidget();

        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(CompanyPanel.this, toolbar, drawer, GridView_list_drawer, getString(R.string.companiesPanelTitle), LinearLayout_mainView, toggle);
    }

    /**
     * Binds the views, sets the add-company button's text and icon, and prepares an empty member
     * list.
     */
    private void DefinedWidget() {
        viewModel = new ViewModelProvider(this).get(CompanyPanel_ViewModel.class);

        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);

        LinearLayout_nextStep = findViewById(R.id.LinearLayout_nextStep);
        TextView_textBtnAbi = findViewById(R.id.TextView_textBtnAbi);
        AppCompatImageView_iconBtnAbi = findViewById(R.id.AppCompatImageView_iconBtnAbi);
        TextView_textBtnAbi.setText(R.string.addNewCopmany);
        AppCompatImageView_iconBtnAbi.setImageDrawable(getResources().getDrawable(R.drawable.new_menu_add));
        RecyclerView_companyList = findViewById(R.id.RecyclerView_companyList);
        TextView_noCompanyMessage = findViewById(R.id.TextView_noCompanyMessage);

        LinearLayout_showAddMember = findViewById(R.id.LinearLayout_showAddMember);
        EditText_newMemberMobile = findViewById(R.id.EditText_newMemberMobile);
        TextView_sendNewMember_btn = findViewById(R.id.TextView_sendNewMember_btn);
        TextView_getMemberList_btn = findViewById(R.id.TextView_getMemberList_btn);
        RecyclerView_memberList = findViewById(R.id.RecyclerView_memberList);

        arrayList_member.clear();
        arrayList_company.clear();

        // Building the member adapter here means adapter_member_list is non-null before
        // ClearPageForNewMember or a delete notifies it.
        SetMembersList();

    }

    /**
     * Dispatches on the clicked view's id: add a company, add a member to the open company, or
     * load that company's members.
     */
    public void onClickBTN(View v) {
        switch (v.getId()) {
            case R.id.LinearLayout_nextStep:
                startActivity(new Intent(getApplicationContext(), AddNewCompany.class));
                break;
            case R.id.TextView_sendNewMember_btn:
                // Trimmed input is checked, so a mobile made only of spaces counts as empty.
                if (EditText_newMemberMobile.getText().toString().trim().equals("")) {
                    SetError(EditText_newMemberMobile, getString(R.string.noInsertMobileMember));
                } else if (EditText_newMemberMobile.getText().toString().trim().length() != 11) {
                    SetError(EditText_newMemberMobile, getString(R.string.noValidLenMobileMember));
                } else {
                    // The request also reads position_company_for_NewMember_deleteCompany, which
                    // was set when the add-member panel was opened.
                    CallWebServicesMVVM("company_add_member1");
                }
                break;
            case R.id.TextView_getMemberList_btn:
                CallWebServicesMVVM("company_get_member1");
                break;
        }
    }

    /**
     * Resets the member panel when it opens for a company, so members of a previously chosen
     * company are not shown.
     */
    private void ClearPageForNewMember() {
        EditText_newMemberMobile.setText("");
        arrayList_member.clear();
        adapter_member_list.notifyDataSetChanged();
    }

    /**
     * Unknown keys match no branch, which leaves the loading view shown, since only the response
     * handlers hide it.
     */
    private void CallWebServicesMVVM(String name_val) {
        // The token is read again before each request and stored in the shared UserInformation
        // field.
        UserInformation.IpToken = B_GetApi_Token.Get(CompanyPanel.this);

        // Each branch's response handler (or, for adding a member, the member-list handler it
        // chains to) calls UnSetLoding.
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
        if (name_val.equals("get_companies1")) {
            viewModel.getCompanyList().observe(this, new Observer<CompanyListResult>() {
                @Override
                public void onChanged(CompanyListResult companyListResult) {
                    response_voroodie_1val_getCompanyList(companyListResult);
                }
            });
        } else if (name_val.equals("del_company1")) {
            viewModel.deleteCompany(arrayList_company.get(position_company_for_NewMember_deleteCompany).getId()).observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(GlobalResponseResult globalResponseResult) {
                    response_voroodie_1val_deleteCompany(globalResponseResult);
                }
            });
        } else if (name_val.equals("company_add_member1")) {
            viewModel.addMemberToCompany(EditText_newMemberMobile.getText().toString().trim(), arrayList_company.get(position_company_for_NewMember_deleteCompany).getId()).observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(GlobalResponseResult globalResponseResult) {
                    response_voroodie_1val_addMemberToCompany(globalResponseResult);
                }
            });
        } else if (name_val.equals("company_get_member1")) {
            viewModel.getCompanyMemberList(arrayList_company.get(position_company_for_NewMember_deleteCompany).getId()).observe(this, new Observer<CompanyMemberListResult>() {
                @Override
                public void onChanged(CompanyMemberListResult companyMemberListResult) {
                    response_voroodie_1val_getCompanyMemberList(companyMemberListResult);
                }
            });
        } else if (name_val.equals("company_del_member1")) {
            viewModel.deleteMemberFromCompany(arrayList_member.get(position_for_DeleteMember).getId(), arrayList_company.get(position_company_for_NewMember_deleteCompany).getId()).observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(GlobalResponseResult globalResponseResult) {
                    response_voroodie_1val_deleteMember(globalResponseResult);
                }
            });
        }
    }

    /**
     * Swaps in the server's company list, toggles the empty-list message and rebuilds the adapter;
     * the page-view event is recorded and loading hidden even when the error check fails.
     */
    private void response_voroodie_1val_getCompanyList(CompanyListResult result) {
        Log.i("jsonObjec_companyList", new Gson().toJson(result));
        // The result is serialised to JSON for B_CheckApiError, and the list is only touched when
        // that check returns true.
        if (B_CheckApiError.Check_2(CompanyPanel.this, new Gson().toJson(result))) {

            arrayList_company.clear();
            // The clear above empties the old list object; this assignment then points the field
            // at the response's list.
            arrayList_company = result.getArrayList_company();
            // For example, zero companies shows TextView_noCompanyMessage and one or more hides
            // it.
            if (arrayList_company.size() > 0) {
                TextView_noCompanyMessage.setVisibility(View.GONE);
            } else {
                TextView_noCompanyMessage.setVisibility(View.VISIBLE);
            }

            setCompanyList();
        }
        InTrack.recordEvent(Events_InTerack.organization_pageview);
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * On success the company is dropped locally at the stored index instead of reloading the whole
     * list.
     */
    private void response_voroodie_1val_deleteCompany(GlobalResponseResult result) {
        Log.i("jsonObjec_deleteCompany", new Gson().toJson(result));
        if (B_CheckApiError.Check_2(CompanyPanel.this, new Gson().toJson(result))) {
            if (result.getGlobalResponse().getResult()) {
                SetMessage(result.getGlobalResponse().getMessage());

                // Uses the index saved in showAlert after confirmation; removing and then
                // notifying keeps the adapter in step with the list.
                arrayList_company.remove(position_company_for_NewMember_deleteCompany);
                adapter_company_list.notifyDataSetChanged();

            } else {
                SetError(null, result.getGlobalResponse().getMessage());
            }
        }
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * On success it chains straight into the member-list request and leaves the loading view up,
     * because that handler hides it; every other path hides it here.
     */
    private void response_voroodie_1val_addMemberToCompany(GlobalResponseResult result) {
        Log.i("jsonObjec_addMember", new Gson().toJson(result));
        if (B_CheckApiError.Check_2(CompanyPanel.this, new Gson().toJson(result))) {
            if (result.getGlobalResponse().getResult()) {
                SetMessage(result.getGlobalResponse().getMessage());
                // Reloads members so the new member appears with the data the server returns.
                CallWebServicesMVVM("company_get_member1");
            } else {
                B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
                SetError(null, result.getGlobalResponse().getMessage());
            }
        } else {
            B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
        }
    }

    /**
     * Replaces the member list when the check passes, then rebuilds the member adapter in either
     * case.
     */
    private void response_voroodie_1val_getCompanyMemberList(CompanyMemberListResult result) {
        Log.i("jsonObjec_getMemberList", new Gson().toJson(result));
        if (B_CheckApiError.Check_2(CompanyPanel.this, new Gson().toJson(result))) {

            arrayList_member.clear();
            // After this the field names a different list object from the one given to the current
            // adapter, which is why SetMembersList runs next.
            arrayList_member = result.getArrayList_members();

        }
        SetMembersList();

        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * On success the member is removed locally at position_for_DeleteMember; on failure the
     * server's message is shown as an error.
     */
    private void response_voroodie_1val_deleteMember(GlobalResponseResult result) {
        Log.i("jsonObjec_deleteMember", new Gson().toJson(result));
        if (B_CheckApiError.Check_2(CompanyPanel.this, new Gson().toJson(result))) {
            if (result.getGlobalResponse().getResult()) {
                SetMessage(result.getGlobalResponse().getMessage());
                // Both indexes were fixed when the user confirmed, so this removes the same member
                // the request named.
                arrayList_member.remove(position_for_DeleteMember);
                adapter_member_list.notifyDataSetChanged();

            } else {
                SetError(null, result.getGlobalResponse().getMessage());
            }
        }
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    /**
     * Creates a new adapter over the current arrayList_company each time, since that field may now
     * name a new list.
     */
    private void setCompanyList() {
        adapter_company_list = new Adapter_company_list(CompanyPanel.this, arrayList_company, new Adapter_company_list.ActionOnClick() {
            @Override
            public void addMember(int position) {
                GlobalValue.setAnimate(CompanyPanel.this, LinearLayout_showAddMember, R.anim.slide_in_up);

                LinearLayout_showAddMember.setVisibility(View.VISIBLE);

                // This index is shared with the delete-company path, which closes this panel. The
                // add-member and member-list requests all read the company from it, so it must
                // point at the company whose panel is open.
                position_company_for_NewMember_deleteCompany = position;
                ClearPageForNewMember();
            }

            @Override
            public void deleteCompany(int position) {
                // Only asks for confirmation here; the index is saved in showAlert after the user
                // agrees.
                showAlert("«" + arrayList_company.get(position).getName() + "» " + getString(R.string.areYouSure), position, "del_company1");
            }
        });
        RecyclerView_companyList.setLayoutManager(new LinearLayoutManager(CompanyPanel.this));
        RecyclerView_companyList.setAdapter(adapter_company_list);
    }

    /**
     * Rebuilds the member adapter over the current arrayList_member; deleting a member goes
     * through the same confirmation dialog as deleting a company.
     */
    private void SetMembersList() {
        adapter_member_list = new Adapte_Member_of_Company_list(CompanyPanel.this, arrayList_member, new Adapte_Member_of_Company_list.ActionOnClick() {
            @Override
            public void deleteMember(int position) {
                showAlert("«" + arrayList_member.get(position).getName() + " " + arrayList_member.get(position).getFamily() + " »" + getString(R.string.areYouSure), position, "company_del_member1");
            }
        });
        RecyclerView_memberList.setLayoutManager(new LinearLayoutManager(CompanyPanel.this));
        RecyclerView_memberList.setAdapter(adapter_member_list);
    }

    /**
     * The type key picks which index to store and which request to send after a positive answer; a
     * negative answer does nothing.
     */
    private void showAlert(String msg, final int position, String type) {
        B_AlertDialogManager.showSweatAlertMessage_isTrue(CompanyPanel.this, msg, new B_AlertDialogManager.ActionAfterAlert() {
            @Override
            public void isTrue(Boolean is_true) {
                if (is_true) {
                    if (type.equals("del_company1")) {
                        // The index is stored only after the user confirms. A cancelled dialog
                        // leaves the current selection unchanged. The add-member panel is closed,
                        // as the shared index no longer names its company.
                        position_company_for_NewMember_deleteCompany = position;
                        LinearLayout_showAddMember.setVisibility(View.GONE);
                        CallWebServicesMVVM("del_company1");
                    } else if (type.equals("company_del_member1")) {
                        // Unlike company deletion, the add-member panel stays open, because the
                        // company index is unchanged.
                        position_for_DeleteMember = position;
                        CallWebServicesMVVM("company_del_member1");
                    }
                }
            }

            // Not used by this dialog, so the callback is left empty.
            @Override
            public void selectItem(int position) {

            }
        });
    }

    /**
     * Shows the message in an error dialog and, when a field is given, moves focus to it; the
     * response handlers pass null because no single field is at fault.
     */
    private void SetError(EditText EditText_val, String s) {
        B_AlertDialogManager.showSweatAlertMessage(CompanyPanel.this, getString(R.string.error), s, getString(R.string.bashe));

        if (EditText_val != null) {
            EditText_val.requestFocus();
        }
    }

    /**
     * Same dialog as SetError but with the R.string.A title and no focus change.
     */
    private void SetMessage(String s) {
        B_AlertDialogManager.showSweatAlertMessage(CompanyPanel.this, getString(R.string.A), s, getString(R.string.bashe));
    }


    /**
     * Back first closes the member panel if it is open; only a second press leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (LinearLayout_showAddMember.getVisibility() == View.VISIBLE) {
            LinearLayout_showAddMember.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }


    /**
     * All action-bar item handling is delegated to B_ToolBar with the drawer.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return customToolbar.OnOptionsItemSelected(item, CompanyPanel.this, getApplicationContext(), drawer);
    }


    /**
     * Returns true without acting, so drawer item selection is consumed here and nothing else
     * handles it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }
}

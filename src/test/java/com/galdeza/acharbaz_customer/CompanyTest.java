/*
 * Robolectric tests of the company panel and the add-company form, run against the backend
 * replacement. The seed holds one company owned by OWNER, with 09120000002 as its only member.
 * Tests log in, open a screen, drive it with the AppTest helpers, and use waitFor to let the
 * replies arrive. They then check both the screen and the server's data. Several tests edit the
 * server's state directly, by removing a company, adding a copy, clearing a token or breaking the
 * companies array, to set up a case before acting.
 */
package com.galdeza.acharbaz_customer;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Company_Panel.AddNewCompany;
import com.galdeza.acharbaz_customer.Company_Panel.CompanyPanel;
import com.galdeza.acharbaz_customer.Login.Login;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CompanyTest extends AppTest {

    /**
     * The seed company's owner, whose server id is 1, as the add test checks through owner_id.
     */
    private static final String OWNER = "09120000001";
    /**
     * Used to look the seed company up on the server by name.
     */
    private static final String SEED_COMPANY = "شرکت ساختمانی آرمان";

    /** Opens the panel as the given user and waits for its list of companies. */
    private static ActivityController<CompanyPanel> openPanel(String cellphone, int companies) throws Exception {
        loginAs(cellphone);
        ActivityController<CompanyPanel> controller = Robolectric.buildActivity(CompanyPanel.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.RecyclerView_companyList);
        // The count is -1 before the adapter exists, so this waits for the first load to finish
        // with the expected number of rows.
        waitFor(() -> count(list) == companies);
        return controller;
    }

    private static JsonArray members() {
        // The members array holds user ids, as membersAreListedAddedByMobileAndDeleted checks
        // against a user's id.
        return backend.find("companies", "name", SEED_COMPANY).getAsJsonArray("members");
    }

    @Test
    public void companiesAreListedAndReloadedOnReturn() throws Exception {
        ActivityController<CompanyPanel> controller = openPanel(OWNER, 1);
        CompanyPanel panel = controller.get();
        View row = row(panel, R.id.RecyclerView_companyList, 0);
        assertEquals(SEED_COMPANY, text(row, R.id.TextView_name));
        assertTrue(text(row, R.id.TextView_economic_code).endsWith("411111111111"));
        assertEquals(View.GONE, panel.findViewById(R.id.TextView_noCompanyMessage).getVisibility());

        // The company is removed on the server only, so the empty list can come only from a
        // reload.
        backend.array("companies").remove(0);
        // Cycling through stop and restart makes the panel fetch its list again.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> panel.findViewById(R.id.TextView_noCompanyMessage).getVisibility() == View.VISIBLE);
        assertEquals(0, count(panel.findViewById(R.id.RecyclerView_companyList)));
    }

    @Test
    public void companyIsAddedWithProvinceAndCityAndListed() throws Exception {
        ActivityController<CompanyPanel> controller = openPanel(OWNER, 1);
        click(controller.get(), R.id.LinearLayout_nextStep);
        AddNewCompany add = open(waitForStarted(controller.get()));
        Spinner province = add.findViewById(R.id.Spinner_province);
        Spinner city = add.findViewById(R.id.Spinner_city);
        waitFor(() -> province.getCount() == 3);

        // A blank form is refused locally, so the dialog is already there without waiting for a
        // reply.
        click(add, R.id.TextView_submit_btn);
        assertEquals(add.getString(R.string.noInsertCompanyName), dialogMessage());

        type(add, R.id.EditText_comapnyName, "شرکت نوین");
        type(add, R.id.EditText_comapnyEghtesadiCode, "412222222222");
        type(add, R.id.EditText_companyMeliCode, "10202020202");
        type(add, R.id.EditText_comapnySabtCode, "654321");
        type(add, R.id.EditText_comapanyAddress, "میدان آزادگان");
        type(add, R.id.EditText_comapnyPostalCode, "3111111111");
        type(add, R.id.EditText_comapnyPhone, "02632222222");
        select(province, 2);
        // The city spinner fills only after a province is picked, and this province has two rows.
        waitFor(() -> city.getCount() == 2);
        select(city, 1);
        click(add, R.id.TextView_submit_btn);
        waitFor(() -> dialogMessage().equals("شرکت ثبت شد"));

        JsonObject company = backend.find("companies", "name", "شرکت نوین");
        assertEquals("البرز", company.get("province").getAsString());
        assertEquals("نظرآباد", company.get("city").getAsString());
        // The new company belongs to the logged-in owner, whose id is 1.
        assertEquals(1, company.get("owner_id").getAsInt());

        controller.pause().stop().restart().start().resume();
        waitFor(() -> count(controller.get().findViewById(R.id.RecyclerView_companyList)) == 2);
        // The new company is listed after the seed one, in the second row.
        assertEquals("شرکت نوین", text(row(controller.get(), R.id.RecyclerView_companyList, 1), R.id.TextView_name));
    }

    @Test
    public void companyIsDeletedAfterConfirmation() throws Exception {
        CompanyPanel panel = openPanel(OWNER, 1).get();
        row(panel, R.id.RecyclerView_companyList, 0).findViewById(R.id.AppCompatImageView_delete_btn).performClick();
        // The confirmation message quotes the company name before the shared question text.
        assertEquals("«" + SEED_COMPANY + "» " + panel.getString(R.string.areYouSure), dialogMessage());
        accept();
        waitFor(() -> dialogMessage().equals("شرکت حذف شد"));
        assertEquals(0, backend.array("companies").size());
        assertEquals(0, count(panel.findViewById(R.id.RecyclerView_companyList)));
    }

    @Test
    public void membersAreListedAddedByMobileAndDeleted() throws Exception {
        CompanyPanel panel = openPanel(OWNER, 1).get();
        RecyclerView members = panel.findViewById(R.id.RecyclerView_memberList);
        row(panel, R.id.RecyclerView_companyList, 0).findViewById(R.id.TextView_addMember_btn).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.LinearLayout_showAddMember).getVisibility());
        click(panel, R.id.TextView_getMemberList_btn);
        // Members are fetched only when asked, and the seed has one.
        waitFor(() -> count(members) == 1);
        assertEquals("09120000002", text(row(panel, R.id.RecyclerView_memberList, 0), R.id.TextView_mobile));

        // A mobile number of ten digits is refused before sending, so the server's members stay at
        // one.
        type(panel, R.id.EditText_newMemberMobile, "0912555666");
        click(panel, R.id.TextView_sendNewMember_btn);
        assertEquals(panel.getString(R.string.noValidLenMobileMember), dialogMessage());
        assertEquals(1, members().size());

        type(panel, R.id.EditText_newMemberMobile, "09125556666");
        click(panel, R.id.TextView_sendNewMember_btn);
        waitFor(() -> count(members) == 2);
        int added = serverUser("09125556666").get("id").getAsInt();
        // The new member is stored by user id and appended after the seed member.
        assertEquals(added, members().get(1).getAsInt());

        row(panel, R.id.RecyclerView_memberList, 1).findViewById(R.id.AppCompatImageView_delete_btn).performClick();
        accept();
        waitFor(() -> dialogMessage().equals("عضو از شرکت حذف شد"));
        assertEquals(1, members().size());
        assertEquals(1, count(members));
    }

    @Test
    public void aMemberSeesTheCompanyWithoutOwnerActions() throws Exception {
        // The member sees the company, but the add-member button is hidden.
        CompanyPanel panel = openPanel("09120000002", 1).get();
        View row = row(panel, R.id.RecyclerView_companyList, 0);
        assertEquals(View.GONE, row.findViewById(R.id.TextView_addMember_btn).getVisibility());
        Object before = ShadowDialog.getLatestDialog();
        row.findViewById(R.id.AppCompatImageView_delete_btn).performClick();
        // The same latest dialog means the delete click opened no confirmation.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(1, backend.array("companies").size());
    }

    @Test
    public void serverRefusalsAreShownAndFreeTheScreen() throws Exception {
        CompanyPanel panel = openPanel(OWNER, 1).get();
        row(panel, R.id.RecyclerView_companyList, 0).findViewById(R.id.TextView_addMember_btn).performClick();
        type(panel, R.id.EditText_newMemberMobile, "09120000002");
        click(panel, R.id.TextView_sendNewMember_btn);
        // The server refuses an existing member, and the screen must still drop its loading
        // overlay.
        waitFor(() -> dialogMessage().equals("این کاربر قبلا عضو شرکت است"));
        assertEquals(View.GONE, panel.findViewById(R.id.LinearLayout_loding).getVisibility());
        assertEquals(1, members().size());
    }

    @Test
    public void formChecksRefuseBeforeSending() throws Exception {
        loginAs(OWNER);
        AddNewCompany add = Robolectric.buildActivity(AddNewCompany.class).setup().get();
        Spinner province = add.findViewById(R.id.Spinner_province);
        waitFor(() -> province.getCount() == 3);
        type(add, R.id.EditText_comapnyName, "شرکت نوین");
        // A ten-digit economic code is refused, while the twelve-digit one below passes on to the
        // province check.
        type(add, R.id.EditText_comapnyEghtesadiCode, "4122222222");
        click(add, R.id.TextView_submit_btn);
        assertEquals(add.getString(R.string.noValidLenCompanyEghtesadiCode), dialogMessage());
        type(add, R.id.EditText_comapnyEghtesadiCode, "412222222222");
        type(add, R.id.EditText_companyMeliCode, "10202020202");
        type(add, R.id.EditText_comapnySabtCode, "654321");
        click(add, R.id.TextView_submit_btn);
        // With no province picked nothing is sent, so the server still holds one company.
        assertEquals(add.getString(R.string.noInsertCompanyProvince), dialogMessage());
        assertEquals(1, backend.array("companies").size());
    }

    @Test
    public void addMemberRefusedForAnEndedSessionFreesTheScreen() throws Exception {
        CompanyPanel panel = openPanel(OWNER, 1).get();
        row(panel, R.id.RecyclerView_companyList, 0).findViewById(R.id.TextView_addMember_btn).performClick();
        type(panel, R.id.EditText_newMemberMobile, "09125556666");
        // Clearing the token on the server ends the session, so the add request leads to Login.
        serverUser(OWNER).addProperty("token", "");
        click(panel, R.id.TextView_sendNewMember_btn);
        assertEquals(Login.class.getName(), startedClass(panel));
        assertEquals(View.GONE, panel.findViewById(R.id.LinearLayout_loding).getVisibility());
    }

    @Test
    public void deletingACompanyClosesTheMemberPanelOfAnother() throws Exception {
        // deepCopy keeps the second company separate from the seed object, and id 2 keeps the two
        // apart.
        JsonObject second = backend.find("companies", "name", SEED_COMPANY).deepCopy();
        second.addProperty("id", 2);
        second.addProperty("name", "شرکت نوین");
        backend.array("companies").add(second);
        CompanyPanel panel = openPanel(OWNER, 2).get();
        // The member panel is opened for the first company, and then the second one is deleted.
        row(panel, R.id.RecyclerView_companyList, 0).findViewById(R.id.TextView_addMember_btn).performClick();
        row(panel, R.id.RecyclerView_companyList, 1).findViewById(R.id.AppCompatImageView_delete_btn).performClick();
        accept();
        waitFor(() -> dialogMessage().equals("شرکت حذف شد"));
        assertEquals(View.GONE, panel.findViewById(R.id.LinearLayout_showAddMember).getVisibility());
    }

    @Test
    public void deleteFailingOnTheServerFreesTheScreen() throws Exception {
        CompanyPanel panel = openPanel(OWNER, 1).get();
        row(panel, R.id.RecyclerView_companyList, 0).findViewById(R.id.AppCompatImageView_delete_btn).performClick();
        // Replacing the companies array with a string makes the delete fail on the server, so the
        // list keeps its one row while the overlay must still go away.
        backend.state.addProperty("companies", "");
        accept();
        waitFor(() -> panel.findViewById(R.id.LinearLayout_loding).getVisibility() == View.GONE);
        assertEquals(1, count(panel.findViewById(R.id.RecyclerView_companyList)));
    }
}

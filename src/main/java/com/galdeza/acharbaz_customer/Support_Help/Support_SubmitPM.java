/*
 * Lets a customer write a support message, optionally with one attached image, either as a reply
 * to an existing ticket or as a new ticket sent to a chosen department. A "tiketId" intent extra
 * chooses the mode. Reply mode hides both spinners and fills the form at once. New-ticket mode
 * requests the departments and, if that succeeds, the customer's ticket numbers, and fills the
 * spinners from those lists. The spinner listeners, the attach-image buttons and onActivityResult
 * keep department, ticketNumber and imageBase64 current, and the submit button sends them with the
 * trimmed text through the support view model. A successful send shows the server's message after
 * a note that depends on the time of day.
 */
package com.galdeza.acharbaz_customer.Support_Help;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_ChechPermissian;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.Camera.B_CameraAction;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.DepartmentItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.DepartmentListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.TicketNumbersListItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.TicketNumbersListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Support_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Support_SubmitPM extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    //==========Inisialize Widget
    Toolbar toolbar;
    GridView GridView_list_drawer;
    /**
     * Static, so any code reading Support_SubmitPM.drawer sees the drawer of the last instance
     * whose onCreate ran.
     */
    public static DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    /**
     * B_Loding swaps the loading layout and the main view around each request; the ticket-id row
     * is shown only in reply mode.
     */
    LinearLayout LinearLayout_loding, LinearLayout_mainView, LinearLayout_tiketId;
    Spinner Spinner_department, Spinner_ticketNumber;
    TextView TextView_cellPhone, TextView_email, TextView_tiketId, TextView_submit_btn,TextView_attachImage_btn;
    EditText EditText_text;
    /**
     * Set when the attach button opens the picker, and created again in onActivityResult if it is
     * null by then.
     */
    B_CameraAction cameraAction;
    AppCompatImageView AppCompatImageView_attachImage,AppCompatImageView_closeAtachImage;
    ProgressBar ProgressBar_attachImage;

    //==========Value and Object
    String department = "", ticketId = "", ticketNumber = "", supportText = "", messageSuccess = "", imageBase64 = "";
    /**
     * Kept in server order; the department spinner shows these after one placeholder row, so
     * spinner position p maps to index p - 1.
     */
    List<DepartmentItem> arrayList_supportDepartment = new ArrayList<>();
    /**
     * Shown in the ticket-number spinner with no placeholder, so spinner position and list index
     * are the same.
     */
    List<TicketNumbersListItem> arrayList_ticketNumberList = new ArrayList<>();

    /**
     * Obtained in DefindeWidget through ViewModelProvider scoped to this activity, before any
     * request uses it.
     */
    Support_ViewModel viewModel = null;
    B_ToolBar customToolbar = new B_ToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_submit_pm);

        // GetIntent must run before DefindeWidget, because DefindeWidget reads ticketId to choose
        // between reply mode and new-ticket mode.
        GetIntent();
        DefindeWidget();

        drawer = findViewById(R.id.drawer_layout);
        // The drawer is looked up first because the toolbar setup receives it.
        customToolbar.CreatToolBar(Support_SubmitPM.this, toolbar, drawer, GridView_list_drawer,getString(R.string.submitPMToSupport), LinearLayout_mainView, toggle);
    }


    private void GetIntent() {
        Intent intent = getIntent();
        // Without the extra, ticketId stays "" and the screen works as a new-ticket form.
        if (intent.hasExtra("tiketId"))
            ticketId = intent.getStringExtra("tiketId");
    }

    private void DefindeWidget() {
        viewModel = new ViewModelProvider(Support_SubmitPM.this).get(Support_ViewModel.class);
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        LinearLayout_tiketId = findViewById(R.id.LinearLayout_tiketId);
        TextView_cellPhone = findViewById(R.id.TextView_cellPhone);
        TextView_email = findViewById(R.id.TextView_email);
        TextView_submit_btn = findViewById(R.id.TextView_submit_btn);
        TextView_tiketId = findViewById(R.id.TextView_tiketId);
        Spinner_department = findViewById(R.id.Spinner_department);
        EditText_text = findViewById(R.id.EditText_text);
        Spinner_ticketNumber = findViewById(R.id.Spinner_tiketNumber);
        AppCompatImageView_attachImage = findViewById(R.id.AppCompatImageView_attachImage);
        AppCompatImageView_closeAtachImage = findViewById(R.id.AppCompatImageView_closeAtachImage);
        TextView_attachImage_btn = findViewById(R.id.TextView_attachImage_btn);
        ProgressBar_attachImage = findViewById(R.id.ProgressBar_attachImage);

        // Reply mode makes no network call: it shows the ticket id and fills the form immediately.
        if (!ticketId.equals("")) {
            LinearLayout_tiketId.setVisibility(View.VISIBLE);
            Spinner_department.setVisibility(View.GONE);
            Spinner_ticketNumber.setVisibility(View.GONE);
            SetValue();
        } else {
            // New-ticket mode shows an alert and then requests the department list; in this mode
            // SetValue runs only from that response.
            B_AlertDialogManager.showSweatAlertMessage(Support_SubmitPM.this, getString(R.string.tavajoh), getString(R.string.sendQuestionFromMyService), getString(R.string.bashe));
            CallWebServicesMVVM("departments1");
        }
    }

    //==========Set Value
    private void SetValue() {
        // The contact details come from the static UserInformation fields, not from any request
        // made here.
        TextView_cellPhone.setText(UserInformation.Cellphone);
        TextView_email.setText(UserInformation.Email);
        TextView_tiketId.setText(ticketId);

        // Adapters are rebuilt from the current lists each time SetValue runs, which is once, in
        // reply mode or on the department response.
        AddSpinner();
    }

    //==========Add Spinner
    private void AddSpinner() {
        addItemsOn_Spinner_department();
        addItemsOn_Spinner_ticketNumberList();

        //----------
        Spinner_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and yields "0", which onClickBTN rejects for a new
                // ticket. Other positions are offset by one, so position 2 selects
                // arrayList_supportDepartment.get(1).
                if (position == 0)
                    department = "0";
                else
                    department = arrayList_supportDepartment.get(position - 1).getId();
                Log.i("department", department);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //----------
        Spinner_ticketNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // There is no placeholder here, so the position indexes the list directly; the
                // chosen item's datimstamp text is what gets sent as the ticket number.
                ticketNumber = arrayList_ticketNumberList.get(position).getDatimstamp();
                Log.i("ticketNumber", ticketNumber);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void addItemsOn_Spinner_department() {
        List<String> list = new ArrayList<>();

        // The placeholder goes first, so the list has one more row than there are departments:
        // three departments give four rows, with the placeholder at 0.
        list.add(getString(R.string.selected));
        for (int i = 0; i < arrayList_supportDepartment.size(); i++)
            list.add(arrayList_supportDepartment.get(i).getName());

        // The same item layout is used for the closed spinner and for the drop-down rows.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items_dropdown, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_items_dropdown);
        Spinner_department.setAdapter(dataAdapter);
    }

    public void addItemsOn_Spinner_ticketNumberList() {
        List<String> list = new ArrayList<>();

        // An empty list gives an empty spinner, so the listener never sets ticketNumber and it
        // keeps its earlier value, "" at first.
        for (int i = 0; i < arrayList_ticketNumberList.size(); i++)
            list.add(arrayList_ticketNumberList.get(i).getDatimstamp());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_items_dropdown, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_items_dropdown);
        Spinner_ticketNumber.setAdapter(dataAdapter);
    }

    public void onClickBTN(View v) {
        // Dispatches on the id of the clicked view.
        switch (v.getId()) {
            case R.id.TextView_submit_btn:
                // The text is trimmed first, so input made only of spaces counts as empty.
                supportText = EditText_text.getText().toString().trim();
                // a department is required only for a new ticket; "" means none was ever offered
                if (ticketId.equals("") && (department.equals("0") || department.equals("")))
                    B_AlertDialogManager.showSweatAlertMessage(Support_SubmitPM.this, getString(R.string.error), getString(R.string.doNotSelectedDepartment), getString(R.string.bashe));
                else if (supportText.equals(""))
                    B_AlertDialogManager.showSweatAlertMessage(Support_SubmitPM.this, getString(R.string.error), getString(R.string.doNotInsertSupportText), getString(R.string.bashe));
                else
                    CallWebServicesMVVM("suggestion1");
                break;

            case R.id.AppCompatImageView_closeAtachImage:
                try {
                    // Removing the attachment clears both the preview and imageBase64, so the next
                    // submit sends "" as the image.
                    AppCompatImageView_attachImage.setImageResource(0);
                    imageBase64="";
                    AppCompatImageView_closeAtachImage.setVisibility(View.INVISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case R.id.TextView_attachImage_btn:
                // The picker opens only when the media permission check returns true; the returned
                // B_CameraAction is kept for onActivityResult.
                if (B_ChechPermissian.Permission_Media(Support_SubmitPM.this))
                    cameraAction = GlobalValue.SelecetImageMassage(Support_SubmitPM.this,ProgressBar_attachImage);
                break;
        }
    }

    private void CallWebServicesMVVM(String action) {
        // Every request first stores a fresh token in the static UserInformation.IpToken and shows
        // the loading layout; each response handler hides it again.
        UserInformation.IpToken = B_GetApi_Token.Get(Support_SubmitPM.this);
        B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);

        if (action.equals("departments1")) {
            // Each call registers a new observer bound to this activity's lifecycle, so LiveData
            // stops delivering once the activity is destroyed.
            viewModel.getSupportDepartmentList().observe(this, new Observer<DepartmentListResult>() {
                @Override
                public void onChanged(DepartmentListResult response) {
                    response_voroodie_1val_supportDepartmentList(response);
                }
            });
        } else if (action.equals("get_ticket_numbers_app")) {
            viewModel.getTicketNumbers().observe(this, new Observer<TicketNumbersListResult>() {
                @Override
                public void onChanged(TicketNumbersListResult response) {
                    response_voroodie_1val_ticketList(response);
                }
            });

        } else if (action.equals("suggestion1")) {
            // Sends the current field values. ticketId is "" for a new ticket, and department and
            // ticketNumber come from the spinner listeners.
            viewModel.setSuggestion(supportText, ticketNumber, department, ticketId, imageBase64).observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(GlobalResponseResult response) {
                    response_voroodie_1val_setSuggestion(response);
                }
            });
        }
    }

    private void response_voroodie_1val_supportDepartmentList(DepartmentListResult response) {
        Log.i("jsonObjec_department", new Gson().toJson(response));
        // Check_2 receives the response serialised back to JSON. The lists are used only when it
        // returns true, and the loading layout is hidden either way.
        if (B_CheckApiError.Check_2(Support_SubmitPM.this, new Gson().toJson(response))) {
            // The old list is emptied and the field is then pointed at the response's list, which
            // the adapters and the department listener read from.
            arrayList_supportDepartment.clear();
            arrayList_supportDepartment = response.getArrayList_department();
            SetValue();

            // Ticket numbers are requested only after the departments succeed, so a failed
            // department call leaves both spinners without adapters.
            CallWebServicesMVVM("get_ticket_numbers_app");
        }
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    private void response_voroodie_1val_ticketList(TicketNumbersListResult response) {
        Log.i("jsonObjec_ticketList", new Gson().toJson(response));
        if (B_CheckApiError.Check_2(Support_SubmitPM.this, new Gson().toJson(response))) {
            arrayList_ticketNumberList.clear();
            // The field now refers to the response's list, which the ticket-number listener
            // indexes by position.
            arrayList_ticketNumberList = response.getArrayList_ticketNumbersListItem();
            // Only the ticket-number spinner is rebuilt, so a department already chosen stays.
            addItemsOn_Spinner_ticketNumberList();
        }
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }//response_voroodie_1val_ticketList

    private void response_voroodie_1val_setSuggestion(GlobalResponseResult response) {
        Log.i("jsonObjec_setSuggestion", new Gson().toJson(response));
        if (B_CheckApiError.Check_2(Support_SubmitPM.this, new Gson().toJson(response))) {
            // A true result starts the background task with the server message; a false result
            // shows that message as an error.
            if (response.getGlobalResponse().getResult())
                new getTimeClock_asynckTask().execute(response.getGlobalResponse().getMessage());
            else
                B_AlertDialogManager.showSweatAlertMessage(Support_SubmitPM.this, getString(R.string.error), response.getGlobalResponse().getMessage(), getString(R.string.bashe));
        }
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);
    }

    //==========get clock
    private boolean getTimeClock() {
        // Set to the plain text before parsing, so a failure below still leaves a usable message.
        messageSuccess = getString(R.string.successfullSendSupportText);
        try {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            String timeNow = df.format(Calendar.getInstance().getTime());
            Log.i("clock", timeNow + "__");
            // Removing the colon turns HH:mm into a number. 14:05 gives 1405, inside the open
            // range 830 to 1900, so the plain text is used. 08:30 gives 830 and 19:00 gives 1900,
            // both outside the range, so the note about answer hours is appended.
            if (Integer.parseInt(timeNow.replace(":", "")) > 830 && Integer.parseInt(timeNow.replace(":", "")) < 1900)
                messageSuccess = getString(R.string.successfullSendSupportText);
            else
                messageSuccess = getString(R.string.successfullSendSupportText) + "\n" + getString(R.string.answerAtClock);

            // Returns false only when formatting or parsing throws.
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Runs getTimeClock off the UI thread, passes the server message through unchanged and shows
     * the combined text on the UI thread.
     */
    private final class getTimeClock_asynckTask extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... urls) {
            String res = urls[0];
            // At most ten attempts; setting count to 10 ends the loop after the first success.
            for (int count = 0; count < 10; count++)
                if (getTimeClock()) count = 10;

            return res;
        }

        protected void onPostExecute(String msg) {
            // No title. The time-based text comes before the server message, then the input box is
            // cleared while any attached image stays.
            B_AlertDialogManager.showSweatAlertMessage(Support_SubmitPM.this, "", messageSuccess + "\n" + msg, getString(R.string.bashe));
            EditText_text.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("takeImage", "-1=" + resultCode + "__" + requestCode);
        // Only an OK result reaches cameraAction, made again here if the screen was rebuilt while
        // the picker was open. A cancelled pick just hides the progress bar.
        if (resultCode == RESULT_OK) {
            if (cameraAction == null)
                cameraAction = new B_CameraAction(Support_SubmitPM.this);
            if (cameraAction.onActivityResult(requestCode, resultCode, data, AppCompatImageView_attachImage, null, ProgressBar_attachImage)) {
                // After a successful handling, the encoded image is read from B_CameraAction's
                // static field.
                imageBase64 = B_CameraAction.imageBase64;
                AppCompatImageView_closeAtachImage.setVisibility(View.VISIBLE);
            }
        } else
            ProgressBar_attachImage.setVisibility(View.GONE);
    }

    /////////////////////////////////
    @Override
    public void onBackPressed() {
        // Back handling is delegated to GlobalValue together with the drawer.
        GlobalValue.BackBotton(Support_SubmitPM.this, drawer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu item handling is delegated to the shared toolbar helper.
        return customToolbar.OnOptionsItemSelected(item, Support_SubmitPM.this, getApplicationContext(), drawer);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Navigation items are reported as handled without taking any action.
        return true;
    }
}

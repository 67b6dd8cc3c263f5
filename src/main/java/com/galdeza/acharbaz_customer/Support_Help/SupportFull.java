/*
 * Shows one FAQ or training entry chosen by the id in the starting Intent, and lets the user cast
 * one like or dislike on it. onCreate reads the extras first. DefindeWidget then binds the views
 * and starts the "faqitem1" request through Support_ViewModel, whose observer fills the question,
 * the answer and both counts. A tap on a thumb icon opens a yes/no alert; on yes, the shown count
 * and icon change locally, isSetLike is set and a "faqitemaction1" request sends the vote.
 */
package com.galdeza.acharbaz_customer.Support_Help;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqFullResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Support_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

public class SupportFull extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public DrawerLayout drawer;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    GridView GridView_list_drawer;
    B_ToolBar customToolbar;
    LinearLayout LinearLayout_loding;
    LinearLayout LinearLayout_mainView;
    TextView TextView_question;
    TextView TextView_answer;
    TextView TextView_like;
    TextView TextView_disLike;
    AppCompatImageView AppCompatImageView_likeDown;
    AppCompatImageView AppCompatImageView_likeUp;

    Support_ViewModel viewModel = null;
    /**
     * These defaults stay when an extra is absent: idItem stays "-1" and action stays empty, so
     * neither toolbar branch in onCreate matches.
     */
    String idItem = "-1", nameCat = "", action = "";
    /**
     * Set by onClickBTN to "like" or "dislike"; the vote request reads this field, not the
     * dialog's parameter.
     */
    String actionOnLike = "";
    /**
     * Becomes true after the first confirmed vote and stays true for this activity instance.
     */
    boolean isSetLike=false;
    public SupportFull() {
        customToolbar = new B_ToolBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_full);
        // GetIntent must run before DefindeWidget, because DefindeWidget starts the request that
        // sends idItem and action.
        GetIntent();
        DefindeWidget();
        drawer = findViewById(R.id.drawer_layout);
        // The title is a category label, ": " and nameCat; if action matches neither configured
        // string, CreatToolBar is never called.
        if (action.equals(getString(R.string.webServices_faqlist_action_faq)))
            customToolbar.CreatToolBar(SupportFull.this, toolbar, drawer, GridView_list_drawer, getString(R.string.helpAndSupportList_faq) + ": " + nameCat, LinearLayout_mainView, toggle);
        else if (action.equals(getString(R.string.webServices_faqlist_action_training)))
            customToolbar.CreatToolBar(SupportFull.this, toolbar, drawer, GridView_list_drawer, getString(R.string.helpAndSupportList_training) + ": " + nameCat, LinearLayout_mainView, toggle);
    }

    private void GetIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("id"))
            idItem = intent.getStringExtra("id");
        if (intent.hasExtra("action"))
            action = intent.getStringExtra("action");
        if (intent.hasExtra("nameCat"))
            nameCat = intent.getStringExtra("nameCat");
    }

    private void DefindeWidget() {
        viewModel = new ViewModelProvider(this).get(Support_ViewModel.class);
        LinearLayout_loding = findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView = findViewById(R.id.LinearLayout_mainView);
        TextView_question = findViewById(R.id.TextView_question);
        TextView_answer = findViewById(R.id.TextView_answer);
        TextView_like = findViewById(R.id.TextView_like);
        TextView_disLike = findViewById(R.id.TextView_disLike);
        AppCompatImageView_likeDown = findViewById(R.id.AppCompatImageView_likeDown);
        AppCompatImageView_likeUp = findViewById(R.id.AppCompatImageView_likeUp);
        // The request starts only after LinearLayout_loding and LinearLayout_mainView are bound,
        // since CallWebServicesMVVM hands them to B_Loding.
        CallWebServicesMVVM("faqitem1");
    }

    public void onClickBTN(View view) {
        switch (view.getId()) {
            case R.id.AppCompatImageView_likeDown: {
                actionOnLike = "dislike";
                // The field is set before the alert, so the later vote request sends the same
                // value the dialog checks.
                setMesssageAlert(getString(R.string.isnotLikeThis),actionOnLike);
                break;
            }
            case R.id.AppCompatImageView_likeUp: {
                actionOnLike = "like";
                setMesssageAlert(getString(R.string.isLikeThis),actionOnLike);
                break;
            }
        }
    }
    private void setMesssageAlert(String message,final String actionOnLike) {
        // Once isSetLike is true, every tap only shows the youSetLikeOnThis message, so a user
        // gets one vote per instance.
        if (!isSetLike){
            B_AlertDialogManager.showSweatAlertMessage_isTrue(SupportFull.this, message, new B_AlertDialogManager.ActionAfterAlert() {
                @Override
                public void selectItem(int position) {
                }

                @Override
                public void isTrue(Boolean isTrue) {
                    if (isTrue) {
                        if (actionOnLike.equals("like")) {
                            // Relies on the label holding an integer as written by the response
                            // handler; for example, "12" becomes "13".
                            int a = Integer.parseInt(TextView_like.getText().toString().trim()) + 1;
                            TextView_like.setText(String.valueOf(a));
                            AppCompatImageView_likeUp.setImageDrawable(getResources().getDrawable(R.drawable.new_like_up_select));
                        }
                        else if (actionOnLike.equals("dislike")){
                            // dislikes are shown as a negative count
                            int a = Integer.parseInt(TextView_disLike.getText().toString().trim()) - 1;
                            // For example, "-3" is parsed, decremented and written back as "-4",
                            // and "0" becomes "-1", which keeps the negative display format.
                            TextView_disLike.setText(String.valueOf(a));
                            AppCompatImageView_likeDown.setImageDrawable(getResources().getDrawable(R.drawable.new_like_down_select));
                        }

                        // The flag and the shown count change before the request is sent, and its
                        // observer ignores the result, so the vote stays shown whatever the server
                        // replies.
                        isSetLike=true;
                        CallWebServicesMVVM("faqitemaction1");
                    }
                }
            });
        }
        else
            B_AlertDialogManager.showSweatAlertMessage(SupportFull.this, "", getString(R.string.youSetLikeOnThis), getString(R.string.bashe));
    }

    private void CallWebServicesMVVM(String method) {
        // The token is refreshed before each call; only "faqitem1" shows the loading view.
        UserInformation.IpToken = B_GetApi_Token.Get(SupportFull.this);
        if (method.equals("faqitem1")) {
            B_Loding.SetLoding(LinearLayout_loding, LinearLayout_mainView);
            // The observer is tied to this activity's lifecycle, so the handler runs on the main
            // thread and only while the activity is active.
            viewModel.getFaqFull(idItem, action).observe(SupportFull.this, new Observer<FaqFullResult>() {
                @Override
                public void onChanged(FaqFullResult response) {
                    response_voroodie_1val_getFaqFull(response);
                }
            });
        } else if (method.equals("faqitemaction1")) {
            viewModel.setFaqLikeDislike(idItem, actionOnLike).observe(SupportFull.this, new Observer<Void>() {
                @Override
                public void onChanged(Void avoid) {
                }
            });
        }
    }

    private void response_voroodie_1val_getFaqFull(FaqFullResult response) {
        Log.i("jsonObjec_faqFull", new Gson().toJson(response));
        // The views are filled only when Check_2 accepts the response's JSON.
        if (B_CheckApiError.Check_2(SupportFull.this, new Gson().toJson(response))) {
            TextView_question.setText(response.getFaqFull().getQuestion());
            TextView_answer.setText(response.getFaqFull().getAnswer());
            TextView_like.setText(String.valueOf(response.getFaqFull().getLike()));
            // A zero count is shown as "0" rather than "-0"; a dislike count of 3 shows "-3".
            if (response.getFaqFull().getDislike()==0)
                TextView_disLike.setText("0");
            else
                TextView_disLike.setText("-" + response.getFaqFull().getDislike());
        }
        // Runs whether or not the check passed, so a response always clears the loading view.
        B_Loding.UnSetLoding(LinearLayout_loding, LinearLayout_mainView);

    }
    private void CallWebServices(final String method) {
        // Only refreshes the token; no request is sent.
        UserInformation.IpToken = B_GetApi_Token.Get(SupportFull.this);
    }

    @Override
    public void onBackPressed() {
        GlobalValue.BackBotton(SupportFull.this, drawer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns whatever B_ToolBar decides for the selected item.
        return customToolbar.OnOptionsItemSelected(item, this, getApplicationContext(), drawer);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Accepts every drawer item without acting on it.
        return true;
    }
}

/*
 * Lists the user's answers from support and lets them call support or open the message-submit
 * screen. DefindeWidget requests the answer list through Support_ViewModel while the loading view
 * is shown; a response that passes B_CheckApiError.Check_2 replaces arrayList_answer, and fillList
 * builds a new adapter over it. The adapter reports a seen answer by row position through
 * ActionOnClick.seenAnswer. That sends a set-seen request for that item's id, and its outcome is
 * only logged. Both requests first store the API token in UserInformation.IpToken.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_my_answer;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.AnswerSupportItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.AnswerSupportListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Support_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MyAnswer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    LinearLayout LinearLayout_loding,LinearLayout_mainView;
    TextView TextView_call_btn,TextView_submitPM_btn;
    RecyclerView RecyclerView_answerList;
    /**
     * Replaced by each answer-list response; row positions from the adapter index into this list,
     * so it must be the same list the adapter was built with.
     */
    ArrayList<AnswerSupportItem> arrayList_answer=new ArrayList<>();
    Adapter_my_answer adapter_answer;
    Support_ViewModel viewModel=null;

    // DrawerLayout
    Toolbar toolbar;
    public DrawerLayout drawer;
    GridView GridView_list_drawer;
    ActionBarDrawerToggle toggle;
    B_ToolBar customToolbar=new B_ToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_answer);

        // Must run first: it binds LinearLayout_mainView, which CreatToolBar needs, and it starts
        // the answer request.
        DefindeWidget();

        // toolbar
        drawer = findViewById(R.id.drawer_layout);
        customToolbar.CreatToolBar(
                this,
                toolbar,
                drawer,
                GridView_list_drawer,
                getString(R.string.getMyAnswer),
                LinearLayout_mainView,
                toggle
        );

    }

    private void DefindeWidget(){
        viewModel=  new ViewModelProvider(this).get(Support_ViewModel.class);

        LinearLayout_loding=findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView=findViewById(R.id.LinearLayout_mainView);
        RecyclerView_answerList=findViewById(R.id.RecyclerView_answerList);
        TextView_call_btn=findViewById(R.id.TextView_call_btn);
        TextView_submitPM_btn=findViewById(R.id.TextView_submitPM_btn);


        // The position -1 is not read for "answer1"; only "set_ticket_seen" uses it.
        CallWebServicesMVVM("answer1",-1);
    }

    // handle button clicks: call support or open submit message page
    public void onClickBTN(View view){
        int id=view.getId();
        switch (id){
            case R.id.TextView_call_btn:{
                // Dials the support number taken from string resources.
                GlobalValue.CallPhone(this,getString(R.string.phoneNumber_forSupport));
            }break;
            case R.id.TextView_submitPM_btn:{
                // Opens the submit screen without finishing this one, so back returns here.
                startActivity(new Intent(getApplicationContext(), Support_SubmitPM.class));
            }break;
        }
    }

    private void CallWebServicesMVVM(String web_code,int position){
        UserInformation.IpToken=B_GetApi_Token.Get(this);
        if (web_code.equals("answer1")){
            // Only the list request shows the loading view; the seen request runs without showing
            // it.
            B_Loding.SetLoding(LinearLayout_loding,LinearLayout_mainView);
            viewModel.getAnswerSupport().observe(this,result->{response_voroodie_1val_getAnswerSupport(result);});
        }
        else if (web_code.equals("set_ticket_seen")){
            // position must be a valid index; for example, a tap on the third row sends the id of
            // arrayList_answer.get(2).
            viewModel.setTicketSeen(arrayList_answer.get(position).getId()).observe(this,result->{response_voroodie_1val_setTicketSeen(result);});
        }
    }

    private void response_voroodie_1val_getAnswerSupport(AnswerSupportListResult result){
        // show json response information
        Log.i("jsonObjec_supportAnswer",new Gson().toJson(result));
        // show massage if error happend
        if (B_CheckApiError.Check_2(this,new Gson().toJson(result))){
            // set receved value
            arrayList_answer=result.getArrayList_answer();
            // Each successful response builds a new adapter over the newly received list.
            fillList();

        }
        // un set loading
        B_Loding.UnSetLoding(LinearLayout_loding,LinearLayout_mainView);
    }
    private void response_voroodie_1val_setTicketSeen(GlobalResponseResult result){
        // show json response information
        Log.i("jsonObjec_setSeenAnswer",new Gson().toJson(result));
        // show massage if error happend
        if (B_CheckApiError.Check_2(this,new Gson().toJson(result))){
            // response from web service
            if (result.getGlobalResponse().getResult()){
                Log.i("setSeenAnswer","seen ticket is ok");
            }else {
                Log.e("setSeenAnswer","seen ticket is error");
            }
        }
        // un set loading
        B_Loding.UnSetLoding(LinearLayout_loding,LinearLayout_mainView);
    }

    private void fillList(){
        // Create an instance of the Adapter and set it to the RecyclerView
        adapter_answer = new Adapter_my_answer(MyAnswer.this,arrayList_answer,new Adapter_my_answer.ActionOnClick(){
            @Override
            public void seenAnswer(int position) {
                // The adapter's row index is passed on unchanged as the position for the seen
                // request.
                CallWebServicesMVVM("set_ticket_seen",position);
            }
        });
        RecyclerView_answerList.setLayoutManager(new LinearLayoutManager(MyAnswer.this));
        RecyclerView_answerList.setAdapter(adapter_answer);
    }

    @Override
    public void onBackPressed() {
        // Back presses go to GlobalValue.BackBotton together with the drawer.
        GlobalValue.BackBotton(this,drawer);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_have_back_btn, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items are handled by the shared toolbar helper.
        return customToolbar.OnOptionsItemSelected(item,this,getApplicationContext(),drawer);
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Drawer item selections are accepted and nothing else is done.
        return true;
    }
}

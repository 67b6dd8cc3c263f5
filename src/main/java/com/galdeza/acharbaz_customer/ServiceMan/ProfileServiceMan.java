/*
 * Shows one service provider's profile and lets the user mark or unmark them as a favourite.
 * onCreate reads the provider id from the launching intent, binds the views and requests the
 * profile through ProfileServiceMan_ViewModel. A response that passes B_CheckApiError.Check_2 is
 * stored in serviceManInfo and arrayList_comment, then SetValue fills the text fields, the comment
 * list, the favourite icon and the avatar. The favourite button sends a second request; on success
 * the local isFavourite flag is flipped and the icon redrawn, so no profile reload is needed. Each
 * request shows the loading view, and each response handler hides it again.
 */
package com.galdeza.acharbaz_customer.ServiceMan;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapter_Comments_Of_ServiceMan;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.B_Functions.B_Set_ImageView;
import com.galdeza.acharbaz_customer.B_Functions.B_ToolBar;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan.Comment;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan.ServiceManInfo;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.ServiceMan.ServiceManInfoResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.ProfileServiceMan_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProfileServiceMan extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Default "0" is what the view model receives when the intent carries no idServiceMan extra.
     */
    String idServiceMan="0";

    LinearLayout LinearLayout_addFavoritServiceMan_btn,LinearLayout_mainView,LinearLayout_loding;
    ScrollView ScrollView_page;
    TextView TextView_serviceManName,TextView_numberOfService,TextView_AllScore,TextView_sabeghe,TextView_addFavorite;
    CircleImageView CircleImageView_profileImage;
    AppCompatImageView AppCompatImageView_favorite;

    RecyclerView RecyclerView_comentList;
    /**
     * Replaced by the list from each profile response, and that list is the one handed to the
     * comment adapter in SetValue.
     */
    List<Comment> arrayList_comment=new ArrayList<>();
    Adapter_Comments_Of_ServiceMan adapter_comment;


    ProfileServiceMan_ViewModel viewModel=null;

    // DrawerLayout
    Toolbar toolbar;
    DrawerLayout drawer;
    GridView GridView_list_drawer;
    ActionBarDrawerToggle toggle;
    B_ToolBar customToolbar=new B_ToolBar();
    /**
     * Last profile received; the favourite handler reads and flips its isFavourite flag, so a
     * profile response must have filled it before a favourite response arrives.
     */
    ServiceManInfo serviceManInfo;

    Comment comment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_service_man);

        // Must run before DefindeWidget, because DefindeWidget starts the profile request with
        // idServiceMan.
        GetIntent();

        DefindeWidget();

        // toolbar
        drawer = findViewById(R.id.drawer_layout);
        // CreatToolBar receives LinearLayout_mainView, so it has to run after DefindeWidget has
        // bound that view.
        customToolbar.CreatToolBar(
                this,
                toolbar,
                drawer,
                GridView_list_drawer,
                getString(R.string.profileServiceMan),
                LinearLayout_mainView,
                toggle
        );

    }

    // check is have Intent
    private void GetIntent(){
        Intent intent=getIntent();
        if (intent.hasExtra("idServiceMan")){
            idServiceMan=intent.getStringExtra("idServiceMan");
        }
    }

    private void DefindeWidget(){
        // A provider scoped to this activity returns the same view model instance across
        // configuration changes.
        viewModel=  new ViewModelProvider(this).get(ProfileServiceMan_ViewModel.class);

        ScrollView_page=findViewById(R.id.ScrollView_page);
        LinearLayout_loding=findViewById(R.id.LinearLayout_loding);
        LinearLayout_addFavoritServiceMan_btn=findViewById(R.id.LinearLayout_addFavoritServiceMan_btn);
        LinearLayout_mainView=findViewById(R.id.LinearLayout_mainView);
        CircleImageView_profileImage=findViewById(R.id.CircleImageView_profileImage);

        RecyclerView_comentList=findViewById(R.id.RecyclerView_comentList);
        TextView_serviceManName=findViewById(R.id.TextView_serviceManName);
        TextView_numberOfService=findViewById(R.id.TextView_numberOfService);
        TextView_AllScore=findViewById(R.id.TextView_AllScore);
        TextView_sabeghe=findViewById(R.id.TextView_sabeghe);
        TextView_addFavorite=findViewById(R.id.TextView_addFavorite);
        AppCompatImageView_favorite=findViewById(R.id.AppCompatImageView_favorite);

        // The profile is requested as soon as the views are bound; the loading view stays up until
        // its response arrives.
        CallWebServicesMVVM("servicemaninfo1");


    }


    // this metod used for call web servic
    public void onClickBTN(View view){
        int id=view.getId();
        switch (id){
            case R.id.LinearLayout_addFavoritServiceMan_btn:{
                // Sends the favourite request for the provider currently shown.
                CallWebServicesMVVM("addfavserviceman1");
            }
        }
    }

    private void CallWebServicesMVVM(String web_code){
        // The API token is stored in the shared static UserInformation.IpToken before each request
        // is made.
        UserInformation.IpToken=B_GetApi_Token.Get(this);

        // The loading view is shown for both requests, and both handlers hide it again; an
        // unrecognised code shows it but sends no request.
        B_Loding.SetLoding(LinearLayout_loding,LinearLayout_mainView);
        if (web_code.equals("servicemaninfo1")){
            // Each call adds an observer bound to this activity's lifecycle, and the result is
            // passed to the matching handler.
            viewModel.getServiceManInfo(idServiceMan).observe(this,result->{response_voroodie_1val_getServicInfo(result);});
        }else if (web_code.equals("addfavserviceman1")){
            viewModel.setNewFavoriteServiceMan(idServiceMan).observe(this,result->{response_voroodie_1val_setNewFavorite(result);});
        }
    }

    // Receive service man information from web service
    private void response_voroodie_1val_getServicInfo(ServiceManInfoResult result){
        // show json response information
        Log.i("jsonObjec_serviceMan",new Gson().toJson(result));
        // show massage if error happend
        if (B_CheckApiError.Check_2(this,new Gson().toJson(result))){

            // The new object is replaced at once by the one from the response.
            serviceManInfo=new ServiceManInfo();
            serviceManInfo=result.getServiceManInfo();
            // The current list is emptied before the field is pointed at the response's list.
            arrayList_comment.clear();
            arrayList_comment=result.getServiceManInfo().getArrayList_comment();
            // set receved value
            SetValue();
        }
        // Runs whether or not the check passed, so the loading view never stays up after a
        // response.
        B_Loding.UnSetLoding(LinearLayout_loding,LinearLayout_mainView);
    }

    private void response_voroodie_1val_setNewFavorite(GlobalResponseResult result){
        Log.i("jsonObjec_addFavorite",new Gson().toJson(result));
        // Check_2 receives the response serialised to JSON; when it returns false, nothing on
        // screen changes.
        if (B_CheckApiError.Check_2(this,new Gson().toJson(result))){
            // When the server's result is false, the local flag, message and icon stay as they
            // were.
            if (result.getGlobalResponse().getResult()){
                // The request sends only idServiceMan, with no add or remove flag, so the local
                // flag decides which message is shown: true means the provider was just removed,
                // false means the provider was just added.
                if (serviceManInfo.isFavourite()){
                    serviceManInfo.setFavourite(false);
                    setMassage(getString(R.string.successFullDeleteFavoriteServiceMan));
                }else {
                    serviceManInfo.setFavourite(true);
                    setMassage(getString(R.string.successFullAddFavoriteServiceMan));
                }
                setIconeForFavorite();
            }
        }
        B_Loding.UnSetLoding(LinearLayout_loding,LinearLayout_mainView);
    }

    private void setMassage(String textMsg){
        // Shows a dialog with a thank-you title, the given text and a single confirm button.
        B_AlertDialogManager.showSweatAlertMessage(
                this,
                getString(R.string.tankYou),
                textMsg,
                getString(R.string.bashe));


    }

    private void SetValue(){
        // Name and family are joined with one space, for example "Ali" and "Rezaei" give "Ali
        // Rezaei".
        TextView_serviceManName.setText(serviceManInfo.getName() +" "+ serviceManInfo.getFamily());
        TextView_numberOfService.setText(serviceManInfo.getNumberOfService());
        TextView_sabeghe.setText(serviceManInfo.getWorkExperience());
        TextView_AllScore.setText(serviceManInfo.getScore());


        // set comment adapter list
        adapter_comment=new Adapter_Comments_Of_ServiceMan(ProfileServiceMan.this,arrayList_comment);
        RecyclerView_comentList.setLayoutManager(new LinearLayoutManager(ProfileServiceMan.this));
        RecyclerView_comentList.setAdapter(adapter_comment);

        setIconeForFavorite();

        // set profile image service man
        new B_Set_ImageView(
                CircleImageView_profileImage,
                serviceManInfo.getAvatar(),
                getApplicationContext(),
                true
        );
    }

    private void setIconeForFavorite(){
        // A favourite shows the filled icon with an empty label; otherwise the border icon shows
        // with the "add favourite" label.
        if (serviceManInfo.isFavourite()){
            // Context.getDrawable(int) needs API 21; below that the icon is left unchanged, but
            // the label still changes.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                AppCompatImageView_favorite.setImageDrawable(getDrawable(R.drawable.new_favorite_fill));
            }
            TextView_addFavorite.setText("");
        }else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                AppCompatImageView_favorite.setImageDrawable(getDrawable(R.drawable.new_favorite_border));
            }
            TextView_addFavorite.setText(getString(R.string.addFivorite));
        }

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

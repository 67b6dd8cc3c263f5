/*
 * Shows a loading view and then waits on the profile view model's update-check LiveData. Each
 * result is serialized to JSON and logged. If B_CheckApiError.Check_2 accepts it, the screen opens
 * UpdateProfile_3_changeInfo and finishes, so Back skips this screen. The API token is copied into
 * the static UserInformation.IpToken before observing.
 */
package com.galdeza.acharbaz_customer.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galdeza.acharbaz_customer.B_Functions.B_GetApi_Token;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Profile_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.gson.Gson;

public class UpdateProfile extends AppCompatActivity {

    Profile_ViewModel viewModel=null;

    LinearLayout LinearLayout_loding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ViewModelProvider scoped to this activity returns the same Profile_ViewModel instance
        // across configuration changes.
        viewModel=new ViewModelProvider(this).get(Profile_ViewModel.class);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);

        LinearLayout_loding=findViewById(R.id.LinearLayout_loding);
        LinearLayout_loding.setVisibility(View.VISIBLE);
        // The tag picks which LiveData to observe; only "ismodifyprofile1" is handled.
        CallWebServicesMVVM("ismodifyprofile1");
    }

    private void CallWebServicesMVVM(String tag){
        // The token goes into a static field that other screens also set before their own
        // requests.
        UserInformation.IpToken= B_GetApi_Token.Get(UpdateProfile.this);

        if(tag.equals("ismodifyprofile1")){
            // Bound to this activity's lifecycle, so onChanged runs only while the screen is at
            // least started.
            viewModel.getIsUpdateProfile().observe(this, new Observer<GlobalResponseResult>() {
                @Override
                public void onChanged(GlobalResponseResult globalResult) {
                    response_voroodie_1val_getIsUpdate(globalResult);
                }
            });
        }
    }


    private void response_voroodie_1val_getIsUpdate(GlobalResponseResult globalResult){
        Gson gson = new Gson();
        Log.i("jsonObjec_getIsUpdate",gson.toJson(globalResult));

        // When Check_2 does not accept the result, the activity stays open with the loading view
        // still visible.
        if(B_CheckApiError.Check_2(this,gson.toJson(globalResult))){
            startActivity(new Intent(getApplicationContext(), UpdateProfile_3_changeInfo.class));
            finish();
        }
    }
}

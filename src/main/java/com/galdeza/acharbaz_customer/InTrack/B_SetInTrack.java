/*
 * Records a login with the InTrack SDK as soon as an instance is built, taking the user details
 * from the static UserInformation fields. The user id joins name and family, then email and
 * cellphone, with underscores: for example N, F, e and c give "NF_e_c".
 */
package com.galdeza.acharbaz_customer.InTrack;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.UserInformation;

import ir.intrack.android.sdk.InTrack;
import ir.intrack.android.sdk.UserDetails;

public class B_SetInTrack {

    UserDetails userDetails = new UserDetails();

    public B_SetInTrack(){
        userDetails.firstName = UserInformation.Name;
        userDetails.lastName = UserInformation.Family;
        userDetails.email = UserInformation.Email;
        userDetails.phone = UserInformation.Cellphone;
        userDetails.userId = (UserInformation.Name + UserInformation.Family + "_" + UserInformation.Email + "_" + UserInformation.Cellphone);
        Login_Into_intrack();

    }

    private void Login_Into_intrack(){
        InTrack.recordLogin(userDetails);
    }
}

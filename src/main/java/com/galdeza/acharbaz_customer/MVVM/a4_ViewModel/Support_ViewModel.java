/*
 * Gives the support screens FAQs, answers, tickets, departments and suggestion submission by
 * forwarding each call to Support_Reposotory. All nine methods take the same path. Each builds
 * headers from the static application context and calls the matching repository method with those
 * headers first and the caller's arguments after. It then returns that LiveData. When
 * AuthFailureError is thrown, the method logs the message, prints the stack trace and returns
 * null, so screens must check before observing.
 */
package com.galdeza.acharbaz_customer.MVVM.a4_ViewModel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.android.volley.AuthFailureError;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.AnswerSupportListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.DepartmentListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqFullResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.SupportResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.TicketNumbersListResult;
import com.galdeza.acharbaz_customer.MVVM.a3_Repository.Support_Reposotory;

public class Support_ViewModel extends AndroidViewModel {
    /**
     * This field is static, shared by every instance and replaced with the application context
     * whenever a new Support_ViewModel is built.
     */
    public static Context context;
    /**
     * Created in the constructor, so it exists before any request method can run.
     */
    private Support_Reposotory reposotory;

    public Support_ViewModel(@NonNull Application application) {
        super(application);
        reposotory = new Support_Reposotory();
        context = application.getApplicationContext();
    }


    /**
     * Takes no arguments; only the headers reach the repository, and the reply is wrapped in
     * SupportResult.
     */
    public LiveData<SupportResult> getSupportFaq() {
        try {
            return reposotory.getSupportFaq(GlobalValue.Headers(context));
        } catch (AuthFailureError e) {
            Log.e("SupportFaq", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * As with getSupportFaq, no caller input is sent; the answers come back in
     * AnswerSupportListResult.
     */
    public LiveData<AnswerSupportListResult> getAnswerSupport() {
        try {
            return reposotory.getAnswerSupport(GlobalValue.Headers(context));
        } catch (AuthFailureError e) {
            Log.e("AnswerSupport", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * ticketId is forwarded as is; this layer does no formatting or validation.
     */
    public LiveData<GlobalResponseResult> setTicketSeen(String ticketId) {
        try {
            return reposotory.setTicketSeen(GlobalValue.Headers(context),ticketId);
        } catch (AuthFailureError e) {
            Log.e("setTicketSeen", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * catId and action are forwarded in that order, right after the headers; swapping them would
     * still compile but would send each value in the other's place.
     */
    public LiveData<FaqListResult> getFaqList(String catId , String action ) {
        try {
            return reposotory.getFaqList(GlobalValue.Headers(context),catId , action);
        } catch (AuthFailureError e) {
            Log.e("Faqlist", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Argument order matters: faqId comes before action, matching the repository call.
     */
    public LiveData<FaqFullResult> getFaqFull(String faqId , String action ) {
        try {
            return reposotory.getFaqFull(GlobalValue.Headers(context),faqId , action);
        } catch (AuthFailureError e) {
            Log.e("FaqFull", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The LiveData carries Void, so observers get no payload value, only the change notification.
     * FaqId and Status reach setFaqLikeDisLike in that order.
     */
    public LiveData<Void> setFaqLikeDislike(String FaqId ,   String Status) {
        try {
            return reposotory.setFaqLikeDisLike(GlobalValue.Headers(context),FaqId , Status);
        } catch (AuthFailureError e) {
            Log.e("setFaqLikeDislike", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Takes no arguments; the department list comes back wrapped in DepartmentListResult.
     */
    public LiveData<DepartmentListResult> getSupportDepartmentList( ) {
        try {
            return reposotory.getSupportDepartmentList(GlobalValue.Headers(context));
        } catch (AuthFailureError e) {
            Log.e("getDepartmentList", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Also takes no arguments, and returns the ticket numbers in TicketNumbersListResult.
     */
    public LiveData<TicketNumbersListResult> getTicketNumbers( ) {
        try {
            return reposotory.getTicketNumbers(GlobalValue.Headers(context));
        } catch (AuthFailureError e) {
            Log.e("getDepartmentList", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The five fields go to the repository by position in this order; image is a String like the
     * rest.
     */
    public LiveData<GlobalResponseResult> setSuggestion(String text,
                                                   String ticketNumber,
                                                   String department,
                                                   String ticketId,
                                                   String image) {
        try {
            return reposotory.setSuggestion(GlobalValue.Headers(context),text,ticketNumber,department,ticketId,image);
        } catch (AuthFailureError e) {
            Log.e("setSuggestion", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Declares the support data-layer calls: ticket numbers, FAQ and department lists, sending a
 * suggestion, marking a ticket seen and fetching answers. It also covers FAQ lists, full FAQ
 * entries and like or dislike actions. Every call takes the header map and returns a
 * MutableLiveData that the caller observes.
 */
package com.galdeza.acharbaz_customer.MVVM.a2_DataSource;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.AnswerSupportListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.DepartmentListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqFullResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.SupportResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.TicketNumbersListResult;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

/**
 * Interface for the Data Layer.
 */
public interface Support_DataSource {
    MutableLiveData<TicketNumbersListResult> getTicketNumbers(@HeaderMap Map<String, String> getheader);
    MutableLiveData<SupportResult> getSupportFaq(@HeaderMap Map<String, String> getheader);
    MutableLiveData<DepartmentListResult> getSupportDepartmentList(@HeaderMap Map<String, String> getheader);
    /**
     * These are six Strings in a row, so ticketId and image can be mixed up without a compile
     * error.
     */
    MutableLiveData<GlobalResponseResult> setSuggestion(@HeaderMap Map<String, String> getheader, String text, String ticketNumber, String department, String ticketId, String image);
    /**
     * Unlike the other calls here, its LiveData is typed Void, so an observer gets no response
     * model from it.
     */
    MutableLiveData<Void> setFaqLikeDisLike(@HeaderMap Map<String, String> getheader, @Query("id") String id, @Query("action") String action);
    MutableLiveData<GlobalResponseResult> setTicketSeen(@HeaderMap Map<String, String> getheader, String ticketId);
    MutableLiveData<AnswerSupportListResult> getAnswerSupport(@HeaderMap Map<String, String> getheader);
    /**
     * getFaqList, getFaqFull and setFaqLikeDisLike share the id and action query names. Here id
     * carries a category id, while in getFaqFull it carries a FAQ id.
     */
    MutableLiveData<FaqListResult> getFaqList(@HeaderMap Map<String, String> getheader, @Query("id") String Catid, @Query("action") String action);
    MutableLiveData<FaqFullResult> getFaqFull(@HeaderMap Map<String, String> getheader, @Query("id") String FaqId, @Query("action") String action);


}

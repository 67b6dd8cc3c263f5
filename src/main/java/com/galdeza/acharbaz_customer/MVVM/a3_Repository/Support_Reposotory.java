/*
 * Forwards support requests to Support_CallWebService and returns its MutableLiveData. The
 * requests cover FAQ pages and lists, like or dislike votes, answered tickets, departments, ticket
 * numbers, marking a ticket seen and sending a suggestion. Each method is a single pass-through,
 * and calls share nothing except the one delegate.
 */
package com.galdeza.acharbaz_customer.MVVM.a3_Repository;

import androidx.lifecycle.MutableLiveData;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.AnswerSupportListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.DepartmentListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqFullResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.FaqListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.SupportResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Support.TicketNumbersListResult;
import com.galdeza.acharbaz_customer.MVVM.a1_CallWebService.Support_CallWebService;
import com.galdeza.acharbaz_customer.MVVM.a2_DataSource.Support_DataSource;

import java.util.Map;

public class Support_Reposotory implements Support_DataSource{

    /**
     * Interface-typed and assigned once in the constructor.
     */
    private Support_DataSource callWebService;

    public Support_Reposotory(){
        //Chooses which class is the source for data.
        callWebService = new Support_CallWebService();
    }




    @Override
    public MutableLiveData<SupportResult> getSupportFaq(Map<String, String> parameterMap) {
        return callWebService.getSupportFaq(parameterMap);
    }

    @Override
    public MutableLiveData<AnswerSupportListResult> getAnswerSupport(Map<String, String> parameterMap) {
        return callWebService.getAnswerSupport(parameterMap);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> setTicketSeen(Map<String, String> parameterMap, String support_ticket_Id) {
        // The ticket id travels as a plain string next to the map, unchecked.
        return callWebService.setTicketSeen(parameterMap,support_ticket_Id);
    }

    @Override
    public MutableLiveData<FaqListResult> getFaqList(Map<String, String> parameterMap, String catId, String action) {
        // action is passed through as given. This class keeps no state between calls, so any value
        // for it must come from the caller.
        return callWebService.getFaqList(parameterMap,catId,action);
    }

    @Override
    public MutableLiveData<FaqFullResult> getFaqFull(Map<String, String> parameterMap, String faqId, String action) {
        // Same shape as getFaqList but keyed by faqId; action is again passed through unchanged.
        return callWebService.getFaqFull(parameterMap,faqId,action);
    }

    @Override
    public MutableLiveData<Void> setFaqLikeDisLike(Map<String, String> parameterMap, String faqId, String faqLikeDis) {
        // The result is typed MutableLiveData<Void>, so any value it carries is null, and
        // observers learn only that something was posted.
        return callWebService.setFaqLikeDisLike(parameterMap,faqId,faqLikeDis);
    }

    @Override
    public MutableLiveData<DepartmentListResult> getSupportDepartmentList(Map<String, String> parameterMap) {
        return callWebService.getSupportDepartmentList(parameterMap);
    }

    @Override
    public MutableLiveData<TicketNumbersListResult> getTicketNumbers(Map<String, String> parameterMap) {
        return callWebService.getTicketNumbers(parameterMap);
    }

    @Override
    public MutableLiveData<GlobalResponseResult> setSuggestion(Map<String, String> parameterMap, String text, String ticketNumber, String department, String ticketId, String image) {
        // The five strings after the map are text, ticketNumber, department, ticketId and image.
        // The compiler treats them as interchangeable, so their order must match the delegate's
        // signature. Note that image is a String here, not a file.
        return callWebService.setSuggestion(parameterMap,text, ticketNumber, department, ticketId, image);
    }


}

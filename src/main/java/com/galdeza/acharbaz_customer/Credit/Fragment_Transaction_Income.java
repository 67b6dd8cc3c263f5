/*
 * Loads an affiliate income summary from the activity-scoped Credit_ViewModel, shows its counts,
 * amounts and detail list, and lets the user ask for a payout as cash or into the wallet.
 * onViewCreated runs DefindeWidget, which binds the views and starts the "affiliate1" request.
 * Swipe-to-refresh repeats that request. The response handler stores the summary in
 * transActionIncome_affiliate, sets is_bankAccount and swaps in the detail list, and SetValue
 * renders from those fields. The two payout buttons go through CallWebServicesMVVM with
 * "affiliate_cash1", and that response only shows dialogs and hides the loading view.
 */
package com.galdeza.acharbaz_customer.Credit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdeza.acharbaz_customer.Adapters.Adapter_affiliate_list;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.BankCard;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome.Detail_TransactionIncome;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome.TransactionIncameItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.TransactionIncome.TransactionIncameItemResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GlobalResponseResult;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Credit_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Transaction_Income extends Fragment {
//Basics Main
    LinearLayout LinearLayout_loding;
    RecyclerView RecyclerView_list;

    TextView TextView_numberOfInvitation, TextView_numberOfRecordTiket, TextView_remained, TextView_paid,TextView_getCatchPrice_btn,TextView_getCatchAddtoKifpool_btn;

    SwipeRefreshLayout swiperefresh;
    Adapter_affiliate_list adapter_affiliate_list;


    /**
     * Stays false until a summary that passes Check_2 carries a non-null bank card. Until then the
     * cash button opens InfoBankCard instead of sending a cash request.
     */
    boolean is_bankAccount = false;

    /**
     * Holds the last summary that passed Check_2, and SetValue reads it. Before the first such
     * response it is null, so SetValue throws at its first line, the catch takes it, and no view
     * is changed.
     */
    TransactionIncameItem transActionIncome_affiliate;
    /**
     * Reassigned to the list object from each accepted response, so the adapter built in SetValue
     * shows whichever list the field points to at that moment.
     */
    List<Detail_TransactionIncome> arrayList_affiliate = new ArrayList<>();

//Basic for MvvM
Credit_ViewModel viewModel=null;

    public Fragment_Transaction_Income() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_income, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DefindeWidget(view);
    }

    // Defino Widgets on Layout
    private void DefindeWidget(View view) {


        // Scoping the provider to the activity gives every fragment in the same activity one
        // shared Credit_ViewModel instance.
        viewModel = new ViewModelProvider(getActivity()).get(Credit_ViewModel.class);

        LinearLayout_loding = view.findViewById(R.id.LinearLayout_loding);
        RecyclerView_list = view.findViewById(R.id.RecyclerView_list);

        TextView_numberOfInvitation = view.findViewById(R.id.TextView_numberOfInvitation);
        TextView_numberOfRecordTiket = view.findViewById(R.id.TextView_numberOfRecordTiket);
        TextView_remained = view.findViewById(R.id.TextView_remained);
        TextView_paid = view.findViewById(R.id.TextView_paid);
        TextView_getCatchPrice_btn = view.findViewById(R.id.TextView_getCatchPrice_btn);
        TextView_getCatchAddtoKifpool_btn = view.findViewById(R.id.TextView_getCatchAddtoKifpool_btn);

        swiperefresh = view.findViewById(R.id.swiperefresh);
        swiperefresh.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.narenji_3),
                ContextCompat.getColor(getActivity(), R.color.abi_sazmani)
        );


        // The first load runs only after every view field is bound, because the response handlers
        // and SetValue write to those views.
        CallWebServicesMVVM("affiliate1","");

        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        CallWebServicesMVVM("affiliate1","");
                    }
                }
        );

        TextView_getCatchPrice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // is_bankAccount comes from the last accepted summary. With a card on file, the
                // cash payout is requested directly. Without one, the user is sent to enter card
                // details.
                if (is_bankAccount){
                    CallWebServicesMVVM("affiliate_cash1","cash");
                }else {
                    Intent intent_jayeze = new Intent(getActivity(), InfoBankCard.class);
                    // Passes getInfoAgain as true to InfoBankCard.
                    intent_jayeze.putExtra("getInfoAgain", true);
                    getActivity().startActivity(intent_jayeze);
                }

            }
        });


        TextView_getCatchAddtoKifpool_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallWebServicesMVVM("affiliate_cash1","wallet");
            }
        });

    }
    
    
    /**
     * Shows the loading view before the request, and the response handlers hide it. An
     * unrecognised url shows it and starts nothing, so it stays visible. Observers are bound to
     * the fragment view's lifecycle.
     */
    private void CallWebServicesMVVM(String url,String Perameter){
        LinearLayout_loding.setVisibility(View.VISIBLE);

        switch (url){
            case "affiliate1":
                viewModel.getTransactionIncame().observe(getViewLifecycleOwner(), new Observer<TransactionIncameItemResult>() {
                    @Override
                    public void onChanged(TransactionIncameItemResult transactionIncameItemResult) {
                        response_voroodie_1val_getTransactionIncame(transactionIncameItemResult);
                    }
                });
                break;
            case "affiliate_cash1":
                // Perameter is "cash" from the cash button or "wallet" from the wallet button, and
                // is handed unchanged to setAffiliateCash.
                viewModel.setAffiliateCash(Perameter).observe(getViewLifecycleOwner(), new Observer<GlobalResponseResult>() {
                    @Override
                    public void onChanged(GlobalResponseResult globalResponseResult) {
                        response_voroodie_1val_setAffiliateCash(globalResponseResult);
                    }
                });
                break;
        }
    }


    private void response_voroodie_1val_getTransactionIncame(TransactionIncameItemResult response){

        Log.i("jsonObjec_affiliateList",new Gson().toJson(response));
        // Check_2 receives the response serialized back to JSON, and the fields change only when
        // it returns true. When it returns false, the previous summary and list stay in place.
        if (B_CheckApiError.Check_2(getActivity(),new Gson().toJson(response))){
            transActionIncome_affiliate=response.getTransactionIncameItem();
            // A null bank card means no card on file, which routes the cash button to
            // InfoBankCard.
            is_bankAccount = transActionIncome_affiliate.getBankCard() != null;
            // Empties the previous list object just before the field is pointed at the new
            // response's list.
            arrayList_affiliate.clear();
            arrayList_affiliate=response.getTransactionIncameItem().getDetailTransactionIncomes();
        }

        // Runs even when the check fails, so the previous data is redrawn. The loading view and
        // refresh spinner are then always cleared.
        SetValue();

        LinearLayout_loding.setVisibility(View.GONE);
        swiperefresh.setRefreshing(false);

    }

    private void response_voroodie_1val_setAffiliateCash(GlobalResponseResult response){

        Log.i("jsonObjec_setAfilitCash",new Gson().toJson(response));
        if (B_CheckApiError.Check_2(getActivity(),new Gson().toJson(response))){

            // When result is true, two dialogs are shown in turn: the server message under the
            // thank-you title, then the commission text with an empty title. When it is false, the
            // server message is shown under the error title.
            if (response.getGlobalResponse().getResult()) {
                setMessage(getString(R.string.tankYou), response.getGlobalResponse().getMessage(),false);
                setMessage("",getString(R.string.paymentComesion),false);

            }else{
                setMessage(getString(R.string.error), response.getGlobalResponse().getMessage(),true);
            }

        }

        // Payout requests come only from the buttons, not from swipe-to-refresh, so only the
        // loading view is hidden here.
        LinearLayout_loding.setVisibility(View.GONE);

    }


    private void CallWebServices(String url, String Perameter) {
        LinearLayout_loding.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a BankCard from JSON without using any fragment state. Each of bank, card and shaba
     * is copied only when its key is present, and a missing key leaves that setter uncalled.
     */
    public static BankCard getValueFromServer(JSONObject jsonObject_bankCard) throws JSONException {

        BankCard item = new BankCard();
        if (jsonObject_bankCard.has("bank"))
            item.setBank(jsonObject_bankCard.getString("bank"));
        if (jsonObject_bankCard.has("card"))
            item.setCard(jsonObject_bankCard.getString("card"));
        if (jsonObject_bankCard.has("shaba"))
            item.setShaba(jsonObject_bankCard.getString("shaba"));

        return item;
    }
    private void SetValue() {
        try {


            // Remained and minCash are parsed as ints on each comparison. For example, remained
            // 50000 with minCash 20000 shows both buttons, and remained 5000 with minCash 20000
            // shows only the wallet button. Remained 0 or below hides both, unless minCash is also
            // at or below remained, since the first test wins. A value that does not parse throws,
            // and the catch skips the rest of the rendering.
            if (Integer.parseInt(transActionIncome_affiliate.getRemained())>=Integer.parseInt(transActionIncome_affiliate.getMinCash())){
                TextView_getCatchPrice_btn.setVisibility(View.VISIBLE);
                TextView_getCatchAddtoKifpool_btn.setVisibility(View.VISIBLE);
            }else if (Integer.parseInt(transActionIncome_affiliate.getRemained())>0 && Integer.parseInt(transActionIncome_affiliate.getRemained()) < Integer.parseInt(transActionIncome_affiliate.getMinCash())) {
                TextView_getCatchPrice_btn.setVisibility(View.GONE);
                TextView_getCatchAddtoKifpool_btn.setVisibility(View.VISIBLE);
            }
            else{
                TextView_getCatchPrice_btn.setVisibility(View.GONE);
                TextView_getCatchAddtoKifpool_btn.setVisibility(View.GONE);
            }


            // The registered count plus its unit form the highlighted prefix, and the invitation
            // text follows in the default color.
            String numberOfInvitation_textview_bef = transActionIncome_affiliate.getRegistered()+" "+  getString(R.string.nafar) + " ";
            String numberOfInvitation_textview_af = getString(R.string.invitationByYou);

            TextView_numberOfInvitation.setText(Html.fromHtml("<font color='" + getResources().getColor(R.color.n_narenji) + "'>" + numberOfInvitation_textview_bef + "</font>" + numberOfInvitation_textview_af));


            // The ticket line highlights two parts: the successful ticket count with its unit, and
            // the earned amount with the price unit. Plain connecting text sits between them.
            String sucessfullTiketByYou_bef = transActionIncome_affiliate.getSuccessfulTicketTransactionIncome().getCount() +" "+    getString(R.string.tiket) + " ";
            String sucessfullTiketByYou_af =   getString(R.string.sucessfullTiketByYou);

            String andYou_bef = " "+   getString(R.string.andYou)+" ";
            String andYou_af =transActionIncome_affiliate.getSuccessfulTicketTransactionIncome().getAmount()+" "+  getString(R.string.priceUnit) + " ";
            String andYou_com =   getString(R.string.getIncome);

            TextView_numberOfRecordTiket.setText(Html.fromHtml("<font color='" + getResources().getColor(R.color.n_narenji) + "'>" + sucessfullTiketByYou_bef + "</font>" + sucessfullTiketByYou_af +
                    andYou_bef +
                    "<font color='" + getResources().getColor(R.color.n_narenji) + "'>" + andYou_af + "</font>" + andYou_com));


            // Paid and remained are formatted by GlobalValue.SetPrice from the same summary used
            // above for the button decisions.
            TextView_paid.setText(GlobalValue.SetPrice(getContext(), transActionIncome_affiliate.getPaid()));
            TextView_remained.setText(GlobalValue.SetPrice(getContext(), transActionIncome_affiliate.getRemained()));

            // A new adapter and layout manager are set on every render, so a refresh replaces the
            // whole list display.
            adapter_affiliate_list = new Adapter_affiliate_list(getActivity(), arrayList_affiliate);
            RecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity()));
            RecyclerView_list.setAdapter(adapter_affiliate_list);


        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a dialog with type as the first text and message as the second, using R.string.bashe
     * for the button label.
     */
    private void setMessage(String type, String message,boolean status) {
        String type_mess = getString(R.string.ERROR_TYPE);
        if (status){
            type_mess = getString(R.string.ERROR_TYPE);
        }else{
            type_mess = getString(R.string.SUCCESS_TYPE);
        }

        B_AlertDialogManager.showSweatAlertMessage(getActivity(), type, message,getString(R.string.bashe));
    }

}

/*
 * Shows the wallet transaction list from the activity-scoped Credit_ViewModel. DefindeWidget binds
 * the views and loads the list once, and swipe-to-refresh loads it again. Each response replaces
 * the list when it passes Check_2, then a new adapter is built from whatever list the fragment
 * holds.
 */
package com.galdeza.acharbaz_customer.Credit;

import android.os.Bundle;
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

import com.galdeza.acharbaz_customer.Adapters.Adapter_KifePoolList;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.KifPool.KifPoolItem;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.KifPool.KifPoolResult;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Credit_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Transaction_KifePool extends Fragment {

    //Basics Main
    LinearLayout LinearLayout_loding;
    RecyclerView RecyclerView_transactionList;
    TextView TextView_noTransaction;

    SwipeRefreshLayout swiperefresh;
    Adapter_KifePoolList adapter_kifePool;

    /**
     * Reassigned to the list from each accepted response. When a response fails the check, the
     * previous list is kept and shown again.
     */
    List<KifPoolItem> arrayList_kifePool = new ArrayList<>();


    //Basic for MvvM
    Credit_ViewModel viewModel=null;


    public Fragment_Transaction_KifePool() {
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

        return inflater.inflate(R.layout.fragment_kif_pool, container, false);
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
        // The ViewModel is scoped to the host activity, so this fragment shares one
        // Credit_ViewModel instance with the other fragments there.
        viewModel = new ViewModelProvider(getActivity()).get(Credit_ViewModel.class);

        LinearLayout_loding = view.findViewById(R.id.LinearLayout_loding);
        RecyclerView_transactionList = view.findViewById(R.id.RecyclerView_transactionList);
        TextView_noTransaction = view.findViewById(R.id.TextView_noTransaction);

        swiperefresh = view.findViewById(R.id.swiperefresh);
        swiperefresh.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.narenji_3),
                ContextCompat.getColor(getActivity(), R.color.abi_sazmani)
        );


        // The initial load runs after the views are bound, since the response handler writes to
        // the RecyclerView and refresh layout.
        CallWebServicesMVVM("wallet_transactions1");

        swiperefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        CallWebServicesMVVM("wallet_transactions1");
                    }
                }
        );


    }


    /**
     * The loading view appears before the request and is hidden by the response handler. An
     * unknown url leaves it visible with no request made. Observers follow the fragment view's
     * lifecycle.
     */
    private void CallWebServicesMVVM(String url){

        LinearLayout_loding.setVisibility(View.VISIBLE);
        switch (url){
            case "wallet_transactions1":
                viewModel.getKifPoolList().observe(getViewLifecycleOwner(), new Observer<KifPoolResult>() {
                    @Override
                    public void onChanged(KifPoolResult response) {
                        response_voroodie_1val_getKifPoolList(response);
                    }
                });

                break;
        }
    }
    private void response_voroodie_1val_getKifPoolList(KifPoolResult response){

        Log.i("jsonObjec_kifPoolList",new Gson().toJson(response));
        // Check_2 receives the response serialized back to JSON. Only a true result replaces the
        // held list.
        if (B_CheckApiError.Check_2(getActivity(),new Gson().toJson(response))){
            arrayList_kifePool.clear();
            arrayList_kifePool=response.getArrayList_Income_affiliate_kifPool();
        }

        // The adapter is rebuilt even when the check failed, so the previous transactions are
        // redrawn rather than left empty.
        adapter_kifePool = new Adapter_KifePoolList(getActivity(), arrayList_kifePool);
        RecyclerView_transactionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView_transactionList.setAdapter(adapter_kifePool);

        // Both indicators are cleared on every response, covering the initial load and the
        // swipe-to-refresh spinner.
        LinearLayout_loding.setVisibility(View.GONE);
        swiperefresh.setRefreshing(false);


    }


}

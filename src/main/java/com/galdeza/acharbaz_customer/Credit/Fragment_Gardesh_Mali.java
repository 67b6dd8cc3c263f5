/*
 * Shows the financial turnover list in a refreshable recycler, fed by the activity-scoped
 * Credit_ViewModel. When the view is created the widgets are looked up and a first load starts,
 * and each pull-to-refresh starts another, both through CallWebServicesMVVM, which shows the
 * loading panel and observes the view model's result. Each result is checked, stored and bound to
 * a new adapter, after which both loading indicators are hidden.
 */
package com.galdeza.acharbaz_customer.Credit;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galdeza.acharbaz_customer.Adapters.Adapter_affiliate_gardeshMali_list;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.Income_affiliate_gardeshMali_Result;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Credite.Income_affiliate_gardeshMali_list;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Credit_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/*
* فرگمنتي جهت نمايش گردش مالي
* */
public class Fragment_Gardesh_Mali extends Fragment {

    RecyclerView RecyclerView_list;
    Adapter_affiliate_gardeshMali_list adapter_affiliate_gardeshMali_list;
    LinearLayout LinearLayout_loding;
    SwipeRefreshLayout swiperefresh;
    /**
     * Taken from the host activity's ViewModelProvider, so it is shared with any other fragment of
     * that activity that asks for Credit_ViewModel.
     */
    Credit_ViewModel viewModel = null;
    Income_affiliate_gardeshMali_list incom_gardeshMali;
    /**
     * Holds the last accepted list; each accepted response replaces it rather than merging into
     * it, and every new adapter receives it.
     */
    List<Income_affiliate_gardeshMali_list> arrayList_affiliate_gardeshMali = new ArrayList<>();

    public Fragment_Gardesh_Mali() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gardesh_mali, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreateView because the lookups need the inflated view and
        // getViewLifecycleOwner needs that view to exist.
        DefindeWidget(view);
    }

    private void DefindeWidget(View view) {
        // With getActivity() as the owner, the view model outlives this fragment's view and is
        // reused if the view is recreated.
        viewModel = new ViewModelProvider(getActivity()).get(Credit_ViewModel.class);
        LinearLayout_loding = view.findViewById(R.id.LinearLayout_loding);
        RecyclerView_list = view.findViewById(R.id.RecyclerView_list);
        // Lookup the swipe container view
        swiperefresh = view.findViewById(R.id.swiperefresh);
        //Scheme colors for animation  نوع رنگ ها در لودینگ
        swiperefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.narenji_3),
                ContextCompat.getColor(getActivity(), R.color.abi_sazmani));

        CallWebServicesMVVM("affiliate_paid1");


        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CallWebServicesMVVM("affiliate_paid1");
            }
        });

    }

    //فراخواني و اجراي وب سرويس در کلاسهاي MVVM
    private void CallWebServicesMVVM(String pageName) { //کلاسي جهت نمايش لودينگ
        // Shown before observing so the panel covers the wait; only the response handler hides it.
        LinearLayout_loding.setVisibility(View.VISIBLE);
        // Only "affiliate_paid1" is handled, and both callers pass that name.
        switch (pageName) {
            case "affiliate_paid1":
                // Each call observes its own request, for as long as this fragment's view lives.
                viewModel.getGardeshMali().observe(getViewLifecycleOwner(), new Observer<Income_affiliate_gardeshMali_Result>() {
                    @Override
                    public void onChanged(Income_affiliate_gardeshMali_Result modelResult) {
                        response_voroodie_1val_getGardeshMali(modelResult);
                    }
                });
                break;

        }
    }

    private void response_voroodie_1val_getGardeshMali(Income_affiliate_gardeshMali_Result modelResult) {
        Log.i("jsonObjec_gardeshMali" , new Gson().toJson(modelResult));
        // Check_2 receives the result as JSON text; when it returns false, the previous list is
        // kept and still rebound below.
        if (B_CheckApiError.Check_2(getActivity() , new Gson().toJson(modelResult))) {
            //برای اینکه این لیست در هر بار نمایش حذف شود و دوبار نمایش داده نشود از این دستور استفاده کردم
            arrayList_affiliate_gardeshMali.clear();
            arrayList_affiliate_gardeshMali = modelResult.getArrayList_Income_affiliate_gardeshMali();
        }
        //کلاسی جهت قرار دادن محتوا در لیست
        adapter_affiliate_gardeshMali_list = new Adapter_affiliate_gardeshMali_list(getActivity() , arrayList_affiliate_gardeshMali);
        RecyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView_list.setAdapter(adapter_affiliate_gardeshMali_list);
        LinearLayout_loding.setVisibility(View.GONE);
        // Ends the pull-to-refresh spinner whether or not the response passed the check.
        swiperefresh.setRefreshing(false);
    }


}

/*
 * Lists happy-call items in a pull-to-refresh list and opens HappyCallForm for a tapped item.
 * DefindeWidget binds the widgets and view model and triggers the first load. Each load shows the
 * loading layout and observes the view model's LiveData, passing every result to the response
 * handler. A result that passes the API error check replaces the list, rebuilds the adapter
 * through SetList and toggles the empty message. The tapped item is handed on through the static
 * Home_App.happyCall_serviceMan field, not through intent extras.
 */
package com.galdeza.acharbaz_customer.MyServices;

import android.content.Intent;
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

import com.galdeza.acharbaz_customer.Adapters.Adapter_HappyCallList;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.Home.Home_App;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.GetHappyCallList.GetHappyCallListResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Happycall;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Fragment_HappycallService_ViewModel;
import com.galdeza.acharbaz_customer.MyServices.NewService.HappyCallForm;
import com.galdeza.acharbaz_customer.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Fragment_HappycallService extends Fragment {
    /**
     * Replaced by the returned list on each successful response; click positions index into it.
     */
    ArrayList<Happycall> arrayList_happyCall = new ArrayList<>();
    LinearLayout LinearLayout_loding_happycall, LinearLayout_mainView_happycall;
    RecyclerView RecyclerView_registerScorList;
    TextView TextView_noItemRegisterError;
    SwipeRefreshLayout swiperefresh;
    Adapter_HappyCallList adapter_registerScore;
    Fragment_HappycallService_ViewModel viewModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_scor, container, false);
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

    private void DefindeWidget(View view) {
        viewModel = new ViewModelProvider(this).get(Fragment_HappycallService_ViewModel.class);
        LinearLayout_loding_happycall = view.findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView_happycall = view.findViewById(R.id.LinearLayout_mainView);
        RecyclerView_registerScorList = view.findViewById(R.id.RecyclerView_registerScorList);
        TextView_noItemRegisterError = view.findViewById(R.id.TextView_noItemRegisterError);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        swiperefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.narenji_3), ContextCompat.getColor(getActivity(), R.color.abi_sazmani));
        // First load on view creation; swipe-to-refresh repeats it.
        CallWebServicesMVVM("get_happycall1");
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CallWebServicesMVVM("get_happycall1");
            }
        });

    }

    //region CALL SERVICES

    private void CallWebServicesMVVM(String callFrom) {

        // Shows the loading layout until one of the handler's branches hides it again.
        B_Loding.SetLoding(LinearLayout_loding_happycall, LinearLayout_mainView_happycall);

        if (callFrom.equals("get_happycall1")) {
            // Registers a new observer, bound to this fragment's lifecycle, on whatever LiveData
            // getHappycallList returns, each time a load runs.
            viewModel.getHappycallList().observe(this, new Observer<GetHappyCallListResult>() {
                @Override
                public void onChanged(GetHappyCallListResult getHappyCallListResult) {
                    response_voroodie_1val_getHappyCallList(getHappyCallListResult);
                }
            });
        }
    }//endForViewModel

    private void response_voroodie_1val_getHappyCallList(GetHappyCallListResult getHappyCallListResult) {
        Log.i("jsonObjec_happyCallList", new Gson().toJson(getHappyCallListResult));
        // The check works on the JSON form of the result; when it fails, the current list and
        // adapter are left untouched.
        if (B_CheckApiError.Check_2(getActivity(), new Gson().toJson(getHappyCallListResult))) {
            arrayList_happyCall = getHappyCallListResult.getArrayList_happycallList();
            // On an empty list the message is shown over the emptied list.
            if (arrayList_happyCall.size() == 0) {
                SetList();
                TextView_noItemRegisterError.setVisibility(View.VISIBLE);
                B_Loding.UnSetLoding(LinearLayout_loding_happycall, LinearLayout_mainView_happycall);
                swiperefresh.setRefreshing(false);
            } else {
                SetList();
                TextView_noItemRegisterError.setVisibility(View.GONE);
                B_Loding.UnSetLoding(LinearLayout_loding_happycall, LinearLayout_mainView_happycall);
                swiperefresh.setRefreshing(false);
            }
        } else {
            // A failed check still clears the loading layout and the refresh spinner, so neither
            // stays visible after an error.
            B_Loding.UnSetLoding(LinearLayout_loding_happycall, LinearLayout_mainView_happycall);
            swiperefresh.setRefreshing(false);
        }
    }

    //endregion

    private void SetList() {
        // A new adapter is built for every successful response, bound to the list the field holds
        // at that time.
        adapter_registerScore = new Adapter_HappyCallList(getActivity(), arrayList_happyCall, new Adapter_HappyCallList.ActionOnClick() {
            @Override
            public void goHappyCallPage(int position) {
                // The field ends up holding the tapped item itself; for example, position 1 stores
                // the second item of the current list.
                Home_App.happyCall_serviceMan = new Happycall();
                Home_App.happyCall_serviceMan = arrayList_happyCall.get(position);
                // The intent carries no extras, so the static field set above is the only link to
                // the chosen item.
                Intent intent = new Intent(getContext(), HappyCallForm.class);
                startActivity(intent);
            }
        });
        RecyclerView_registerScorList.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView_registerScorList.setAdapter(adapter_registerScore);
        // Also stops the refresh spinner; the handler's branches stop it again right after.
        swiperefresh.setRefreshing(false);
    }
}

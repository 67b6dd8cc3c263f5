/*
 * Lists current services in a pull-to-refresh list and opens a detail screen for a tapped item.
 * DefindeWidget binds the widgets and view model and starts the first load. Each load shows the
 * loading layout and observes the view model's LiveData, whose results reach the response handler.
 * On a result that passes the API error check, the handler stores the returned list in a static
 * field, rebuilds the adapter through SetList and toggles the empty message. The loading layout
 * and spinner are hidden after every response.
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

import com.galdeza.acharbaz_customer.Adapters.Adapter_CurrentServiceList;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.CurrentServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Service;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Fragment_CurrentServices_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Fragment_CurrentServices extends Fragment {
    String tiketId = "";
    /**
     * Static, so the list is shared by all instances and can be read from other classes; each
     * successful response replaces it.
     */
    public static ArrayList<Service> arrayList_currentService = new ArrayList<>();
    LinearLayout LinearLayout_loding_currentService, LinearLayout_mainView_currentService;
    RecyclerView RecyclerView_currentServiceList;
    TextView TextView_noCurrentServiceError;
    SwipeRefreshLayout swiperefresh;
    /**
     * Static like the list; SetList replaces it with a new adapter on every successful response.
     */
    public static Adapter_CurrentServiceList adapter_currentService;
    Fragment_CurrentServices_ViewModel viewModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_services, container, false);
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

    //region DEFINDE
    private void DefindeWidget(View view) {
        viewModel = new ViewModelProvider(this).get(Fragment_CurrentServices_ViewModel.class);
        LinearLayout_loding_currentService = view.findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView_currentService = view.findViewById(R.id.LinearLayout_mainView);
        RecyclerView_currentServiceList = view.findViewById(R.id.RecyclerView_currentServiceList);
        TextView_noCurrentServiceError = view.findViewById(R.id.TextView_noCurrentServiceError);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        swiperefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.narenji_3), ContextCompat.getColor(getActivity(), R.color.abi_sazmani));
        // Loads once on view creation; the refresh listener repeats the same call.
        CallWebServicesMVVM("current_services1");
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CallWebServicesMVVM("current_services1");
            }
        });

    }
    //endregion

    //region CALL SERVICES

    private void CallWebServicesMVVM(String callFrom) {

        B_Loding.SetLoding(LinearLayout_loding_currentService, LinearLayout_mainView_currentService);

        if (callFrom.equals("current_services1")) {
            // Each call adds an observer bound to this fragment's lifecycle on whatever LiveData
            // getCurrentServiceList returns.
            viewModel.getCurrentServiceList().observe(this, new Observer<CurrentServiceResult>() {
                @Override
                public void onChanged(CurrentServiceResult currentServiceResult) {
                    response_voroodie_1val_getCurrentServiceList(currentServiceResult);
                }
            });
        }
    }//endForViewModel

    private void response_voroodie_1val_getCurrentServiceList(CurrentServiceResult currentServiceResult) {
        Log.i("jsonObjec_currentServic", new Gson().toJson(currentServiceResult));
        // The check runs on the JSON form of the result; on failure the old list and adapter stay
        // as they were.
        if (B_CheckApiError.Check_2(getActivity(), new Gson().toJson(currentServiceResult))) {
            // The field now refers to the result's own list, which the adapter built next will
            // display.
            arrayList_currentService = currentServiceResult.getArrayList_service();
            // On an empty list the message is shown over the emptied list.
            if (arrayList_currentService.size() == 0) {
                SetList();
                TextView_noCurrentServiceError.setVisibility(View.VISIBLE);
            } else {
                SetList();
                TextView_noCurrentServiceError.setVisibility(View.GONE);
            }
        }
        // Runs after either branch and after a failed check, so loading and refresh are always
        // cleared.
        B_Loding.UnSetLoding(LinearLayout_loding_currentService, LinearLayout_mainView_currentService);
        swiperefresh.setRefreshing(false);
    }
    //endregion

    //region INTENT
    private void SetList() {
        // The click callback acts only when the action string equals the viewFactor resource text;
        // other actions are ignored.
        adapter_currentService = new Adapter_CurrentServiceList(getActivity(), arrayList_currentService, new Adapter_CurrentServiceList.ActionOnClickItem() {
            @Override
            public void onClick(String action, int position) {
                if (action.equals(getString(R.string.viewFactor))) {
                    Intent intent = new Intent(getActivity(), ViewDetailService.class);
                    // Reads the static list at click time, so the position indexes whichever list
                    // the latest response stored; for example, position 2 sends the id of its
                    // third item.
                    intent.putExtra("id_sevice", arrayList_currentService.get(position).getId());
                    intent.putExtra("positionItemInArrayList", position);
                    startActivity(intent);
                }
            }
        });
        RecyclerView_currentServiceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView_currentServiceList.setAdapter(adapter_currentService);
        // Hides the loading layout directly; the response handler still calls UnSetLoding
        // afterwards.
        LinearLayout_loding_currentService.setVisibility(View.GONE);
    }
    //endregion
}

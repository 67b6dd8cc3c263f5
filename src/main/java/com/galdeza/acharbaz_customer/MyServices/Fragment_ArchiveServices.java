/*
 * Shows archived services in a pull-to-refresh list. Once the view exists, DefindeWidget binds the
 * widgets, gets the view model and starts the first load. Each load shows the loading layout and
 * observes the view model's archive LiveData, and the observer passes every result to the response
 * handler. The handler checks the result for API errors, swaps in the returned list, toggles the
 * empty-list message and rebuilds the adapter, then hides the loading layout and the refresh
 * spinner.
 */
package com.galdeza.acharbaz_customer.MyServices;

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

import com.galdeza.acharbaz_customer.Adapters.Adapter_OldServiceList;
import com.galdeza.acharbaz_customer.B_Functions.B_AlertDialogManager;
import com.galdeza.acharbaz_customer.B_Functions.B_Loding;
import com.galdeza.acharbaz_customer.MVVM.B_CheckApiError;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.ArchiveServiceResult;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.Service;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Service.ServiceIsSet;
import com.galdeza.acharbaz_customer.MVVM.a4_ViewModel.Fragment_ArchiveServices_ViewModel;
import com.galdeza.acharbaz_customer.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Fragment_ArchiveServices extends Fragment {
    SwipeRefreshLayout swiperefresh;
    LinearLayout LinearLayout_loding_archiveServiceList, LinearLayout_mainView_archiveService;
    RecyclerView RecyclerView_currentServiceList;
    TextView TextView_noOldServiceError;
    Service oldServiceList;
    /**
     * Replaced by the list from each successful response; the adapter built from it is the one the
     * RecyclerView shows.
     */
    ArrayList<ServiceIsSet> arrayList_archiveService = new ArrayList<>();
    Adapter_OldServiceList adapter_oldService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_archive_services, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Widgets can only be looked up here, after onCreateView has inflated the layout.
        DefindeWidget(view);
    }

    Fragment_ArchiveServices_ViewModel viewModel = null;

    private void DefindeWidget(View view) {
        // Scoped to this fragment, so the same view model is returned for as long as the fragment
        // lives.
        viewModel = new ViewModelProvider(this).get(Fragment_ArchiveServices_ViewModel.class);
        LinearLayout_loding_archiveServiceList = view.findViewById(R.id.LinearLayout_loding);
        LinearLayout_mainView_archiveService = view.findViewById(R.id.LinearLayout_mainView_archiveService);
        RecyclerView_currentServiceList = view.findViewById(R.id.RecyclerView_currentServiceList);
        TextView_noOldServiceError = view.findViewById(R.id.TextView_noOldServiceError);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        swiperefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.narenji_3), ContextCompat.getColor(getActivity(), R.color.abi_sazmani));
        // The first load runs as soon as the widgets are bound; a swipe repeats the same call.
        CallService();
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CallService();
            }
        });
    }

    private void CallService() {
        CallWebServicesMVVM("archivedjobs1");
    }

    private void CallWebServicesMVVM(String callFrom) {
        // Shows the loading layout in place of the main view until the response handler hides it
        // again.
        B_Loding.SetLoding(LinearLayout_loding_archiveServiceList, LinearLayout_mainView_archiveService);
        if (callFrom.equals("archivedjobs1")) {
            // Each call registers an observer tied to this fragment's lifecycle on whatever
            // LiveData getArchiveServiceList returns.
            viewModel.getArchiveServiceList().observe(this, new Observer<ArchiveServiceResult>() {
                @Override
                public void onChanged(ArchiveServiceResult archiveServiceResult) {
                    response_voroodie_1val_getArchiverServiceList(archiveServiceResult);
                }
            });
        }
    }//endForViewModel

    private void response_voroodie_1val_getArchiverServiceList(ArchiveServiceResult archiveServiceResult) {
        Log.i("jsonObjec_archiveServic", new Gson().toJson(archiveServiceResult));
        // The error check works on the JSON form of the result; the list and adapter are touched
        // only when it passes.
        if (B_CheckApiError.Check_2(getActivity(), new Gson().toJson(archiveServiceResult))) {
            try {
                // Clearing first empties the list object the previous adapter still holds, before
                // the field is pointed at the new list.
                arrayList_archiveService.clear();
                arrayList_archiveService = archiveServiceResult.getArrayList_service();
                // Example: a result with 3 services hides the message and one with 0 shows it; an
                // exception here is only logged, and the adapter is still rebuilt below.
                if (arrayList_archiveService.size() > 0) {
                    TextView_noOldServiceError.setVisibility(View.GONE);
                } else {
                    TextView_noOldServiceError.setVisibility(View.VISIBLE);
                }
            } catch (Exception ee) {
                ee.printStackTrace();
                Log.e("VOLLEY_ERROR_empity: ", "" + ee.getMessage() + " ");
            }
            // A new adapter and layout manager are set on every successful response rather than
            // updating the old adapter.
            adapter_oldService = new Adapter_OldServiceList(getActivity(), arrayList_archiveService);
            RecyclerView_currentServiceList.setLayoutManager(new LinearLayoutManager(getActivity()));
            RecyclerView_currentServiceList.setAdapter(adapter_oldService);
        }
        // Runs whether or not the error check passed, so the loading layout and spinner are
        // cleared in both cases.
        B_Loding.UnSetLoding(LinearLayout_loding_archiveServiceList, LinearLayout_mainView_archiveService);
        swiperefresh.setRefreshing(false);
    }

    /**
     * Shows the text in an alert dialog with an empty title and a button labelled from
     * R.string.bashe.
     */
    private void setMessage(String message) {
        B_AlertDialogManager.showSweatAlertMessage(getActivity(), "", message, getActivity().getString(R.string.bashe));
    }
}

/*
 * Shows the top-of-page alert list in the activity's RecyclerView_alertList, with
 * Adapte_AlertTopPage_list as its adapter and a vertical LinearLayoutManager. All work happens in
 * the constructor: a null or empty list leaves the view as the layout defines it, and otherwise
 * the view is made visible and bound.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdeza.acharbaz_customer.Adapters.Adapte_AlertTopPage_list;
import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Home.Alert;
import com.galdeza.acharbaz_customer.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class B_Alert_TopPage {

    Activity activity;
    JSONObject jsonObject;
    ArrayList<Alert> arrayList_alertTopPage = new ArrayList<>();
    RecyclerView RecyclerView_alertList;
    Adapte_AlertTopPage_list adapte_alertTopPage_list;

    public B_Alert_TopPage(Activity activity, ArrayList<Alert> arrayList_alertTopPage) {
        this.activity = activity;
        this.arrayList_alertTopPage = arrayList_alertTopPage;

        parseJsonMvvm();
    }

    private void parseJsonMvvm() {
        try {

            if (arrayList_alertTopPage != null && arrayList_alertTopPage.size() > 0)
                DefindeWidget();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs an activity whose content view already holds RecyclerView_alertList; otherwise
     * findViewById returns null, and parseJsonMvvm catches and prints the resulting
     * NullPointerException.
     */
    private void DefindeWidget() {
        RecyclerView_alertList = activity.findViewById(R.id.RecyclerView_alertList);
        RecyclerView_alertList.setVisibility(View.VISIBLE);

        adapte_alertTopPage_list = new Adapte_AlertTopPage_list(activity, arrayList_alertTopPage);
        RecyclerView_alertList.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView_alertList.setAdapter(adapte_alertTopPage_list);
    }

}

/*
 * Builds and styles a pie chart of services. The constructor turns each service into one slice
 * whose value is its cost in thousands and whose label is its name, shortened when long, or adds a
 * single placeholder slice when the list is empty. It then applies the chart settings and sets the
 * data, so all work happens at construction.
 */
package com.galdeza.acharbaz_customer.B_Functions;

import android.app.Activity;
import android.util.Log;

import com.galdeza.acharbaz_customer.MVVM.ModelsApi.Profile.ServiceList;
import com.galdeza.acharbaz_customer.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

//Base_No
public class B_CircleChart {

    Activity activity;
    PieChart pieChart;
    List<ServiceList> arrayList ;

    /**
     * Filled by the constructor before SetSettingPaiData wraps it in the data set.
     */
    ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();

    public B_CircleChart( Activity activity, PieChart pieChart, List<ServiceList> arrayList) {

        this.arrayList = arrayList;
        this.pieChart = pieChart;
        this.activity = activity;

        if (arrayList.size() > 0) {
            int fValue;
            for (int i = 0; i < this.arrayList.size(); i++) {
                // Integer division in thousands, and the cost string must parse as an int. For
                // example, 2500 gives 2 and 800 gives 0.
                fValue = (Integer.parseInt(this.arrayList.get(i).getCost()) / 1000);
                String s = this.arrayList.get(i).getName();

                     // Raises zero or negative values to 1 so that every service keeps a visible
                     // slice; the 800 example is shown as 1.
                     if (fValue <= 0) {fValue = 1;}
                    Log.i("fValue",":"+fValue);
                    // Names of 8 or more characters are cut to their first 8 plus "...". An
                    // exactly 8-character name also gets "...", and shorter names are kept as they
                    // are.
                    if (s.length() >= 8) {
                        s = s.substring(0, 8)+"...";
                        yValues.add(new PieEntry(fValue, s));
                    }else {
                        yValues.add(new PieEntry(fValue, s));
                    }
            }
        } else {
            // A single slice of value 1, labelled with the no-service text, keeps the chart from
            // being empty.
            yValues.add(new PieEntry(1, activity.getString(R.string.dontSetService)));
        }

        SetSettingPaiData();


    }

    private void SetSettingPaiData() {

        // Raw values are shown rather than percentages, so each slice reads as thousands, matching
        // the data set label below.
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.9f);

        pieChart.setTransparentCircleRadius(61f);

        pieChart.setHoleColor(activity.getResources().getColor(R.color.n_sefid));

        pieChart.animateY(1000, Easing.EasingOption.EaseInOutCubic);

        PieDataSet dataSet = new PieDataSet(yValues, activity.getString(R.string.numberOfChartIs1000));
        dataSet.setSliceSpace(0.5f);
        dataSet.setSelectionShift(0.5f);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(13f);


        // Real data uses the colour array from resources. The placeholder uses one colour for both
        // slice and value text, so its "1" does not stand out.
        if (arrayList.size() > 0) {
            dataSet.setColors(activity.getResources().getIntArray(R.array.circle_chart));
            data.setValueTextColor(activity.getResources().getColor(R.color.n_abi_tire));
        } else {
            int Color = activity.getResources().getColor(R.color.tusi_e0);
            dataSet.setColors(new int[]{Color});
            data.setValueTextColor(Color);
        }
        pieChart.setData(data);
    }
}

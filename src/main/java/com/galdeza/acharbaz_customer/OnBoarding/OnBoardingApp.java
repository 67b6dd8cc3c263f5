/*
 * Runs a four-page intro pager, then hands off to the main screen. onCreate inflates the layout
 * and binds the views. The indicator dots go into a four-slot array so setCircleButton can restyle
 * them by page index, and a page-change listener calls setCircleButton whenever a page is
 * selected. On the last page the skip button is swapped for a next-step button. Either button
 * stores a flag in shared preferences, starts MainActivity and closes this activity.
 */
package com.galdeza.acharbaz_customer.OnBoarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.galdeza.acharbaz_customer.Adapters.Adapter_OnBoarding_ViewPager;
import com.galdeza.acharbaz_customer.B_Functions.B_SharedPreferences;
import com.galdeza.acharbaz_customer.B_Functions.GlobalValue;
import com.galdeza.acharbaz_customer.MainActivity;
import com.galdeza.acharbaz_customer.R;

public class OnBoardingApp extends AppCompatActivity {

    ViewPager ViewPager_onBoarding;
    Adapter_OnBoarding_ViewPager adapter_onBoarding_viewPager;
    LinearLayout LinearLayout_skip_btn, LinearLayout_nextStep_btn;
    AppCompatImageView AppCompatImageView_intro_indicator_0, AppCompatImageView_intro_indicator_1, AppCompatImageView_intro_indicator_2, AppCompatImageView_intro_indicator_3;
    /**
     * Slot i holds the dot for page i. setCircleButton loops over this array's length, so all four
     * slots must be filled before its first call.
     */
    AppCompatImageView[] array_AppCompatImageView_indicator = new AppCompatImageView[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding_app);

        DefindeWidget();
    }


    private void DefindeWidget() {

        ViewPager_onBoarding = findViewById(R.id.ViewPager_container);
        LinearLayout_skip_btn = findViewById(R.id.LinearLayout_skip_btn);
        LinearLayout_nextStep_btn = findViewById(R.id.LinearLayout_nextStep_btn);

        AppCompatImageView_intro_indicator_0 = findViewById(R.id.AppCompatImageView_intro_indicator_0);
        AppCompatImageView_intro_indicator_1 = findViewById(R.id.AppCompatImageView_intro_indicator_1);
        AppCompatImageView_intro_indicator_2 = findViewById(R.id.AppCompatImageView_intro_indicator_2);
        AppCompatImageView_intro_indicator_3 = findViewById(R.id.AppCompatImageView_intro_indicator_3);

        array_AppCompatImageView_indicator[0] = AppCompatImageView_intro_indicator_0;
        array_AppCompatImageView_indicator[1] = AppCompatImageView_intro_indicator_1;
        array_AppCompatImageView_indicator[2] = AppCompatImageView_intro_indicator_2;
        array_AppCompatImageView_indicator[3] = AppCompatImageView_intro_indicator_3;

        // The page-change listener is only attached below, so without this call page 0 would keep
        // the layout's default button and dot styling.
        setCircleButton(0);

        //-fill
        adapter_onBoarding_viewPager = new Adapter_OnBoarding_ViewPager(this);
        ViewPager_onBoarding.setAdapter(adapter_onBoarding_viewPager);

        ViewPager_onBoarding.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCircleButton(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void setCircleButton(int index) {

        // Index 3 is the last page: skip is hidden and next-step is shown, while indexes 0–2 do
        // the reverse. An index above 3 leaves both buttons as they were.
        if (index == 3) {
            LinearLayout_skip_btn.setVisibility(View.GONE);
            LinearLayout_nextStep_btn.setVisibility(View.VISIBLE);
        } else if (index < 3) {
            LinearLayout_skip_btn.setVisibility(View.VISIBLE);
            LinearLayout_nextStep_btn.setVisibility(View.GONE);
        }

        // For an index from 0 to 3, exactly one dot gets new_circle and the rest get
        // new_circle_tusi. For example, index 2 gives inactive, inactive, active, inactive.
        for (int i = 0; i < array_AppCompatImageView_indicator.length; i++) {
            if (i == index) {
                array_AppCompatImageView_indicator[i].setBackgroundResource(R.drawable.new_circle);
            } else {
                array_AppCompatImageView_indicator[i].setBackgroundResource(R.drawable.new_circle_tusi);
            }
        }
    }

    /**
     * Both buttons fall through to one shared outcome, so skipping early and finishing the pages
     * end the same way.
     */
    public void onClickBTN(View view) {
        switch (view.getId()) {

            case R.id.LinearLayout_nextStep_btn:
            case R.id.LinearLayout_skip_btn:

                // commit() writes synchronously, so the value is stored before this screen moves
                // on.
                GlobalValue.preferences.edit().putBoolean(B_SharedPreferences.perferance_label_isFirstInstall, true).commit();
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                // Finishing removes the intro from the back stack, so Back from MainActivity does
                // not return here.
                finish();

                break;
        }
    }
}

/*
 * Supplies the onboarding pages to a ViewPager. The number of pages comes from the
 * OnBoarding_title string array. Each page inflates item_for_onboarding_page and fills its title,
 * description and image from the same index. The description array and the four-entry image array
 * must be at least as long as the title array, or a page index runs past them. Each page's view is
 * also its key object, added to the pager when instantiated and removed when destroyed.
 */
package com.galdeza.acharbaz_customer.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galdeza.acharbaz_customer.R;

public class Adapter_OnBoarding_ViewPager extends PagerAdapter {

    Activity activity;

    AppCompatImageView AppCompatImageView_image;
    TextView TextView_title, TextView_description;

    /**
     * Indexed by page position in parallel with the title and description arrays.
     */
    int[] image = {R.drawable.onboarding_01, R.drawable.onboarding_02, R.drawable.onboarding_03, R.drawable.onboarding_04};
    String[] title, description;


    LayoutInflater layoutInflater;


    public Adapter_OnBoarding_ViewPager(Activity activity) {

        this.activity = activity;
        title = activity.getResources().getStringArray(R.array.OnBoarding_title);
        description = activity.getResources().getStringArray(R.array.OnBoarding_description);

    }


    @Override
    public int getCount() {
        // Only the title array sets the page count.
        return title.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself, so the key object and the view are matched
        // by identity.
        return view == o;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent, then added to the pager below at index 0.
        View view = layoutInflater.inflate(R.layout.item_for_onboarding_page, null);

        // These fields are overwritten for every page, so after a swipe they point at the views of
        // the page instantiated last.
        TextView_title = view.findViewById(R.id.TextView_title);
        TextView_description = view.findViewById(R.id.TextView_description);
        AppCompatImageView_image = view.findViewById(R.id.AppCompatImageView_image);

        TextView_title.setText(title[position]);
        TextView_description.setText(description[position]);
        AppCompatImageView_image.setImageDrawable(activity.getResources().getDrawable(image[position]));


        ((ViewPager) container).addView(view, 0);

        return view;
    }

    /**
     * Returns the pager's current index shifted by i, for example current 2 and i = 1 gives 3. The
     * result is not limited to getCount().
     */
    private int getItem(ViewPager view, int i) {
        return view.getCurrentItem() + i;
    }

    /**
     * Removes the same view that instantiateItem added and returned as the key.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView((View) object);

    }

}

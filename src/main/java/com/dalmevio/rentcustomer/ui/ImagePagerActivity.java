/*
 * Shows a list of image addresses full-screen in a swipeable pager, starting at a given page, with
 * an "n/total" counter kept current. onCreate reads the extras, sets up or hides the title bar,
 * and hands the addresses to showPages with a click listener that finishes the screen. showPages
 * is static and works on any BaseActivity whose layout has the same pager and counter views, so
 * ImagePreviewActivity reuses it with its own list and no listener.
 */
package com.dalmevio.rentcustomer.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.control.BaseControl;
import com.dalmevio.rentcustomer.ui.fragment.ImageFragment;

import java.util.List;

/**
 * Full-screen photos: the addresses in "date", starting at "position", with "title" in the title
 * bar when given. A tap on a photo closes the screen.
 */
public class ImagePagerActivity extends BaseActivity<BaseControl> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_image_pager);
        // A missing title hides the action bar entirely rather than showing an empty one.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            initActionBar(true, title);
        } else {
            getSupportActionBar().hide();
        }
        // Unchecked cast: the "date" extra must hold a List of String addresses and is used as it
        // stands.
        List<String> urls = (List<String>) getIntent().getSerializableExtra("date");
        showPages(this, urls, getIntent().getIntExtra("position", 0), new ImageFragment.OnImageClickListener() {
            @Override
            public void onClickListener(int position) {
                finish();
            }
        });
    }

    /**
     * Fills the screen's pager with one ImageFragment per address and keeps the "n/total" counter
     * in step. Shared with ImagePreviewActivity.
     */
    static void showPages(BaseActivity activity, final List<String> urls, int position,
            final ImageFragment.OnImageClickListener clickListener) {
        final TextView indexText = (TextView) activity.findViewById(R.id.screen_pager_index);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.screen_pager);
        // FragmentStatePagerAdapter keeps fragments only for pages near the current one, so
        // getItem rebuilds a page's fragment whenever it comes back into range.
        pager.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                ImageFragment fragment = ImageFragment.newInstance(urls.get(i), i);
                // The listener is passed on as given, null included, as ImagePreviewActivity
                // passes.
                fragment.setClickListener(clickListener);
                return fragment;
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Pages are 0-based and the counter 1-based: selecting page 2 of 5 shows "3/5".
                indexText.setText((i + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(position);
        // The counter is also set directly, because onPageSelected does not fire for a start at
        // page 0; position 0 with 4 addresses shows "1/4".
        indexText.setText((position + 1) + "/" + urls.size());
    }
}

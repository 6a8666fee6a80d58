package com.dalmevio.rentcustomer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalmevio.rentcustomer.ui.fragment.Splash1;
import com.dalmevio.rentcustomer.ui.fragment.Splash2;
import com.dalmevio.rentcustomer.ui.fragment.Splash3;

/**
 * Pages of the intro pager, one per image. The last page is Splash3, whose button leaves for the
 * main screen; the pages before it are Splash1 and Splash2.
 */
public class SplashAdapter extends FragmentPagerAdapter {
    private final int[] images;

    public SplashAdapter(FragmentManager fm, int[] images) {
        super(fm);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == images.length - 1) {
            return Splash3.newInstance(images[position]);
        }
        return position == 0 ? Splash1.newInstance(images[position]) : Splash2.newInstance(images[position]);
    }
}

/*
 * Supplies one ImageFragment per photo URL to a pager, or a single DefaultFragment when the list
 * is empty. Tapping an image starts ImagePagerActivity with the URL list, the photo entities, the
 * tapped position and the title, using a slide transition.
 */
package com.dalmevio.rentcustomer.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.PhotoEntity;
import com.dalmevio.rentcustomer.ui.ImagePagerActivity;
import com.dalmevio.rentcustomer.ui.fragment.BaseFragment;
import com.dalmevio.rentcustomer.ui.fragment.DefaultFragment;
import com.dalmevio.rentcustomer.ui.fragment.ImageFragment;
import com.viewpagerindicator.IconPagerAdapter;

import java.util.ArrayList;

public class ScrollImageAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {
    private ArrayList<String> photoUrls;
    private Activity        activity;
    private String          title;
    private ArrayList<PhotoEntity> photos;

    public ScrollImageAdapter(Activity activity, FragmentManager fm, ArrayList<String> photoUrls, String title, ArrayList<PhotoEntity> photos) {
        super(fm);
        this.photoUrls = photoUrls;
        this.activity = activity;
        this.title = title;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // With no URLs the pager still gets one default page: 0 URLs give 1 page, 3 give 3.
        int count=(photoUrls.size()==0) ? 1 : photoUrls.size();
        return count;
    }

    public ArrayList<String> getDate(){
        return photoUrls;
    }

    @Override
    public int getIconResId(int index) {
        // Returns 0 for every index, so the indicator gets no icon resource.
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // Matches getCount's empty case, so the single page is the default fragment rather than a
        // get on an empty list.
        if (0==photoUrls.size())
            fragment=new DefaultFragment();
        else
        {
            ImageFragment imageFragment=ImageFragment.newInstance(photoUrls.get(position),position);
            imageFragment.setClickListener(new ImageFragment.OnImageClickListener() {
                @Override
                public void onClickListener(int clickPosition) {
                    Intent intent = new Intent(activity, ImagePagerActivity.class);
                    // The extras go under the keys date, list, position and title, so the reading
                    // activity must use these exact strings.
                    intent.putExtra("date", photoUrls);
                    intent.putExtra("list", photos);
                    intent.putExtra("position", clickPosition);
                    intent.putExtra("title", title);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
            fragment=imageFragment;
        }
        return fragment;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is the URL, or "default" for an empty list; the modulo keeps the index in
        // range, e.g. position 4 with 3 URLs uses the URL at 1.
        return photoUrls.size()== 0? "default": photoUrls.get(position % photoUrls.size());
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}

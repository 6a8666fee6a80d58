/*
 * One page of the splash pager that shows a single full-screen image. newInstance stores the
 * drawable resource id in the arguments, and onCreateView decodes it, shows it in iv_bg and sets
 * ready. onDestroyView recycles the decoded bitmap, and setUserVisibleHint reports page 1 to
 * SplashActivity only after ready is set.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.SplashActivity;

public class Splash1 extends BaseFragment {

    ImageView backgroundView;
    private Bitmap background;
    private boolean ready = false;

    /**
     * ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 image takes 1080*1920*4 = 8,294,400 bytes.
     */
    private Bitmap decodeBitmap(int drawable) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = config;
        return BitmapFactory.decodeResource(getResources(), drawable, opt);
    }

    public static Splash1 newInstance(int drawable) {
        Splash1 fragment = new Splash1();
        Bundle args = new Bundle(1);
        args.putInt("drawable", drawable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.splash_new_1, null);
        backgroundView = (ImageView) v.findViewById(R.id.iv_bg);
        Bundle args = getArguments();
        background = decodeBitmap(args.getInt("drawable"));
        backgroundView.setImageBitmap(background);
        ready = true;
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fresh bitmap is decoded on each onCreateView, so the one behind the old view is
        // recycled here; the isRecycled check skips a bitmap already freed.
        if (backgroundView != null) {
            if (background != null && !background.isRecycled())
                background.recycle();
            backgroundView.destroyDrawingCache();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // setUserVisibleHint can arrive before onCreateView, and ready holds back the position
        // report until the view exists; & evaluates both operands but gives the same result as &&
        // here.
        if (ready & isVisibleToUser) {
            SplashActivity.setPosition(1);
        } else if (!isVisibleToUser & ready) {
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}

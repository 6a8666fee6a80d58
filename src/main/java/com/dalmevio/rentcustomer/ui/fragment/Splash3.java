/*
 * Last page of the splash pager: it shows a decoded background image and a button that leaves the
 * splash flow. bindButton hides the button and sets ready. From then on, becoming visible reports
 * page 3 to SplashActivity and animates the button, and becoming hidden hides the button again.
 * Tapping the button starts NewMainEntryActivity and finishes the host activity.
 */
package com.dalmevio.rentcustomer.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.ui.SplashActivity;
import com.dalmevio.rentcustomer.util.AnimationUtil;

public class Splash3 extends BaseFragment implements View.OnClickListener {

    ImageView backgroundView;
    TextView useButton;
    private Bitmap background;
    private boolean ready = false;

    private Bitmap decodeBitmap(int drawable) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = config;
        return BitmapFactory.decodeResource(getResources(), drawable, opt);
    }

    /**
     * Applies one visibility value to every view passed; with no views it does nothing.
     */
    private void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * ready is set only after useButton has been assigned, so the visibility handling in
     * setUserVisibleHint has a button to act on.
     */
    private void bindButton(View v) {
        useButton = (TextView) v.findViewById(R.id.btn_splash_use);
        useButton.setOnClickListener(this);
        setViewsVisibility(View.GONE, useButton);
        ready = true;
    }

    public static Splash3 newInstance(int drawable) {
        Splash3 fragment = new Splash3();
        Bundle args = new Bundle(2);
        args.putInt("drawable", drawable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_splash_use:
                // finish() removes the splash activity, so Back from the main entry screen does
                // not return to it.
                getActivity().startActivity(new Intent(getActivity(), NewMainEntryActivity.class));
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.splash_new_3, null);
        backgroundView = (ImageView) v.findViewById(R.id.iv_bg);
        Bundle args = getArguments();
        background = decodeBitmap(args.getInt("drawable"));
        backgroundView.setImageBitmap(background);
        bindButton(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bitmap decoded for this view is recycled once the view is gone, because the next
        // onCreateView decodes a new one.
        if (backgroundView != null) {
            if (background != null && !background.isRecycled())
                background.recycle();
            backgroundView.destroyDrawingCache();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (ready & isVisibleToUser) {
            SplashActivity.setPosition(3);
            // The entry animation on useButton runs again each time the page becomes visible.
            AnimationUtil.animateF(useButton, 800, 0, 1, 190, 0, 20, 0, 1, 0);
        } else if (!isVisibleToUser & ready) {
            // Hiding the button when the page leaves view puts it back in the state bindButton
            // set, ready for the next animation.
            setViewsVisibility(View.GONE, useButton);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}

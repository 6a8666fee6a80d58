/*
 * Shows a send count in a detail section. fillContent inflates the count layout, binds
 * mTvSendCount and passes the string to showSendCount before attaching the layout. When fromAdd is
 * set, the number counts up from zero as an animation; otherwise it is shown as given. setFromAdd
 * has to be called before fillView for the animation to apply to the first display.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.widget.FocusInfoTextView;
import com.nineoldandroids.animation.ValueAnimator;

public class DetailSentCountView extends DetailViewInteface<String> {
    FocusInfoTextView mTvSendCount;
    boolean fromAdd = false;

    public DetailSentCountView(Activity activity) {
        super(activity);
    }

    @Override
    protected void fillContent(String data, LinearLayout parent) {
        View detailFieldCount = LayoutInflater.from(activity).inflate(R.layout.layout_sent_count, null);
        ButterKnife.inject(this, detailFieldCount);
        showSendCount(data);
        parent.addView(detailFieldCount);
    }

    public void setFromAdd(boolean isFromAdd) {
        this.fromAdd = isFromAdd;
    }

    /**
     * When fromAdd is true, sendCount must parse as an int, because Integer.parseInt throws
     * NumberFormatException otherwise. For "30" the view keeps its current text for 1000 ms, then
     * steps from 0 up to 30 over 1500 ms, with the text set on every animation frame.
     */
    public void showSendCount(String sendCount) {
        if (fromAdd) {
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setIntValues(0, Integer.parseInt(sendCount));
            valueAnimator.setStartDelay(1000);
            valueAnimator.setDuration(1500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mTvSendCount.setText(animation.getAnimatedValue() + "");
                }
            });
            valueAnimator.start();
        } else {
            mTvSendCount.setText(sendCount+ "");
        }
    }
}

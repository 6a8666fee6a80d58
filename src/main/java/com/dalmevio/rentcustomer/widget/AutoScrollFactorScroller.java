/*
 * A Scroller that multiplies every scroll duration by an adjustable factor, 1.0 by default.
 */
package com.dalmevio.rentcustomer.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class AutoScrollFactorScroller extends Scroller {
    private double factor = 1.0;
    public AutoScrollFactorScroller(Context context) {
        super(context);
    }

    public AutoScrollFactorScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The scaled duration is truncated to an int: 250 ms gives 375 with factor 1.5 and 75 with
        // factor 0.3.
        super.startScroll(startX, startY, dx, dy, (int)(duration*factor));
    }
}

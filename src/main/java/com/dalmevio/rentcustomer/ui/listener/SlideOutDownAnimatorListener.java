/*
 * Animator listener that sets its target view to GONE when the animation ends, so a slide-out
 * leaves no empty space in the layout; start, cancel and repeat events are ignored.
 */
package com.dalmevio.rentcustomer.ui.listener;

import android.view.View;

import com.nineoldandroids.animation.Animator;

public class SlideOutDownAnimatorListener implements Animator.AnimatorListener {
    View target;

    public SlideOutDownAnimatorListener(View target) {
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        target.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}

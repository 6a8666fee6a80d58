package com.dalmevio.rentcustomer.util;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Entrance animations for single views. Each makes the view visible and plays at once.
 */
public class AnimationUtil {

    /**
     * Fades the view while it moves vertically, tilts back and slides horizontally, each from its
     * "from" value to its "to" value (pixels and degrees).
     */
    public static void animateF(View view, long duration, float fromAlpha, float toAlpha,
                                float fromTranslationY, float toTranslationY,
                                float fromRotation, float toRotation,
                                float fromTranslationX, float toTranslationX) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha),
                ObjectAnimator.ofFloat(view, "translationY", fromTranslationY, toTranslationY),
                ObjectAnimator.ofFloat(view, "rotation", fromRotation, toRotation),
                ObjectAnimator.ofFloat(view, "translationX", fromTranslationX, toTranslationX));
        set.setDuration(duration);
        set.start();
    }

    /**
     * Grows and fades a menu button in: its scale and alpha go from the "from" to the "to" value.
     */
    public static void animateScaleAlphaMenu(View view, long duration, float fromScale, float toScale,
                                             float fromAlpha, float toAlpha) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", fromScale, toScale),
                ObjectAnimator.ofFloat(view, "scaleY", fromScale, toScale),
                ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha));
        set.setDuration(duration);
        set.start();
    }
}

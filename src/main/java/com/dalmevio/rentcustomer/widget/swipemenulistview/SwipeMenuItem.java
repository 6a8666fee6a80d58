package com.dalmevio.rentcustomer.widget.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: a background (drawable or colour resource), an icon, the word laid
 * over the icon and a width in pixels.
 */
public class SwipeMenuItem {

    private final Context context;
    private int backgroundResId;
    private int iconResId;
    private int titleResId;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(int resId) {
        this.backgroundResId = resId;
    }

    public void setIcon(int resId) {
        this.iconResId = resId;
    }

    public void setTitle(int resId) {
        this.titleResId = resId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    Drawable getBackground() {
        return backgroundResId == 0 ? null : context.getResources().getDrawable(backgroundResId);
    }

    Drawable getIcon() {
        return iconResId == 0 ? null : context.getResources().getDrawable(iconResId);
    }

    int getTitle() {
        return titleResId;
    }

    int getWidth() {
        return width;
    }
}

/*
 * Base class for the detail-page sections. A subclass implements fillContent to inflate and add
 * its views, while callers use fillView or fillViewWithLine. fillView rejects null data and empty
 * lists before calling fillContent. fillViewWithLine adds a one-pixel separator below a section
 * that was filled. The constructor sets up the shared inflater and a 10 dp margin in pixels, used
 * by subclasses and by the separator.
 */
package com.dalmevio.rentcustomer.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmevio.rentcustomer.util.DisplayUtil;

import java.util.List;

public abstract class DetailViewInteface<T> {
    protected Activity activity;
    protected LayoutInflater inflater;
    protected LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    protected int margin;
    protected T data;

    public DetailViewInteface(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);

        // Converted once per instance; subclasses read margin for spacing between cards, and the
        // separator uses it as its top gap.
        margin = DisplayUtil.dip2px(this.activity, 10.0F);
        itemParams.leftMargin = margin;
        itemParams.rightMargin = margin;
        itemParams.topMargin = margin;
    }

    /**
     * 添加页面内容
     *
     * @param data backData
     * @return True if the backData is exist.
     */
    public boolean fillView(T data, LinearLayout parent) {
        // A true result means only that fillContent ran. A subclass may still add nothing, as the
        // roommate gallery does for an empty roommate list.
        if (null == data) {
            return false;
        } else if (data instanceof List<?>) {
            List<?> list = (List<?>) data;
            if (list.size() == 0) {
                return false;
            }
        }

        // data is stored before fillContent is called, so subclass code can read this.data during
        // the fill.
        this.data = data;
        fillContent(data, parent);

        return true;
    }

    protected abstract void fillContent(T entity, LinearLayout parent);

    /**
     * 根据fillView自动添加灰色条目
     *
     * @param entity
     * @param parent
     */
    public void fillViewWithLine(T entity, LinearLayout parent) {
        if (fillView(entity, parent)) {
            View linView = new View(activity);
            // The height of 1 is in pixels, not dp, and the width matches the parent.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            param.topMargin = margin;
            linView.setBackgroundColor(activity.getResources().getColor(2131296426));
            parent.addView(linView, param);
        }
    }

}

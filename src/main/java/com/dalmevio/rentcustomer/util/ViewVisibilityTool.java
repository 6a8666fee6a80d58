/*
 * Helpers that set a TextView's text and show or hide it by a condition the caller supplies, and
 * that apply one visibility value to several views at once.
 */
package com.dalmevio.rentcustomer.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class ViewVisibilityTool {
    /**
     * Asked once per call: true gives VISIBLE and false gives GONE.
     */
    public interface OnViewIsShow {
        boolean isShow();
    }


    /**
     * 按条件显示或隐藏TextView，并设置格式化后的文本
     *
     * @param context
     * @param tv
     * @param resId
     * @param win
     * @param param
     */
    public static void setViewTextAndCtrlIsShow(Context context,TextView tv, int resId, OnViewIsShow win, Object... param) {
        if (win.isShow()) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
        // The text is set even when the view is hidden, so it is ready if the view is shown later;
        // param fills the format placeholders of the resource string.
        tv.setText(context.getString(resId, param));
    }

    public static void setViewTextAndCtrlIsShow(TextView tv, String text, OnViewIsShow win) {
        if (win.isShow()) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
        tv.setText(text);
    }

    /**
     * visible should be a View visibility constant. Null entries are skipped and logged at debug
     * level rather than throwing.
     */
    public static void setVisible(int visible, View... views){
        for (View view:
             views) {
            if (view != null){
                view.setVisibility(visible);
            }else {
                Log.d("NULL-View","aaa");
            }

        }
    }
}

/*
 * A WebView that applies a fixed set of options when it is built. JavaScript, DOM storage, app
 * cache, saved form data, file access and script-opened windows are enabled, and drawing uses a
 * software layer on API 11 and later. Only the one-, two- and three-argument constructors run
 * initSettings. The two API-specific constructors pass straight to WebView without it.
 */
package com.dalmevio.rentcustomer.webview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebView extends WebView{

    public CustomWebView(Context context) {
        this(context,null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }
    @TargetApi(21)
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(11)
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }
     public void initSettings(Context context){
         WebSettings settings=getSettings();
         // All settings, and also the focus, scrollbar and layer setup, are applied only when
         // getSettings returns a non-null object.
         if(settings!=null){
             settings.setJavaScriptEnabled(true);
             settings.setDomStorageEnabled(true);
             settings.setAppCacheEnabled(true);
             settings.setSaveFormData(true);
             settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
             settings.setSupportMultipleWindows(true);
             settings.setCacheMode(WebSettings.LOAD_DEFAULT);
             settings.setAllowFileAccess(true);
             settings.setNeedInitialFocus(true);
             settings.setJavaScriptCanOpenWindowsAutomatically(true);
             settings.setLoadWithOverviewMode(true);
             settings.setLoadsImagesAutomatically(true);
             settings.setLoadWithOverviewMode(true);
             requestFocusFromTouch();
             setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
             // setLayerType first exists at API 11, so the software layer is requested only from
             // that level on.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                 setLayerType(View.LAYER_TYPE_SOFTWARE, null);
             }
         }
     }
}

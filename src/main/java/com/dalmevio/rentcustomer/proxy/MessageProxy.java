package com.dalmevio.rentcustomer.proxy;

import android.app.Activity;
import android.content.Context;

import com.dalmevio.rentcustomer.proxy.handler.AsyObjHandler;
import com.dalmevio.rentcustomer.ui.dialog.LoadingDialog;

/**
 * Joins a control to the object that owns it (a screen, fragment, adapter or other object): the
 * control's callbacks and the owner's posted runnables run on the UI thread through the owner's
 * handler, and both share one model.
 */
public class MessageProxy {

    private final AsyObjHandler handler;
    private final ModelMap modelMap;
    private LoadingDialog loadingDialog;
    private int dialogCalls;

    public MessageProxy(AsyObjHandler handler, ModelMap modelMap) {
        this.handler = handler;
        this.modelMap = modelMap;
    }

    /**
     * The owner's context, or null for an owner that was given none.
     */
    public Context getContext() {
        return handler.getContext();
    }

    public ModelMap getModelMap() {
        return modelMap;
    }

    /**
     * Runs the owner's method of that name, with these arguments, on the UI thread.
     */
    public void sendMessage(String method, Object... args) {
        handler.sendCallBack(method, args);
    }

    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    public void postRunnableDelay(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void removeCallBack(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /**
     * UI thread. One dialog stays up while any call that asked for it runs; only an activity can
     * show it.
     */
    void showDialog() {
        Context context = getContext();
        if (dialogCalls++ == 0 && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
        }
    }

    /**
     * UI thread.
     */
    void dismissDialog() {
        if (--dialogCalls == 0 && loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * The owner is gone: pending callbacks and runnables are dropped, and so is every later one.
     */
    public void destroy() {
        handler.destroy();
        dialogCalls = 0;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}

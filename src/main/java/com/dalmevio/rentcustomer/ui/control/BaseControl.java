package com.dalmevio.rentcustomer.ui.control;

import android.content.Context;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.api.EallApi;
import com.dalmevio.rentcustomer.exception.DalmevioCredentialsException;
import com.dalmevio.rentcustomer.exception.DalmevioServiceException;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.shareprefrence.AccountSharePreference;
import com.dalmevio.rentcustomer.util.TipTool;
import com.orhanobut.logger.Logger;

import de.devland.esperandro.Esperandro;

/**
 * The control of a screen: its @AsyncMethod methods call the server through api, put what they
 * get into the model the screen shares, and name the screen's method that reads it (sendMessage),
 * which then runs on the UI thread. Made by the screen's helper through ControlProxy.
 */
public class BaseControl {

    protected final MessageProxy messageProxy;
    protected final Context context;

    protected EallApi api;
    /**
     * The same api, under the name the paging controls use.
     */
    protected EallApi model;

    /**
     * The screen's model, under the three names the controls use.
     */
    protected ModelMap resultData;
    protected ModelMap resultMap;
    protected ModelMap dataMap;

    public BaseControl(MessageProxy messageProxy) {
        this.messageProxy = messageProxy;
        Context owner = messageProxy.getContext();
        context = owner != null ? owner.getApplicationContext() : EallApplication.getInstance();
        resultData = resultMap = dataMap = messageProxy.getModelMap();
        api = model = new EallApi(getSharePreference(AccountSharePreference.class).token(), context);
    }

    public MessageProxy getMessageProxy() {
        return messageProxy;
    }

    /**
     * The model's entry under an int key, for a screen that reads it through its control.
     */
    public Object get(int key) {
        return resultMap.get(key);
    }

    public <P> P getSharePreference(Class<P> clazz) {
        return Esperandro.getPreferences(clazz, context);
    }

    /**
     * Runs the screen's method of that name on the UI thread, once what was put in the model
     * before this call is there to read.
     */
    public void sendMessage(String method, Object... args) {
        messageProxy.sendMessage(method, args);
    }

    public void sendCallBack(String method, Object... args) {
        sendMessage(method, args);
    }

    /**
     * Tells the screen: lost credentials open the login screen (its launchLoginPop); a server's
     * refusal shows the server's message, any other failure the loading-failed text.
     */
    public void handleException(final Exception e) {
        Logger.e(e, "%s failed", getClass().getSimpleName());
        if (e instanceof DalmevioCredentialsException) {
            sendMessage("launchLoginPop");
            return;
        }
        messageProxy.postRunnable(new Runnable() {
            @Override
            public void run() {
                Context owner = messageProxy.getContext() != null ? messageProxy.getContext() : context;
                String message = e.getMessage();
                if (!(e instanceof DalmevioServiceException) || message == null || message.isEmpty()) {
                    message = owner.getString(R.string.loading_failed);
                }
                TipTool.onCreateToastDialog(owner, message);
            }
        });
    }

    public void handleError(Exception e) {
        handleException(e);
    }
}

package com.dalmevio.rentcustomer.proxy.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.orhanobut.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Delivers a control's callbacks to the object that owns it, on the UI thread: a callback names a
 * method of that object (its own or inherited, of any access) that takes as many parameters as the
 * callback has arguments. Nothing is delivered, posted runnables included, once the owner is
 * destroyed.
 */
public class AsyObjHandler extends Handler {

    private final Object target;
    private final Context context;
    private volatile boolean destroyed;

    public AsyObjHandler(Object target) {
        this(target, null);
    }

    public AsyObjHandler(Object target, Context context) {
        super(Looper.getMainLooper());
        this.target = target;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected boolean isAlive() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
        removeCallbacksAndMessages(null);
    }

    public void sendCallBack(String method, Object... args) {
        obtainMessage(0, new Object[]{method, args}).sendToTarget();
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (isAlive()) {
            super.dispatchMessage(msg);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        Object[] call = (Object[]) msg.obj;
        String name = (String) call[0];
        Object[] args = (Object[]) call[1];
        Method method = findMethod(target.getClass(), name, args);
        // A callback the owner does not define is dropped: one control serves many screens.
        if (method == null) {
            Logger.d("%s has no callback %s", target.getClass().getSimpleName(), name);
            return;
        }
        try {
            method.setAccessible(true);
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    return m;
                }
            }
        }
        return null;
    }
}

package com.dalmevio.rentcustomer.proxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a control method that runs off the UI thread when a screen calls it from the UI thread
 * (see ControlProxy). Called from a worker thread, for example by another async method, it runs
 * at once on that thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AsyncMethod {

    /**
     * normal calls run side by side; atom calls of one control run one at a time, in call order,
     * so a call that pages on from shared state sees the state the previous call left.
     */
    enum ArgType {
        normal, atom
    }

    ArgType methodType() default ArgType.normal;

    /**
     * Shows the loading dialog on the screen while the call runs.
     */
    boolean withDialog() default false;
}

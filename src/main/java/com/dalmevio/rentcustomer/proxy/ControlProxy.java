/*
 * Builds one generated subclass per control class, caches it, and creates instances of it around a
 * MessageProxy. Interceptor then chooses by thread: off the UI thread it runs the original body at
 * once, while on the UI thread it may show the dialog, wraps the body in a task, and queues that
 * task. Plain tasks go to the shared pool, and atom tasks go to a Serial queue kept per control.
 * Serial chains its tasks so each one starts the next when it ends.
 */
package com.dalmevio.rentcustomer.proxy;

import android.os.Looper;

import com.dalmevio.rentcustomer.ui.control.BaseControl;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.dynamic.loading.ClassInjector;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import net.bytebuddy.implementation.MethodDelegation;
import net.bytebuddy.implementation.bind.annotation.Origin;
import net.bytebuddy.implementation.bind.annotation.RuntimeType;
import net.bytebuddy.implementation.bind.annotation.SuperCall;
import net.bytebuddy.implementation.bind.annotation.This;
import net.bytebuddy.matcher.ElementMatchers;

/**
 * Makes controls whose @AsyncMethod methods, when called on the UI thread, return at once and run
 * on a worker thread. Screens call the concrete control classes, so each control gets a subclass,
 * made at run time in the control's own class loader and package, that overrides those methods.
 * An exception that escapes such a method goes to the control's handleException.
 */
public final class ControlProxy {

    /**
     * The cached pool makes threads as needed and reuses idle ones, so normal calls run side by
     * side. Daemon threads do not keep the process's JVM alive.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "control-async");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * A plain map is enough because it is only touched inside the synchronized subclassOf.
     */
    private static final Map<Class<?>, Class<?>> SUBCLASSES = new HashMap<>();
    /**
     * Weak keys mean this map alone keeps no control reachable. atomQueue still locks it, because
     * its get-then-put must be one step.
     */
    private static final Map<BaseControl, Serial> ATOM_QUEUES = Collections.synchronizedMap(new WeakHashMap<BaseControl, Serial>());

    private ControlProxy() {
    }

    public static <T extends BaseControl> T create(Class<T> type, MessageProxy proxy) {
        try {
            // getConstructor finds only a public constructor taking a MessageProxy. Any reflective
            // failure becomes an IllegalStateException naming the class.
            return type.cast(subclassOf(type).getConstructor(MessageProxy.class).newInstance(proxy));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }

    private static synchronized Class<?> subclassOf(final Class<?> type) {
        Class<?> subclass = SUBCLASSES.get(type);
        if (subclass == null) {
            // Injecting through a lookup moved into the control's class defines the subclass in
            // that class's package and loader.
            final ClassInjector injector = ClassInjector.UsingLookup.of(MethodHandles.lookup()).in(type);
            subclass = new ByteBuddy()
                    .subclass(type)
                    .name(type.getName() + "$$Async")
                    .method(ElementMatchers.isAnnotatedWith(AsyncMethod.class))
                    .intercept(MethodDelegation.to(Interceptor.class))
                    .make()
                    .load(type.getClassLoader(), new ClassLoadingStrategy<ClassLoader>() {
                        @Override
                        public Map<TypeDescription, Class<?>> load(ClassLoader loader, Map<TypeDescription, byte[]> types) {
                            return injector.inject(types);
                        }
                    })
                    .getLoaded();
            SUBCLASSES.put(type, subclass);
        }
        return subclass;
    }

    /**
     * Any Exception from the body, checked ones included, goes to the control's handleException;
     * Errors still propagate.
     */
    private static void run(BaseControl control, Callable<?> call) {
        try {
            call.call();
        } catch (Exception e) {
            control.handleException(e);
        }
    }

    /**
     * Called by the generated subclasses in place of each @AsyncMethod method.
     */
    public static class Interceptor {

        @RuntimeType
        public static Object intercept(@This final BaseControl control, @Origin Method method,
                                       @SuperCall final Callable<?> call) {
            // Off the UI thread the body runs inline. The caller gets null here and on the UI
            // path, whatever the method returns.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                run(control, call);
                return null;
            }
            AsyncMethod async = method.getAnnotation(AsyncMethod.class);
            final boolean withDialog = async.withDialog();
            final MessageProxy proxy = control.getMessageProxy();
            if (withDialog) {
                // This runs on the UI thread, as MessageProxy's dialog counter requires. It is
                // balanced by the dismiss in the finally below, so a throwing body still lowers
                // the count.
                proxy.showDialog();
            }
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    try {
                        ControlProxy.run(control, call);
                    } finally {
                        if (withDialog) {
                            // Dismissal is posted back to the UI thread for that counter. After
                            // MessageProxy.destroy the post is dropped, and destroy has already
                            // reset the count.
                            proxy.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    proxy.dismissDialog();
                                }
                            });
                        }
                    }
                }
            };
            if (async.methodType() == AsyncMethod.ArgType.atom) {
                atomQueue(control).execute(task);
            } else {
                WORKERS.execute(task);
            }
            return null;
        }
    }

    /**
     * Two threads asking for one control's queue at once both get the same Serial.
     */
    private static Serial atomQueue(BaseControl control) {
        synchronized (ATOM_QUEUES) {
            Serial queue = ATOM_QUEUES.get(control);
            if (queue == null) {
                queue = new Serial();
                ATOM_QUEUES.put(control, queue);
            }
            return queue;
        }
    }

    /**
     * Runs its tasks on the workers one after another, in the order they came.
     */
    private static final class Serial {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private boolean running;

        /**
         * The wrapper calls next() even when the task throws, so one failure does not stall the
         * queue. Only an idle queue is started here.
         */
        synchronized void execute(final Runnable task) {
            tasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        task.run();
                    } finally {
                        next();
                    }
                }
            });
            if (!running) {
                next();
            }
        }

        /**
         * running stays true while a task is out. For example, A starts at once, and B waits while
         * A runs. A's finally sends B, and B's finally finds nothing, so it clears running and the
         * next execute restarts the chain.
         */
        private synchronized void next() {
            Runnable task = tasks.poll();
            running = task != null;
            if (running) {
                WORKERS.execute(task);
            }
        }
    }
}

package com.dalmevio.rentcustomer.proxyhelper;

import com.dalmevio.rentcustomer.proxy.ControlProxy;
import com.dalmevio.rentcustomer.proxy.MessageProxy;
import com.dalmevio.rentcustomer.proxy.ModelMap;
import com.dalmevio.rentcustomer.proxy.handler.AsyObjHandler;
import com.dalmevio.rentcustomer.ui.control.BaseControl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Gives an owner (screen, fragment, adapter or other object) its model, its message proxy and the
 * control named by its type parameter, e.g. PageControl for a screen declared as
 * BaseActivity&lt;PageControl&gt;, and cuts the control off from it when it is destroyed.
 */
public abstract class BaseHelper<T extends BaseControl> {

    private final Object owner;
    private final AsyObjHandler handler;
    private ModelMap modelMap;
    private MessageProxy messageProxy;
    private T control;

    protected BaseHelper(Object owner, AsyObjHandler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @SuppressWarnings("unchecked")
    public void onCreate() {
        modelMap = new ModelMap();
        messageProxy = new MessageProxy(handler, modelMap);
        control = (T) ControlProxy.create(controlClass(owner.getClass()), messageProxy);
    }

    public ModelMap getModelMap() {
        return modelMap;
    }

    public MessageProxy getMessageProxy() {
        return messageProxy;
    }

    public T getControl() {
        return control;
    }

    public void onDestroy() {
        messageProxy.destroy();
    }

    // The owners report these too; the control needs nothing from them.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * The class the owner's type chain gives for the topmost type parameter bounded by
     * BaseControl, or that bound when the chain leaves it open.
     */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseControl> controlClass(Class<?> ownerClass) {
        Map<TypeVariable<?>, Type> actual = new HashMap<>();
        TypeVariable<?> controlVariable = null;
        for (Class<?> c = ownerClass; c != null; c = c.getSuperclass()) {
            for (TypeVariable<?> variable : c.getTypeParameters()) {
                Type bound = variable.getBounds()[0];
                if (bound instanceof Class && BaseControl.class.isAssignableFrom((Class<?>) bound)) {
                    controlVariable = variable;
                }
            }
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                TypeVariable<?>[] variables = ((Class<?>) parameterized.getRawType()).getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    Type argument = arguments[i];
                    actual.put(variables[i], actual.containsKey(argument) ? actual.get(argument) : argument);
                }
            }
        }
        if (controlVariable == null) {
            return BaseControl.class;
        }
        Type type = actual.containsKey(controlVariable) ? actual.get(controlVariable) : controlVariable;
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        if (type instanceof TypeVariable) {
            type = ((TypeVariable<?>) type).getBounds()[0];
        }
        return type instanceof Class ? (Class<? extends BaseControl>) type : BaseControl.class;
    }
}

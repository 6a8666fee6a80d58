package com.dalmevio.rentcustomer.proxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The model a control fills off the UI thread and its screen reads in the callback. Keys are ints
 * or strings; an int key and its GInteger name the same entry, as do a string and its GString.
 */
public class ModelMap {

    private final Map<Object, Object> values = Collections.synchronizedMap(new HashMap<Object, Object>());

    public void put(int key, Object value) {
        values.put(new GInteger(key), value);
    }

    public void put(String key, Object value) {
        values.put(new GString(key), value);
    }

    public Object get(int key) {
        return values.get(new GInteger(key));
    }

    public Object get(String key) {
        return values.get(new GString(key));
    }

    /**
     * Raw, so that a screen takes the list as the element type it knows.
     */
    public List getList(int key) {
        return getList(new GInteger(key));
    }

    public List getList(String key) {
        return getList(new GString(key));
    }

    public List getList(GInteger key) {
        return (List) values.get(key);
    }

    public List getList(GString key) {
        return (List) values.get(key);
    }

    public static class GInteger {
        private final int key;

        public GInteger(int key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GInteger && ((GInteger) o).key == key;
        }

        @Override
        public int hashCode() {
            return key;
        }
    }

    public static class GString {
        private final String key;

        public GString(String key) {
            this.key = key;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof GString && key.equals(((GString) o).key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }
    }
}

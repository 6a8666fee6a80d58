package com.dalmevio.rentcustomer.api.parser;

import com.alibaba.fastjson.util.TypeUtils;

/**
 * Reads objects of one class from the payload, or from its entry named title.
 */
public class TitleObjectParser<T> extends JSONParser<T> {

    private final Class<T> clazz;

    public TitleObjectParser(Class<T> clazz) {
        this(null, clazz);
    }

    public TitleObjectParser(String title, Class<T> clazz) {
        super(title);
        this.clazz = clazz;
    }

    @Override
    protected T convert(Object node) {
        return TypeUtils.castToJavaBean(node, clazz);
    }
}

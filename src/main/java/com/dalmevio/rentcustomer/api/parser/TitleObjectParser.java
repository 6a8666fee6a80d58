package com.dalmevio.rentcustomer.api.parser;

import com.alibaba.fastjson.JSON;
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

    /**
     * An object is read again from its text, the one way fastjson fills the non-static inner
     * classes some entities hold.
     */
    @Override
    protected T convert(Object node) {
        if (node instanceof JSON) {
            return JSON.parseObject(((JSON) node).toJSONString(), clazz);
        }
        return TypeUtils.castToJavaBean(node, clazz);
    }
}

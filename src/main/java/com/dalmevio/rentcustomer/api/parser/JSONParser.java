package com.dalmevio.rentcustomer.api.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.rentcustomer.exception.DalmevioJSONException;
import com.dalmevio.rentcustomer.exception.DalmevioServiceException;

import java.util.ArrayList;

/**
 * Reads the server's answer, an envelope {"status": 0, "message": "...", "data": payload}. Status 0
 * is success; any other status is the server's refusal, thrown as DalmevioServiceException with the
 * message. A parser reads the payload, or with a title the payload's entry of that name.
 */
public abstract class JSONParser<T> {

    private final String title;

    protected JSONParser(String title) {
        this.title = title;
    }

    /**
     * One value of the selected entry (the entry itself, or one element of it for a list).
     */
    protected abstract T convert(Object node);

    public T parse(String response) {
        Object node = select(unwrap(response));
        try {
            return convert(node);
        } catch (RuntimeException e) {
            throw new DalmevioJSONException("unexpected data: " + e.getMessage());
        }
    }

    public ArrayList<T> parseList(String response) {
        Object node = select(unwrap(response));
        ArrayList<T> list = new ArrayList<T>();
        try {
            if (node != null) {
                for (Object element : (JSONArray) node) {
                    list.add(convert(element));
                }
            }
        } catch (RuntimeException e) {
            throw new DalmevioJSONException("unexpected data: " + e.getMessage());
        }
        return list;
    }

    /**
     * The payload of a successful answer; it may be null.
     */
    public static Object unwrap(String response) {
        JSONObject envelope;
        try {
            envelope = JSON.parseObject(response);
        } catch (RuntimeException e) {
            throw new DalmevioJSONException("bad response: " + e.getMessage());
        }
        if (envelope == null || envelope.getInteger("status") == null) {
            throw new DalmevioJSONException("response without status: " + response);
        }
        if (envelope.getIntValue("status") != 0) {
            throw new DalmevioServiceException(envelope.getString("message"));
        }
        return envelope.get("data");
    }

    private Object select(Object payload) {
        if (title == null) {
            return payload;
        }
        if (!(payload instanceof JSONObject)) {
            throw new DalmevioJSONException("no entry " + title + " in " + payload);
        }
        return ((JSONObject) payload).get(title);
    }
}

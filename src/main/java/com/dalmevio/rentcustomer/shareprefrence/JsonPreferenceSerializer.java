package com.dalmevio.rentcustomer.shareprefrence;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import de.devland.esperandro.serialization.Serializer;

/**
 * Stores the object values of the preferences (city, districts, filter config, subway lines) as
 * JSON. Fields are written as they are, without going through getters, and each object whose
 * class is not implied by its declared type carries that class, so a list read back under a raw
 * or wider type still holds the app's own entities. Only classes of this app are created on
 * reading. Must be set with Esperandro.setSerializer before any such value is read or written.
 */
public class JsonPreferenceSerializer implements Serializer {

    private static final String APP_PACKAGE = "com.dalmevio.rentcustomer.";

    private final SerializeConfig writeConfig = new SerializeConfig(true);
    private final ParserConfig readConfig = new ParserConfig(true);

    public JsonPreferenceSerializer() {
        readConfig.addAccept(APP_PACKAGE);
    }

    @Override
    public String serialize(Object object) {
        return JSON.toJSONString(object, writeConfig, SerializerFeature.WriteClassName);
    }

    @Override
    public <T> T deserialize(String serializedObject, Class<T> clazz) {
        if (serializedObject == null) {
            return null;
        }
        return JSON.parseObject(serializedObject, clazz, readConfig);
    }
}

package com.valsafen.android.internal.util;

import java.util.Map;

/**
 * Options kept as a map of values, sent to the web player as that map.
 */
public class OptionsMap implements DataWrapper {

    private final Map<String, Object> options;

    public OptionsMap(Map<String, Object> options) {
        this.options = options;
    }

    public void put(String key, Object value) {
        options.put(key, value);
    }

    public Object get(String key) {
        return options.get(key);
    }

    @Override
    public Map<String, Object> getData() {
        return options;
    }
}

/*
 * Wraps a string-keyed map that callers read and write directly; getData returns that same map, so
 * changes made through it show up in get, equals and hashCode.
 */
package com.valsafen.android.internal.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A map of values behind typed getters; two are equal when their maps are.
 */
public class BaseData implements DataWrapper {

    private final Map<String, Object> data;

    /**
     * Starts from an empty HashMap, which accepts null keys and values.
     */
    public BaseData() {
        this(new HashMap<String, Object>());
    }

    /**
     * The given map is kept, not copied, so the caller still shares it.
     */
    public BaseData(Map<String, Object> data) {
        this.data = data;
    }

    public Object get(String key) {
        return data.get(key);
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    @Override
    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass never equals a plain BaseData, even with an equal
        // map.
        if (o == null || getClass() != o.getClass()) return false;
        return data.equals(((BaseData) o).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}

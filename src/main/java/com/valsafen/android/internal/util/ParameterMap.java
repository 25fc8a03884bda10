package com.valsafen.android.internal.util;

import java.util.HashMap;
import java.util.Map;

/**
 * String parameters sent to the web player as a plain map; two are equal when their maps are.
 */
public class ParameterMap implements DataWrapper {

    private final Map<String, Object> parameters;

    public ParameterMap(Map<String, ?> parameters) {
        this.parameters = new HashMap<>(parameters);
    }

    @Override
    public Map<String, Object> getData() {
        return parameters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return parameters.equals(((ParameterMap) o).parameters);
    }

    @Override
    public int hashCode() {
        return parameters.hashCode();
    }
}

package com.valsafen.android.internal.util;

import java.util.Map;

/**
 * An object that is only a map of values; JSON reads and writes it as that map.
 */
public interface DataWrapper {

    Map<String, Object> getData();
}

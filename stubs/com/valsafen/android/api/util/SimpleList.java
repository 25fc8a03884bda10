// Stand-in for the video SDK's public API type com.valsafen.android.api.util.SimpleList (not served
// by any registry): a read-only list by index, as the SDK's track and cue lists are.
package com.valsafen.android.api.util;

public interface SimpleList<T> {
    int length();

    T getItem(int index);
}

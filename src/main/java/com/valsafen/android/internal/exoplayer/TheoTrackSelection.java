package com.valsafen.android.internal.exoplayer;

import com.valsafen.exoplayer2.trackselection.BaseTrackSelection;

/**
 * Track selection with one selected index.
 */
public class TheoTrackSelection extends BaseTrackSelection {

    private int selectedIndex;

}

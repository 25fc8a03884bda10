// Stand-in for the video SDK's public player view, com.valsafen.android.api.ValsaFenView, whose
// API no registry serves. It is a plain FrameLayout with the view constructors, so layouts that
// hold it inflate and VideoFragmentBinding can type its field; it plays nothing.
package com.valsafen.android.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ValsaFenView extends FrameLayout {

    public ValsaFenView(Context context) {
        super(context);
    }

    public ValsaFenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValsaFenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

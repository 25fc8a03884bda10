/*
 * Holds direct references to the views of a layout with audio and video bars inside a scroll view,
 * plus a backgroundColor value that a subclass reads when it binds. The constructor only stores
 * the views it is handed, and a subclass locates them in the inflated hierarchy and passes them in
 * this fixed order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeBarsBinding extends ViewDataBinding {

    public final LinearLayout audioBar;
    public final ImageButton btnPlay;
    public final ImageButton btnVideo;
    public final ImageView ivHomeAudio;
    public final ImageView ivHomeVideo;
    public final LinearLayout linearLayout;
    public final ScrollView scrollView;
    public final LinearLayout videoBar;
    /**
     * Written by a subclass setter and read during a binding pass. It is null until first set.
     */
    protected Integer backgroundColor;

    protected HomeBarsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout audioBar
            , ImageButton btnPlay
            , ImageButton btnVideo
            , ImageView ivHomeAudio
            , ImageView ivHomeVideo
            , LinearLayout linearLayout
            , ScrollView scrollView
            , LinearLayout videoBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioBar = audioBar;
        this.btnPlay = btnPlay;
        this.btnVideo = btnVideo;
        this.ivHomeAudio = ivHomeAudio;
        this.ivHomeVideo = ivHomeVideo;
        this.linearLayout = linearLayout;
        this.scrollView = scrollView;
        this.videoBar = videoBar;
    }

}

package app.attrs

import ar.radio.redaleluya.R

object AttrIds {
    /**
     * The top bar's attributes: [0] the timer switch, [1] the icon position.
     */
    val topBarView: IntArray get() = R.styleable.TopBarView
}

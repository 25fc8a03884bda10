package app.ui.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Animated calls change nothing unless the view is VISIBLE; the new visibility is set only when
 * the fade ends, and alpha stays at 0.
 */
private fun View.setVisibilityAnimated(visibility: Int, animate: Boolean, duration: Long) {
    when (animate) {
        false -> this.visibility = visibility
        true -> (this.takeIf { this.visibility == View.VISIBLE })?.let { target ->
            animate().alpha(0f)
                .setDuration(duration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        target.visibility = visibility
                    }
                })
        }
    }
}

fun View.fadeIn(
    animate: Boolean = false,
    duration: Long = 300L
) {
    when (animate) {
        false -> {
            // Drops a running fade-out, whose end would hide the view, and the alpha it left.
            animate().setListener(null).cancel()
            alpha = 1f
            this.visibility = View.VISIBLE
        }

        // An already visible view, as during a fade-out, fades up from its current alpha; the
        // listener is cleared first, so the fade-out this cancels does not hide the view.
        true -> (this.takeIf { this.visibility != View.VISIBLE })?.let { target ->
            // Ensure the view becomes visible before animation starts
            target.alpha = 0f
            // Alpha is set to 0 first so the fade starts from transparent.
            target.visibility = View.VISIBLE

            // Clearing the listener stops a fade-out's end callback from hiding the view after
            // this fade-in.
            target.animate().alpha(1f)
                .setDuration(duration)
                .setListener(null)
        } ?: animate().setListener(null).alpha(1f).setDuration(duration)
    }
}

/**
 * INVISIBLE keeps the view's layout space, unlike GONE.
 */
fun View.fadeOut(animate: Boolean, duration: Long) =
    setVisibilityAnimated(View.INVISIBLE, animate, duration)

fun View.animateVisibility(
    isVisible: Boolean, animate: Boolean = false, duration: Long = 300L
) {
    when (isVisible) {
        true -> this.fadeIn(animate, duration)
        else -> this.fadeOut(animate, duration)
    }
}

/*
 * Starts a drawable's animation when it is Animatable and otherwise does nothing.
 */
package ui

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

object DrawableAnimator {
    fun start(drawable: Drawable) {
        if (drawable is Animatable) drawable.start()
    }
}

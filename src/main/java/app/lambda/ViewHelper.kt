package app.lambda

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager

/** Helpers for views: inflating, showing and animating layout changes. */
object ViewHelper {
    /**
     * Inflates [layout] with [parent]'s context, sized for [root] (or [parent] when null) and not
     * attached; [defaults] tells which arguments the caller left at their defaults.
     */
    @JvmStatic
    fun inflate(parent: ViewGroup, layout: Int, root: ViewGroup?, defaults: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, root ?: parent, false)

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Animates the next layout changes under [root]. */
    @JvmStatic
    fun beginTransition(root: ViewGroup) = TransitionManager.beginDelayedTransition(root)

    @JvmStatic
    fun beginLayoutTransition(root: View) {
        (root as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    }

    @JvmStatic
    fun animateChanges(root: View) = beginLayoutTransition(root)

    @JvmStatic
    fun animateLayoutChanges(root: View) = beginLayoutTransition(root)
}

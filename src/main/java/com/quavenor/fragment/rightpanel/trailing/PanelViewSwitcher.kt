package com.quavenor.fragment.rightpanel.trailing

import android.view.View

/** Shows one of a panel's [views] at a time: the one last switched to (at first the one visible). */
class PanelViewSwitcher(private vararg val views: View) {

    private var current: View? = views.firstOrNull { it.visibility == View.VISIBLE }

    /** Whether [view] is the one shown. */
    fun isCurrent(view: View): Boolean = current === view

    /** Shows [view] and hides the others. */
    fun switchTo(view: View) {
        views.forEach { it.visibility = if (it === view) View.VISIBLE else View.GONE }
        current = view
    }
}

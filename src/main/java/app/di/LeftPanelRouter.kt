package app.di

import androidx.fragment.app.FragmentActivity

/** Routes within the left panel. */
interface LeftPanelRouter {
    /** Closes the left panel of [activity]; nothing happens when no panel is open there. */
    fun close(activity: FragmentActivity) {}

    /** Opens the left panel of [activity]; where the activity has no left panel, nothing happens. */
    fun show(activity: FragmentActivity) {}

    /** The same as [show]. */
    fun open(activity: FragmentActivity) = show(activity)
}

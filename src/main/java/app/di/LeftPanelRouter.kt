package app.di

import androidx.fragment.app.FragmentActivity

/** Routes within the left panel. */
interface LeftPanelRouter {
    /** Closes the left panel of [activity]; nothing happens when no panel is open there. */
    fun close(activity: FragmentActivity) {}
}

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

    /**
     * Opens the screen [route] in the left panel with [args]; its result comes back under
     * [requestCode] / [resultKey]. A router without a left panel does nothing.
     */
    fun openFragmentInLeftPanel(route: String?, args: android.os.Bundle?, requestCode: Int?, resultKey: String?) {}

    /** Opens the payment info screen in the left panel with [args]; a router without a left panel does nothing. */
    fun openPaymentInfoInLeftPanel(args: Any?) {}
}

package com.quavenor.option_pending_orders.settings.ui

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The settings of the user's pending option orders; it is opened with their state so far under
 * [ARG_STATE].
 */
class EllaTorOrderSettingsFragment : IQFragment() {
    companion object {
        const val ARG_STATE = "ARG_STATE"

        /** The companion itself, as Java callers read it. */
        @JvmField
        val INSTANCE: Companion = this

        /** [ARG_STATE], as Java callers read it. */
        @JvmField
        val argKey: String = ARG_STATE
    }
}

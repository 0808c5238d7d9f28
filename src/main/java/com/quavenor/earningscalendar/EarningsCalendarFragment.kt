package com.quavenor.earningscalendar

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The earnings calendar screen. Its argument [ARG_BY_CURRENT_ACTIVE] is true when the calendar
 * opens on the asset that is active now.
 */
class EarningsCalendarFragment : IQFragment() {

    companion object {
        const val TAG = "EarningsCalendarFragment"
        const val ARG_BY_CURRENT_ACTIVE = "ARG_BY_CURRENT_ACTIVE"
    }
}

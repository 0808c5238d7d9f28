/*
 * Provides the navigator's entry for the application status notice, carrying the status in its
 * arguments.
 */
package com.quavenor.ixvelin

import android.os.Bundle
import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The notice of where the user's application ([ARG_STATUS]) stands. */
class IxveLinApplicationStatusNoticeFragment : IQFragment() {
    companion object {
        const val ARG_STATUS = "arg.status"

        fun navEntry(status: StatusType): NavigatorEntry {
            val args = Bundle().apply {
                // The status is stored serialized, so reading it needs the same ARG_STATUS key.
                putSerializable(ARG_STATUS, status)
            }
            return NavigatorEntry.from(IxveLinApplicationStatusNoticeFragment::class.java, args)
        }
    }
}

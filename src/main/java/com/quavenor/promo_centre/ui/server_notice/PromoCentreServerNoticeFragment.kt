/*
 * Builds the navigation entry that opens the promo centre's server notice screen for one popup
 * server response.
 */
package com.quavenor.promo_centre.ui.server_notice

import android.os.Bundle
import com.quavenor.core.microservices.popupserver.response.PopupResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** A promo centre notice that the popup server sent. */
class PromoCentreServerNoticeFragment : IQFragment() {
    companion object {
        fun navEntry(response: PopupResponse): NavigatorEntry {
            val args = Bundle().apply {
                // The response goes into the fragment's arguments as a Parcelable under the key
                // "response", and NavigatorEntry pairs those arguments with the fragment class.
                putParcelable("response", response)
            }
            return NavigatorEntry.from(PromoCentreServerNoticeFragment::class.java, args)
        }
    }
}

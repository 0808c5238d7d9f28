/*
 * Builds the navigation entry of the what's-new popup from the server's PopupResponse, passed
 * whole as a Parcelable under "response".
 */
package com.quavenor.dialogs.whatsnew

import android.os.Bundle
import com.quavenor.core.microservices.popupserver.response.PopupResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** A server popup that tells what is new in the app. */
class WhatsNewDialog : IQFragment() {
    companion object {
        fun navEntry(response: PopupResponse): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable("response", response)
            }
            // Only the dialog's class is passed here; no instance of it is built at this point.
            return NavigatorEntry.from(WhatsNewDialog::class.java, args)
        }
    }
}

package com.quavenor.dialogs.gdpr

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Asks for the consent that GDPR requires. */
class GdprWarningDialog : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(GdprWarningDialog::class.java)
        }
    }
}

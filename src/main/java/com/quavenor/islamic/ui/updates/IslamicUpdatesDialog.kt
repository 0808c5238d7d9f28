/*
 * Supplies only the navigator's entry for the islamic updates dialog, built from its class with no
 * arguments.
 */
package com.quavenor.islamic.ui.updates

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Tells about changes to islamic accounts. */
class IslamicUpdatesDialog : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(IslamicUpdatesDialog::class.java)
        }
    }
}

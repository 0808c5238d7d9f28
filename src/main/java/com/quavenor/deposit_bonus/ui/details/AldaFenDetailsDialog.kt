package com.quavenor.deposit_bonus.ui.details

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Shows the details of the deposit bonus. */
class AldaFenDetailsDialog : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(AldaFenDetailsDialog::class.java)
        }
    }
}

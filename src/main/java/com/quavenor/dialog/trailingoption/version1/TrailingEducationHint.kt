package com.quavenor.dialog.trailingoption.version1

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Explains trailing stops (first version of the hint). */
class TrailingEducationHint : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(TrailingEducationHint::class.java)
        }
    }
}

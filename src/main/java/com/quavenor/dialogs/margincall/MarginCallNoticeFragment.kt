/*
 * Builds the navigation entry of the margin call notice, carrying the instrument's name as its
 * only argument, under "instrumentName".
 */
package com.quavenor.dialogs.margincall

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Warns about a margin call on an instrument. */
class MarginCallNoticeFragment : IQFragment() {
    companion object {
        fun navEntry(instrumentName: String): NavigatorEntry {
            val args = Bundle().apply {
                // The name is stored as given; nothing checks it for being empty.
                putString("instrumentName", instrumentName)
            }
            return NavigatorEntry.from(MarginCallNoticeFragment::class.java, args)
        }
    }
}

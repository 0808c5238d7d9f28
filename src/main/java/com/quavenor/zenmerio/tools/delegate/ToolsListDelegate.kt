package com.quavenor.zenmerio.tools.delegate

import com.quavenor.zenmerio.tools.ToolsFragment

/**
 * The list of tools shown on [fragment]'s tools screen; its items are picked through the screen's
 * view model.
 */
class ToolsListDelegate(val fragment: ToolsFragment) {

    /** Hears the taps on the tools of the list. */
    fun interface Listener {
        fun onToolClick(item: app.adapter.AdapterItem)
    }
}

package com.quavenor.pelnera

import com.quavenor.core.CoreApp

/** Shows the live deals of other traders on the chart. */
class PelneRaHelper {
    companion object {
        /** The server's feature of live deals; the chart settings offer them only while it is on. */
        val isPelneRaFeatureEnabled: Boolean
            get() = CoreApp.features().isEnabled("live-deals")
    }
}

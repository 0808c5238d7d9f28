package com.quavenor.interface_onboarding.ui.onboarding

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.interface_onboarding.InterfaceOnboardingSource

/** The interface tour, shown over the trade room. */
class InterfaceOnboarding : IQFragment() {

    companion object {
        /**
         * An entry that starts the tour from [source]; [showTutorialsHintOnSkip] points to the
         * tutorials when the user skips it.
         */
        fun navEntry(source: InterfaceOnboardingSource, showTutorialsHintOnSkip: Boolean): NavigatorEntry {
            val args = Bundle().apply {
                putParcelable("SOURCE", source)
                putBoolean("SHOW_TUTORIALS_HINT_ON_SKIP_KEY", showTutorialsHintOnSkip)
            }
            return NavigatorEntry.from(InterfaceOnboarding::class.java, args)
        }
    }
}

package com.quavenor.emailconfirmation

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The host of the e-mail confirmation screens; it shows its own toolbar when opened so. */
class EmailNavigatorFragment : IQFragment() {

    companion object {
        private const val ARG_SHOW_TOOLBAR = "ARG_SHOW_TOOLBAR"

        /** The screen, with its toolbar when [showToolbar]. */
        @JvmStatic
        fun navEntry(showToolbar: Boolean): NavigatorEntry =
            NavigatorEntry.from(EmailNavigatorFragment::class.java, Bundle().apply { putBoolean(ARG_SHOW_TOOLBAR, showToolbar) })
    }
}

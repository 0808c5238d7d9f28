package com.quavenor.islamic.ui.welcome

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Introduces the islamic account. */
class IslamicWelcomeDialog : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(IslamicWelcomeDialog::class.java)
        }
    }
}

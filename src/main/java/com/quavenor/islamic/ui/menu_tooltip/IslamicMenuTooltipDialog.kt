package com.quavenor.islamic.ui.menu_tooltip

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Explains the islamic account indicator in the menu. */
class IslamicMenuTooltipDialog : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(IslamicMenuTooltipDialog::class.java)
        }
    }
}

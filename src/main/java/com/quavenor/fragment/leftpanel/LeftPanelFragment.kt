package com.quavenor.fragment.leftpanel

import com.quavenor.core.ui.fragment.IQFragment

/** The screen of the trade room's left panel, whose items [LeftPanelViewModel] keeps. */
class LeftPanelFragment : IQFragment() {
    companion object
}

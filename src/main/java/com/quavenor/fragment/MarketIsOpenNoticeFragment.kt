package com.quavenor.fragment

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The notice that the market is opening. */
class MarketIsOpenNoticeFragment : IQFragment() {
    companion object {
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(MarketIsOpenNoticeFragment::class.java)
    }
}

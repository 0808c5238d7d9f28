package com.quavenor.deposit_bonus.ui.faq

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The questions and answers about the deposit bonus, in a bottom sheet over the trade room. */
class AldaFenFaqBottomSheet : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = AldaFenFaqBottomSheet::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(AldaFenFaqBottomSheet::class.java, null, TAG)
    }
}

package com.quavenor.deposit_bonus.ui.faq

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The questions and answers about the deposit bonus, shown over the deposit flow. */
class AldaFenFaqDialog : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = AldaFenFaqDialog::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(AldaFenFaqDialog::class.java, null, TAG)
    }
}

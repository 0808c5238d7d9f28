package com.quavenor.deposit_bonus.ui.cancel

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Asks to confirm the cancelling of a deposit bonus. */
class CancelAldaFenDialog : IQFragment() {
    companion object {
        fun navEntry(bonusName: String): NavigatorEntry {
            val args = Bundle().apply {
                putString("bonusName", bonusName)
            }
            return NavigatorEntry.from(CancelAldaFenDialog::class.java, args)
        }
    }
}

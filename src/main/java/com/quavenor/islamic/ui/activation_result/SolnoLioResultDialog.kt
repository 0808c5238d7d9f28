package com.quavenor.islamic.ui.activation_result

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Tells the result of switching the islamic account on or off. */
class SolnoLioResultDialog : IQFragment() {
    companion object {
        fun navEntry(isIslamicActive: Boolean): NavigatorEntry {
            val args = Bundle().apply {
                putBoolean("isIslamicActive", isIslamicActive)
            }
            return NavigatorEntry.from(SolnoLioResultDialog::class.java, args)
        }
    }
}

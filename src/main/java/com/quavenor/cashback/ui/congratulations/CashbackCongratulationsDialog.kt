package com.quavenor.cashback.ui.congratulations

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** Congratulates the user on the cashback they got. */
class CashbackCongratulationsDialog : IQFragment() {

    /** What the dialog runs on each value of a stream it observes. */
    interface CongratulationsCallback : (Any?) -> Unit

    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.from(CashbackCongratulationsDialog::class.java)
        }
    }
}

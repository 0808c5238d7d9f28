package com.quavenor.changebalanceafterdep.ui.dialog

import androidx.fragment.app.DialogFragment

/** The dialog that tells the user the balance was switched to the real one after a deposit; it shows [args]. */
class BalanceChangedToRealDialog : DialogFragment() {
    var args: BalanceChangedToRealArgs? = null
}

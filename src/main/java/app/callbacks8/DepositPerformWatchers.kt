package app.callbacks8

import app.ui.callbacks2.ChangeOnlyTextWatcher
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * The watcher of the fragment's fiat amount field, which the fragment keeps to itself: read from
 * its field, so that text set by the callbacks is not taken for the user's typing.
 */
val DepositPerformDarkFragment.fiatAmountWatcher: ChangeOnlyTextWatcher
    get() {
        val field = DepositPerformDarkFragment::class.java.getDeclaredField("fiatAmountWatcher")
        field.isAccessible = true
        return field.get(this) as ChangeOnlyTextWatcher
    }

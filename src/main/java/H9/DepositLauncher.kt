package H9

import androidx.fragment.app.FragmentActivity
import com.quavenor.core.InitSelectOption
import com.quavenor.core.analytics.entry_source.DepositOpenedSource

/** Opens the deposit from the trade room: [app.ui.callbacks2.DepositLauncher] under the name its deeplink handler calls. */
object DepositLauncher {
    /** The same as [app.ui.callbacks2.DepositLauncher.openDeposit]. */
    @JvmStatic
    fun open(activity: FragmentActivity, entrySource: DepositOpenedSource, isDemo: Boolean, option: InitSelectOption?) =
        app.ui.callbacks2.DepositLauncher.openDeposit(activity, entrySource, isDemo, option)
}

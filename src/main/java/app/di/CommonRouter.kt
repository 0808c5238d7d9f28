package app.di

import androidx.fragment.app.Fragment
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.InitSelectOption
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.core.zenmerio.ToolsScreen
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.withdrawal.common.WithdrawActivity

/** Routes to the screens that every part opens. */
interface CommonRouter {
    /** Closes [fragment]: it is taken off the screen by the manager that holds it. */
    fun close(fragment: Fragment) {
        val manager = fragment.parentFragmentManager
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }

    /**
     * Opens the deposit over [fragment]'s screen, told it was opened from [entrySource], with
     * [option] selected first when given (the app's room opens it).
     */
    fun openDeposit(fragment: Fragment, entrySource: DepositOpenedSource, option: InitSelectOption?) {
        (fragment.requireActivity() as? LanteRelActivity)?.openDeposit(option, entrySource)
    }

    /** Opens the deposit over [fragment]'s screen, told it was opened from [entrySource], nothing selected first. */
    fun open(fragment: Fragment, entrySource: DepositOpenedSource) {
        openDeposit(fragment, entrySource, null)
    }

    /** Opens the withdrawal over [fragment]'s screen, told it was opened from [source]. */
    fun openWithdraw(fragment: Fragment, source: WithdrawOpenedSource) {
        WithdrawActivity.start(fragment.requireContext(), source)
    }

    /** Asks the room of [fragment]'s activity to open the chart tools on [screen]. */
    fun openTools(fragment: Fragment, screen: ToolsScreen) {
        LanteRelViewModel.get(fragment.requireActivity()).openToolsScreen(screen)
    }
}

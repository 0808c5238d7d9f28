/*
 * Holds stateless single-argument callbacks chosen by kind. Each one reads a field from its
 * argument, logs or asserts on an error, closes or cancels something, or clears a fragment back
 * stack. The error branches report under the tag of the class they serve and return Unit, so they
 * fit wherever a Function1 consumer is expected. Any kind above 17 shows the argument as a toast
 * and so requires a String.
 */
package app.callbacks2

import androidx.fragment.app.FragmentManager
import app.lambda.FragmentUtils
import app.screens.Cancellable
import app.trading.positions.Logger2
import com.quavenor.alerts.ui.list.AlertsListViewModel
import com.quavenor.cashback.ui.progress.CashbackProgressViewModel
import com.quavenor.zenmerio.ChartIndicatorsBridge
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.internalbilling.response.BalanceChangedResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.debugmenu.debugmenu.feature.FeatureItem
import com.quavenor.instruments.Instrument
import com.quavenor.menu.horizont.LeftMenuViewModel
import com.quavenor.portfolio.list.PortfolioListViewModel
import com.quavenor.lanterel.LanteRelViewModel

/**
 * No target is kept, so every branch works only on its argument.
 */
class SideEffectFunction(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            (o as Cancellable).cancel()
            Unit
        }
        // Only casts: a Boolean gives Unit and any other value throws ClassCastException.
        1 -> {
            o as Boolean
            Unit
        }
        // True only for lists with two or more elements; empty and one-element lists give false.
        2 -> (o as List<*>).size > 1
        3 -> {
            Logger2.error(PortfolioListViewModel.TAG, "Could not sell position", o as Throwable)
            Unit
        }
        4 -> {
            Logger2.warn(LeftMenuViewModel.TAG, "Error update islamic account", o as Throwable)
            Unit
        }
        5 -> {
            // The nullable cast lets a null error through here, unlike the other error branches.
            Logger2.error(ChartIndicatorsBridge.TAG, "Unable to get active indicator event", o as Throwable?)
            Unit
        }
        6 -> (o as FeatureItem).value
        7 -> {
            (o as IQFragment).close()
            Unit
        }
        8 -> {
            Logger2.warn(CashbackProgressViewModel.TAG, "Error get expiration time", o as Throwable)
            Unit
        }
        9 -> {
            Assert.fail("Error while observing margin instrument panel state", o as Throwable)
            // Reports through Assert.fail instead of Logger2.
            Unit
        }
        10 -> {
            Logger2.warn(AlertsListViewModel.TAG, "Failed during observing alerts", o as Throwable)
            Unit
        }
        11 -> (o as AudListState<*>).items
        12 -> {
            // Pops the whole back stack unless the manager can no longer change state.
            val manager = FragmentUtils.fragmentManager(o as IQFragment)
            // Changing the back stack after state is saved or the manager is destroyed throws
            // IllegalStateException, so the branch does nothing in those cases.
            if (!manager.isStateSaved && !manager.isDestroyed) {
                val backStackEntryCount = manager.backStackEntryCount
                if (backStackEntryCount != 0) {
                    val name = manager.getBackStackEntryAt(0).name
                    // A named bottom entry allows one immediate inclusive pop by that name.
                    // Unnamed entries fall back to scheduling one popBackStack per entry. For
                    // example, three entries give three scheduled pops.
                    if (name != null) {
                        manager.popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    } else {
                        for (i in 0 until backStackEntryCount) {
                            manager.popBackStack()
                        }
                    }
                }
            }
            Unit
        }
        13 -> (o as Instrument).nearestExpiration
        14 -> {
            // The throwable goes only into the message text via its toString, and no separate
            // cause is passed.
            Logger2.warn(BalanceMediatorImpl.TAG, "subscribeBalanceChanges error: ${o as Throwable}", null)
            Unit
        }
        15 -> {
            Logger2.error(LanteRelViewModel.TAG, "Error when observing position updates", o as Throwable)
            Unit
        }
        16 -> (o as BalanceChangedResponse).balance()
        // Same action as kind 7.
        17 -> {
            (o as IQFragment).close()
            Unit
        }
        else -> {
            // Casting to String makes any non-String argument throw ClassCastException before a
            // toast is shown.
            CoreServices.toast(0, o as String)
            Unit
        }
    }
}

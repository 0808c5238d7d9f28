/*
 * Implements a single-argument callback chosen by `type`. Most branches log `p1` as a Throwable
 * under a fixed tag and message. One navigates, one reports through an assertion, two extract a
 * value from `p1`, and the fallback only checks the argument's type.
 */
package app.callbacks

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import app.compose.nav.NavArgs
import com.quavenor.changebalanceafterdep.ui.delegate.ChangeBalanceAfterDepViewModel
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.portfolio.response.OrdersResponse
import com.quavenor.core.microservices.withdraw.response.WithdrawalInvoice
import com.quavenor.core.util.Assert
import com.quavenor.instrument.expirations.forex.ForexExpirationChooserViewModel
import com.quavenor.portfolio.hor.invest.InvestUseCase
import com.quavenor.push.PushManagerImpl
import com.quavenor.tournaments.impl.trade_room.TournamentsLanteRelViewModel
import com.quavenor.lanterel.LanteRelViewModel
import logging.Logger2

/** Shared callback whose behaviour is selected by [type]. */
class ResultHandler(@JvmField val type: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            // Navigates the given controller to a fixed destination with an empty bundle.
            0 -> (p1 as NavHostController).navigate(NavArgs(R.id.romeCrackdownInfoFragment, bundleOf()))
            1 -> Logger2.logError(PushManagerImpl.TAG, "Unable to send push confirmation", p1 as Throwable)
            2 -> Logger2.logWarning(ForexExpirationChooserViewModel.TAG, "Error getExpirationItems", p1 as Throwable)
            3 -> Logger2.logError(InvestUseCase.TAG, "Error during observing pending items", p1 as Throwable)
            // This error is reported through `Assert.fail` instead of being logged, unlike the
            // neighbouring branches.
            4 -> Assert.fail("Error while observing network state", p1 as Throwable)
            5 -> Logger2.logWarning(ChangeBalanceAfterDepViewModel.TAG, "Error change balance after deposit", p1 as Throwable)
            6 -> Logger2.logError(TournamentsLanteRelViewModel.TAG, "Error when trying show welcome popup", p1 as Throwable)
            // Returns the currency of the balance, acting as a mapping function.
            7 -> (p1 as BalanceData).currency
            8 -> Logger2.logError(LanteRelViewModel.TAG, "Error when selecting balance", p1 as Throwable)
            // Returns the order list from the response.
            9 -> (p1 as OrdersResponse).orders()
            else -> {
                // Reached for any `type` above 9. It only casts the invoice, so a wrong argument
                // type throws, and otherwise it returns Unit.
                p1 as WithdrawalInvoice
                Unit
            }
        }
    }
}

/*
 * Packs unrelated one-argument actions into one Function1, with the branch fixed by the
 * constructor's kind. Some branches read a value or test a condition on the argument. Others start
 * navigation or log an error and return Unit. Each branch casts the argument to the type it
 * expects, so an argument of another type throws at the cast. Any kind outside 0 to 11 reaches the
 * else branch.
 */
package app.dispatch3

import app.callbacks4.InstrumentChanged
import app.lambda.FragmentUtils
import app.logging.Logger2
import com.quavenor.alerts.ui.list.AlertsListViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.internalbilling.EnableMarginAfterRegistrationUseCase
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.portfolio.response.HistoryOrdersResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.forexcalendar.ForexCalendarViewModel
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.portfolio.currency_conversion.TradeDetailUseCaseImpl
import com.quavenor.withdrawal.common.WithdrawActivity

/**
 * Groups several single-argument lambdas; [kind] selects which one runs.
 */
class ActionHandler(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(t: Any?): Any? = when (kind) {
        6 -> (t as BalanceData).balance
        5 -> {
            val m = t as InstrumentChanged
            // True when flag 16 or flag 4 is set; a change with neither flag gives false.
            m.hasFlag(16) || m.hasFlag(4)
        }
        // A missing order list comes back as an empty list, so callers never get null from this
        // branch.
        0 -> (t as HistoryOrdersResponse).orders().orEmpty()
        // True for any id other than the id of Balance.EMPTY.
        10 -> (t as Long) != Balance.EMPTY.id
        // Treats the state as failed or blank when it has an error, has no items, or both.
        2 -> (t as ForexCalendarViewModel.State).let { it.error != null || it.items.isEmpty() }
        4 -> {
            t as CharSequence
            Unit
        }
        1 -> {
            DepositNavigatorFragment.getNavigator(t as IQFragment).close()
            Unit
        }
        7 -> {
            val fragment = t as IQFragment
            CoreServices.withdrawNavigator()
            WithdrawActivity.start(FragmentUtils.contextOf(fragment), WithdrawOpenedSource.SIDEBAR_MENU)
            Unit
        }
        11 -> {
            // The throwable may be null here; the message is logged either way.
            Logger2.logError(EnableMarginAfterRegistrationUseCase.TAG, "Error enabling margin trading", t as Throwable?)
            Unit
        }
        3 -> {
            Logger2.logThrowable(KycProfileSelectionViewModel.TAG, t as Throwable)
            Unit
        }
        8 -> {
            // A null throwable is printed as "null" in the message instead of failing.
            Logger2.logMessage("Error on kyc screen: ${t as Throwable?}")
            Unit
        }
        9 -> {
            Logger2.logError(AlertsListViewModel.TAG, "Could not delete alert", t as Throwable)
            Unit
        }
        else -> {
            // A null argument throws at the non-null assertion before Assert.fail is reached.
            Assert.fail(TradeDetailUseCaseImpl.TAG, (t as Throwable?)!!)
            Unit
        }
    }
}

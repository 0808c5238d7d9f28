/*
 * Single-argument callback chosen by caseIndex that holds no target and relies on singleton
 * managers and static loggers. Four cases log a Throwable at different levels and return Unit. The
 * others compute the balance left after commission, map a portfolio manager to its stream, test a
 * list for elements, open the deposit dialog, extract list items, or pick the first user
 * availability.
 */
package app.ui.callbacks

import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.useronline.response.UserAvailability
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.hor.CurrencyManager
import com.quavenor.hor.helpers.AssetSettingHelper
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.welcome.recover.PasswordRecoveryViewModel
import logging.Logger2

class ResultMapper(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            value as Throwable
            Logger2.e(PasswordRecoveryViewModel.TAG, value)
            Unit
        }
        1 -> {
            value as AvailableBalanceData
            val activeInstrument = TabHelper.getInstance().currentAsset()
            // With no current asset, the instrument type passed to available is null.
            val balanceAmount = value.available(activeInstrument?.instrumentType)
            val tradingCommission = AssetSettingHelper.getInstance().commission(
                activeInstrument?.instrumentType,
                activeInstrument?.assetId
            )
            val commission = if (tradingCommission != null) {
                val currency = CurrencyManager.getInstance().currentCurrency()
                // The rate is rate divided by rateBase, or 1.0 when no currency is set, and it
                // feeds the commission calculation.
                val rate = if (currency == null) 1.0 else currency.rate() / currency.rateBase()
                tradingCommission.calculate(balanceAmount, rate)
            } else {
                0.0
            }
            // Falls back to the full balance when the commission exceeds it
            val remainder = balanceAmount - commission
            // A balance of 100 with commission 30 gives 70; with commission 120 the remainder is
            // -20, so 100 is returned.
            if (remainder < 0.0) balanceAmount else remainder
        }
        2 -> {
            value as Throwable
            Logger2.d(MicroPortfolioViewModel.COMPOSITE_KEY, "Error during observing portfolio math", value)
            Unit
        }
        3 -> {
            value as PortfolioManager
            value.stream()
        }
        4 -> {
            value as List<*>
            // Returns true when the list has at least one element, null elements included.
            value.any()
        }
        5 -> {
            value as Throwable
            Logger2.logError("error save", value)
            Unit
        }
        6 -> {
            value as IQFragment
            // Opens the deposit flow from the given fragment, tagged with the insufficient-funds
            // source.
            IDialogRouter.getInstance().openDeposit(value, DepositOpenedSource.INSUFFICIENT_FUNDS)
            Unit
        }
        7 -> {
            value as Throwable
            Logger2.log(ForexConfirmationViewModel.TAG, "Error presets", value)
            Unit
        }
        8 -> {
            (value as AudListState<*>).items as Iterable<*>
        }
        else -> {
            value as List<UserAvailability>
            // An empty list yields a new default UserAvailability, so the result is never null.
            value.firstOrNull() ?: UserAvailability()
        }
    }
}

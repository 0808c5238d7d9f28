package invest

import balance.BalanceMediator
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.util.AmountFormatter
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.CfdInstrument

/**
 * Works out the amount state of a forex deal: the amount in the selected balance's currency and
 * how it stands against that currency's smallest and largest deal. The balance itself is compared
 * by the caller.
 */
class DealLimits {

    /**
     * The state of [amount] for a deal on [instrument]. An amount that was not typed by the user
     * ([isUserInput] false) is raised to the smallest deal when it is below it.
     */
    fun amountState(instrument: CfdInstrument, amount: Double, isUserInput: Boolean): ForexConfirmationViewModel.AmountState {
        val currency = BalanceMediator.getBalanceData()?.currency ?: Currency()
        val min = currency.minDealAmount
        // A currency without a largest deal sets no upper bound.
        val max = if (currency.maxAmount > 0) currency.maxAmount else Double.MAX_VALUE
        val value = if (!isUserInput && amount < min) min else amount
        return ForexConfirmationViewModel.AmountState(
            amountValue = value,
            amount = AmountFormatter.format(value, currency.precision),
            amountWithCurrency = AmountFormatter.format(value, currency),
            mask = currency.mask,
            isInvestLessThanMinInvest = value < min,
            isInvestExceedsMaxInvest = value > max,
            isInvestExceedsBalance = false,
            minInvest = AmountFormatter.format(min, currency),
            maxInvest = if (max == Double.MAX_VALUE) "" else AmountFormatter.format(max, currency),
            investPrecision = currency.precision,
            minMaxInvest = MinMaxInvest(min, max),
        )
    }
}

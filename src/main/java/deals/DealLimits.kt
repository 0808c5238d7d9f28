package deals

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.instruments.Instrument
import java.math.BigDecimal

/**
 * Works out how much a new deal may invest: at least the currency's smallest deal, at most its
 * largest amount and never more than the balance has available for the instrument type.
 */
class DealLimits {

    /** The limits for a deal of [instrumentType] paid in [currency] from [available]. */
    fun getLimits(instrumentType: InstrumentType, available: Double, currency: Currency): DealLimitsSnapshot =
        DealLimitsSnapshot(
            instrumentType,
            BigDecimal.valueOf(currency.minDealAmount),
            if (currency.maxAmount > 0) BigDecimal.valueOf(currency.maxAmount) else null,
            BigDecimal.valueOf(available),
            currency.name,
        )

    /** The limits that [currency] sets for a deal of [instrumentType], before the balance is known. */
    fun getLimits(instrumentType: InstrumentType, currency: Currency): DealLimitsSnapshot =
        getLimits(instrumentType, Double.MAX_VALUE, currency)

    /** The same as the two-argument [getLimits]. */
    fun limitsFor(instrumentType: InstrumentType, currency: Currency): DealLimitsSnapshot =
        getLimits(instrumentType, currency)

    /**
     * The limits for a deal of [instrumentType] from [available] on [balance]; without the
     * currency's settings only a positive amount within what is available passes.
     */
    fun limits(instrumentType: InstrumentType, available: Double, balance: Balance): DealLimitsSnapshot =
        DealLimitsSnapshot(instrumentType, BigDecimal.ZERO, null, BigDecimal.valueOf(available), balance.currency.orEmpty())

    /**
     * The limits that [currency] sets for a deal on [instrument], before the balance is known:
     * nothing available bounds it until [getLimits] is asked with the balance.
     */
    fun calculate(currency: Currency, instrument: Instrument): DealLimitsSnapshot =
        getLimits(instrument.type, Double.MAX_VALUE, currency)

    /** The same as [getLimits]. */
    fun calculate(instrumentType: InstrumentType, available: Double, currency: Currency): DealLimitsSnapshot =
        getLimits(instrumentType, available, currency)

    /** The same as [limits]. */
    fun createLimits(instrumentType: InstrumentType, available: Double, balance: Balance): DealLimitsSnapshot =
        limits(instrumentType, available, balance)
}

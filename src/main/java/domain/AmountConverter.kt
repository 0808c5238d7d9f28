package domain

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.portfolio.CurrencyConversion
import io.reactivex.functions.Function

/** Turns each balance of [useCase]'s stream into the conversion into that balance's currency at [rate]. */
class AmountConverter(
    val useCase: CurrencyConversionUseCase,
    val rate: Double,
) : Function<BalanceData, CurrencyConversion> {
    override fun apply(balance: BalanceData): CurrencyConversion = CurrencyConversion.of(balance, rate)
}

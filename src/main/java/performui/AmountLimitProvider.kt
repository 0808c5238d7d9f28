package performui

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.Limit
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.dark.perform.AmountLimitErrorUseCaseImpl
import deposit.warning.AmountLimitData
import deposit.warning.AmountLimitErrorMapper
import deposit.warning.LimitSource
import io.reactivex.Flowable
import limits.LimitState

/**
 * The amount limit state of the dark perform screen's amount field, from the deposit selection
 * ([selectionViewModel]) and the amount typed ([limitsRepository]), checked by [errorUseCase].
 */
class AmountLimitProvider(
    val selectionViewModel: DepositSelectionViewModel,
    private val errorUseCase: AmountLimitErrorUseCaseImpl,
) {
    val limitsRepository = LimitsRepository(selectionViewModel)

    /** The amount that the limits are checked against, as it is typed (empty while none is). */
    class LimitsRepository(private val source: LimitSource) {
        fun observeLimits(): Flowable<Optional<Double>> = source.getLimitFlow()
    }

    /**
     * The limit state for the currency and method chosen and the amount typed: the error text when
     * the amount is out of the method's limits (or, with no amount, the allowed range), as the
     * view model's own limit data carries it.
     */
    class Combiner(private val provider: AmountLimitProvider) : (Any?, Any?, Any?, Any?) -> Any? {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(currency: Any?, item: Any?, method: Any?, amount: Any?): Any? {
            val billing = currency as CurrencyBilling
            val cashboxItem = item as CashboxItem
            // Two fraction digits when the method has no limit for the currency, as the use case's
            // precision stream counts them.
            val precision = (cashboxItem as? PaymentMethod)?.getLimits()?.get(billing.name)?.getPrecision() ?: 2
            val error = provider.errorUseCase.buildHelperText(
                AmountLimitErrorMapper(provider.errorUseCase)(cashboxItem, billing) as Pair<Double?, Limit?>,
                billing,
                amount as Optional<Double>,
                LimitState(precision)
            )
            return AmountLimitData(error.text, null, 0)
        }
    }
}

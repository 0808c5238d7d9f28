/*
 * Turns the selected cashbox item, the billing currency and the entered amount into a helper or
 * error text for the deposit amount, plus the number of fraction digits allowed. Combines of the
 * item and currency streams give the precision state and the per-currency max amount with its
 * Limit. amountLimitError joins these with the currency and amount flows and sends each tuple
 * through ErrorStateCombiner back into buildHelperText. It then throttles the result and exposes
 * it as LiveData.
 */
package com.quavenor.deposit.dark.perform

import com.quavenor.core.ext.RxExt
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.Limit
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import com.quavenor.deposit.R
import common.CommonUtils
import deposit.warning.AmountLimitError
import deposit.warning.CashboxItemSource
import deposit.warning.CashoutCurrencySource
import deposit.warning.LimitSource
import deposit.warning.PerformLiveDataSource
import deposit.warning.ResourceProvider
import limits.LimitState
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import androidx.lifecycle.LiveData
import kotlin.Pair
import kotlin.math.min

class AmountLimitErrorUseCaseImpl(
    val amountUseCase: LimitSource,
    val methodsUseCase: CashboxItemSource,
    val currencyUseCase: CashoutCurrencySource,
    private val resources: ResourceProvider
) : PerformLiveDataSource {
    val precision: AtomicReference<LimitState> = AtomicReference()
    /**
     * Runs on the background scheduler and emits a new LimitState whenever the item or the
     * currency changes.
     */
    val precisionStream = RxExt.subscribeOnBackground(
        Flowable.combineLatest(
            methodsUseCase.observeCashboxItem(),
            currencyUseCase.getCurrencyBillingStream(),
            BiFunction { item: CashboxItem, currency: CurrencyBilling ->
                LimitState(
                    // two fraction digits when the method has no limit for the currency
                    (item as? PaymentMethod)?.getLimits()?.get(currency.name)?.getPrecision() ?: 2
                )
            }
        ).doOnNext {
            // This is set before distinctUntilChanged, so the reference holds the latest state
            // even when a repeat is filtered out.
            precision.set(it)
        }.distinctUntilChanged()
    )

    /**
     * The first value is the item's max amount for the currency and the second is its Limit;
     * either is null when the item is not a PayMethod or has no entry for the currency name.
     */
    private fun resolveLimitPair(cashboxItem: CashboxItem, currency: CurrencyBilling): Pair<Double?, Limit?> {
        return (cashboxItem as? PayMethod)?.getMaxAmounts()?.get(currency.name) to (cashboxItem as? PayMethod)?.getLimits()?.get(
            currency.name
        )
    }

    /**
     * Being a getter, every read builds a new LiveData over the stream.
     */
    override val performState: LiveData<LimitState> get() = precisionStream.toLiveData()
    /**
     * The source order must match ErrorStateCombiner's parameters: limit pair, currency, amount,
     * precision. throttleLatest passes at most one result per TIMEOUT window, keeping the newest.
     */
    override val amountLimitError: LiveData<AmountLimitError> get() = Flowable.combineLatest(
            Flowable.combineLatest(
                methodsUseCase.observeCashboxItem(),
                currencyUseCase.getCurrencyBillingStream(),
                BiFunction { item: CashboxItem, currency: CurrencyBilling -> resolveLimitPair(item, currency) }
            ),
            currencyUseCase.getCurrencyBillingStream(),
            amountUseCase.getLimitFlow(),
            precisionStream,
            Function4(ErrorStateCombiner(this))
        )
        .throttleLatest(TIMEOUT, TimeUnit.MILLISECONDS)
        .toLiveData()


    fun buildHelperText(
        limit: Pair<Double?, Limit?>,
        currency: CurrencyBilling,
        amount: Optional<Double>,
        precision: LimitState
    ): AmountLimitError {
        // The cap is the smaller of the per-currency max amount and Limit.max, or whichever one
        // exists; with 500 and 1000 the cap is 500.
        var minAmount = limit.second?.getMin()
        var maxAmount = limit.second?.getMax()
        if (limit.first != null && maxAmount != null) {
            maxAmount = min(requireNotNull(limit.first), maxAmount)
        } else {
            (limit.first ?: maxAmount)?.let { maxAmount = it }
        }
        // With no amount entered, the range text is shown, using 0 for a missing minimum and
        // Double.MAX_VALUE for a missing maximum.
        val value = amount.value ?: return AmountLimitError(
            resources.strings.getFormattedString(
                R.string.saved_card_helper_text,
                AmountFormatter.formatCurrencyForDeposit(minAmount ?: 0.toDouble(), currency, false, 6),
                AmountFormatter.formatCurrencyForDeposit(maxAmount ?: Double.MAX_VALUE, currency, false, 6)
            )
        )

        // Branches are tried in order: the fraction check for zero precision, then a per-currency
        // max that is at most zero at this precision (no text), then the range check. With min 10
        // and max 500, an amount of 5 shows the range and 100 gives null.
        when {
            precision.precision == 0 && AmountFormatter.format(value, 0, null, true, false, false, null, null, 1015)
                .contains(".") -> return AmountLimitError(resources.strings.getString(R.string.amount_can_not_be_fraction_error))
            limit.first != null && CommonUtils.compareWithPrecision(requireNotNull(limit.first), 0.0, precision.precision) <= 0 -> return AmountLimitError(null)
            minAmount?.let {
                value < it
            } == true || maxAmount?.let { value > it } == true -> {
                return AmountLimitError(
                    resources.strings.getFormattedString(
                        R.string.saved_card_helper_text,
                        AmountFormatter.formatCurrencyForDeposit(minAmount ?: 0.toDouble(), currency, false, 6),
                        AmountFormatter.formatCurrencyForDeposit(maxAmount ?: Double.MAX_VALUE, currency, false, 6)
                    )
                )
            }
            else -> return AmountLimitError(null)
        }
    }

    /** The limit state (the fraction digits allowed) for the method and currency chosen, as [precisionStream] emits it. */
    fun observe(): Flowable<Any> = precisionStream.map { it }

    /** The per-currency max amount and Limit of [cashboxItem], as [resolveLimitPair] gives them. */
    fun calculateLimit(cashboxItem: CashboxItem, currency: CurrencyBilling): Pair<Double?, Limit?> =
        resolveLimitPair(cashboxItem, currency)

    companion object {
        // The throttle window for amountLimitError, in milliseconds.
        private const val TIMEOUT = 100L

    }
}

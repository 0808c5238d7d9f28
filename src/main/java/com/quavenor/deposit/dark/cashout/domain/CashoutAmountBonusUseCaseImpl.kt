package com.quavenor.deposit.dark.cashout.domain

import cashoutmodels.CashoutBonusPreset
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.util.Optional
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.processors.BehaviorProcessor
import java.math.BigDecimal

/**
 * The amount and the bonus of the cash-out: the amount typed ([setAmount]) and the bonus preset
 * picked ([setPreset]) are kept, and each change, or a new currency from [currencyUseCase], gives a
 * new [AmountBonusState] with the bonus worked out by [calculator].
 */
class CashoutAmountBonusUseCaseImpl(
    val currencyUseCase: CashoutCurrencyUseCase,
    val calculator: BonusCalculator = BonusCalculator(),
) : CashoutAmountBonusUseCase {

    private val amount = BehaviorProcessor.createDefault(Optional.empty<BigDecimal>())
    private val preset = BehaviorProcessor.createDefault(Optional.empty<CashoutBonusPreset>())

    override fun setPreset(preset: CashoutBonusPreset) = this.preset.onNext(Optional.of(preset))

    override fun setAmount(amount: BigDecimal?) = this.amount.onNext(Optional.of(amount))

    override fun observeState(): FlowableMap<*, AmountBonusState> {
        val inputs: Flowable<Triple<Optional<BigDecimal>, Optional<CashoutBonusPreset>, Any?>> = Flowable.combineLatest(
            amount, preset, currencyUseCase.observeCurrency(),
            io.reactivex.functions.Function3 { a: Optional<BigDecimal>, p: Optional<CashoutBonusPreset>, c: CashoutCurrencyUseCase.CurrencyState ->
                Triple(a, p, c.activeCurrency)
            }
        )
        return inputs.map { (a, p, currency) ->
            val bonus = if (currency is CurrencyBilling) {
                calculator.calculate(a.orNull()?.toDouble(), currency, p.orNull()?.preset)
            } else {
                CashoutBonusInfo(0.0, 0)
            }
            AmountBonusState(a, bonus, listOfNotNull(p.orNull()))
        } as FlowableMap<*, AmountBonusState>
    }
}

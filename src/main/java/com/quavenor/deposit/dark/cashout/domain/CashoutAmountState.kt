package com.quavenor.deposit.dark.cashout.domain

import cashoutmodels.CashoutBonusPreset
import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.math.BigDecimal

/**
 * The cash-out amount-and-bonus use case: [repository] gives the bonus presets of a currency, the
 * amount and preset the user sets come out of [billingUpdates], and app.functions7.BoundLambda
 * (case 3) folds them into an [AmountBonusState]. [owner] is the screen the state streams live for.
 * Calling the class with (amount, bonus, suggestions) makes that state.
 */
class CashoutAmountState(
    @JvmField val repository: PresetSource,
    @JvmField val owner: Any?,
) : CashoutAmountBonusSetter {

    /** The bonus presets of each currency, by the currency's name. */
    interface PresetSource {
        /** The presets of every currency, as they change. */
        fun observe(): Flowable<*>

        /** The presets of the currency named [currencyName]. */
        fun observe(currencyName: String): Flowable<List<AldaFenPreset>>
    }

    /** Each amount ([Optional] of a BigDecimal) and preset ([CashoutBonusPreset]) the user sets. */
    val billingUpdates: PublishProcessor<Any> = PublishProcessor.create()

    val bonusCalculator = BonusCalculator()

    val amountCalculator = AmountCalculator()

    override fun setPreset(preset: CashoutBonusPreset) {
        billingUpdates.onNext(preset)
    }

    override fun setAmount(amount: BigDecimal?) {
        billingUpdates.onNext(Optional.of(amount))
    }

    companion object {
        /**
         * The [AmountBonusState] of [selectedAmount] with its [bonus] and the bonus [suggestions]; typed
         * Any as the scans that it seeds fold with untyped reducers.
         */
        operator fun invoke(
            selectedAmount: Optional<Double>,
            bonus: CashoutBonusInfo,
            suggestions: List<CashoutBonusPreset>,
        ): Any =
            AmountBonusState(selectedAmount.map { BigDecimal.valueOf(it) }, bonus, suggestions)
    }
}

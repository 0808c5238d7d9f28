package com.quavenor.instrument.confirmation

import balance.BalanceMediator
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.prefs.TradingPrefs
import deals.DealLimitsSnapshot
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

/**
 * Places the buys of the confirmation screens. Its callers so far only name it and its companion
 * (the result mappers touch the companion before they run a buy).
 */
class BuyHelper {

    /** A buy asked for: [amount] in [currency], and whether it follows a pending order ([afterPendingOrder]). */
    data class Buy(val amount: Double, val currency: String, val afterPendingOrder: Boolean, val pending: Boolean)

    /** Whether the next buy is placed as a pending order. */
    private val pendingState = BehaviorProcessor.createDefault(false)

    /** The buys asked for, in order, for the deal panel that places them. */
    val buys: PublishProcessor<Buy> = PublishProcessor.create()

    /** The limits that refused a buy, for the screen to tell why. */
    val refusals: PublishProcessor<DealLimitsSnapshot> = PublishProcessor.create()

    /** Makes the next buys pending orders or not; answers the value kept. */
    fun placePendingOption(pending: Boolean): Single<Boolean> = Single.fromCallable {
        pendingState.onNext(pending)
        pending
    }

    /** Asks for a buy of [amount] when [limits] allow it; otherwise reports the [limits] ([refusals]). */
    fun handleBuyOption(amount: Double, limits: DealLimitsSnapshot, afterPendingOrder: Boolean) {
        if (limits.isWithinLimits(amount)) {
            buys.onNext(Buy(amount, limits.currency, afterPendingOrder, pendingState.value == true))
        } else {
            refusals.onNext(limits)
        }
    }

    companion object {
        /** The amounts of the trailing options asked for, in order, for the panel that places them. */
        @JvmStatic
        val trailingBuys: PublishProcessor<Double> = PublishProcessor.create()

        /**
         * Asks for a trailing option of the saved trading amount ([trailingBuys]); completes once asked.
         * An amount over the selected balance, once that is known, is refused with
         * [TrailingAmountExceededException] (the balance's amount, as shown).
         */
        @JvmStatic
        fun buyTrailing(): io.reactivex.Completable = io.reactivex.Completable.defer {
            val amount = TradingPrefs.amountValue
            val balance = BalanceMediator.getBalanceData()?.takeIf { it.balance.amount != null }
            if (balance != null && amount > balance.amount) {
                io.reactivex.Completable.error(TrailingAmountExceededException(balance.amountText))
            } else {
                io.reactivex.Completable.fromAction { trailingBuys.onNext(amount) }
            }
        }

        /** The amount of a new deal: the one saved in the trading settings, read on subscription. */
        val amountFlowable: Flowable<Double>
            get() = Flowable.fromCallable { TradingPrefs.amountValue }

        /** The balance that deals are paid from, again on each change. */
        val selectedBalanceFlowable: Flowable<BalanceData>
            get() = BalanceMediator.observeSelectedBalance()
    }
}

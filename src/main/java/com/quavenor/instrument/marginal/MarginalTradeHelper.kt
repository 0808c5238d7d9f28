package com.quavenor.instrument.marginal

import app.marginal.trade.BuyErrorHandler
import app.marginal.trade.BuySuccessAction
import app.marginal.trade.MarginCalculator
import auth.AuthSession
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.instrument.confirmation.BuyHelper
import com.quavenor.margin.calculations.MarginCalculations
import instrumentflags.InstrumentFlagStore
import io.reactivex.Completable
import pending.PendingRepository

/**
 * What the margin trading panel's buy actions work with: its subscriptions end with [disposables];
 * [flagStore] keeps the per-instrument-type flag the panel sets, [buyTracker] counts the buys.
 */
class MarginalTradeHelper(
    val marginCalculator: MarginCalculator,
    val pendingRepository: PendingRepository,
    @JvmField val flagStore: InstrumentFlagStore,
    val buyHelper: BuyHelper,
    disposables: DisposableStateHost,
    val calculator: MarginCalculations.Calculator,
    val authSession: AuthSession
) : DisposableStateHost by disposables {

    @JvmField
    val buyTracker = BuyTracker()

    /**
     * Places [order] as a margin deal's buy: a success counts in [buyTracker], is logged and sounds
     * (first-commit [BuySuccessAction] kind 0); an error is logged and shown ([BuyErrorHandler]).
     */
    fun buy(order: Completable): Completable =
        order.doOnComplete(BuySuccessAction(this, 0)).doOnError { BuyErrorHandler(false).invoke(it) }
}

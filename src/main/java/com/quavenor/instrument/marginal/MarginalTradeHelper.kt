package com.quavenor.instrument.marginal

import app.marginal.trade.MarginCalculator
import auth.AuthSession
import com.quavenor.core.rx.DisposableStateHost
import com.quavenor.instrument.confirmation.BuyHelper
import com.quavenor.margin.calculations.MarginCalculations
import instrumentflags.InstrumentFlagStore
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
}

package com.quavenor.deposit.dark.bonus.choosebonus

import app.dispatch4.BillingSource

/**
 * Hands out the bonus repository of the choose-bonus screen: the deposit's billing source, as
 * [source] gives it on each get(). [kind] names the call site (0: the choose-bonus component).
 */
class BonusRepositoryFactory(
    @JvmField val source: javax.inject.Provider<*>,
    @JvmField val kind: Int
) : javax.inject.Provider<BillingSource> {
    override fun get(): BillingSource = source.get() as BillingSource
}

package bonususecase

import app.dispatch4.BillingSource

/**
 * Makes the bonus choice's use case on each get(), over the bonus repository that [repository]
 * hands out. [kind] names the call site (1: the choose-bonus screen).
 */
class BonusUseCaseFactory(
    @JvmField val repository: javax.inject.Provider<BillingSource>,
    @JvmField val kind: Int
) : javax.inject.Provider<BonusUseCaseFactory.BonusUseCase> {

    override fun get(): BonusUseCase = BonusUseCase(repository.get())

    /** The bonus choice's use case: the promocodes (bonuses) that the deposit's [billing] offers now. */
    class BonusUseCase(@JvmField val billing: BillingSource)
}

package bonususecase

import app.aldafen.AldaFenApi

/**
 * Makes the bonus choice's use case on each get(), over the bonus repository that [repository]
 * hands out. [kind] names the call site (1: the choose-bonus screen).
 */
class BonusUseCaseFactory(
    @JvmField val repository: javax.inject.Provider<AldaFenApi>,
    @JvmField val kind: Int
) : javax.inject.Provider<BonusUseCaseFactory.BonusUseCase> {

    override fun get(): BonusUseCase = BonusUseCase(repository.get())

    /** The bonus choice's use case: the bonus [repository] that offers the presets and keeps the one picked. */
    class BonusUseCase(@JvmField val repository: AldaFenApi)
}

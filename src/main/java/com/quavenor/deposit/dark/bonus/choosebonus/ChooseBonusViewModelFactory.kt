package com.quavenor.deposit.dark.bonus.choosebonus

import bonususecase.BonusUseCaseFactory

/**
 * Makes the choose-bonus screen's [ChooseBonusViewModel] on each get(), with the shared state
 * that [state] hands out posted to it, over the bonus use case [useCase]. The bonuses, navigator
 * and analytics are kept for the screen's parts that read them.
 */
class ChooseBonusViewModelFactory(
    @JvmField val state: javax.inject.Provider<ChooseBonusState>,
    @JvmField val bonuses: javax.inject.Provider<*>,
    @JvmField val navigator: javax.inject.Provider<*>,
    @JvmField val analytics: javax.inject.Provider<*>,
    @JvmField val useCase: javax.inject.Provider<*>
) : javax.inject.Provider<ChooseBonusViewModel> {

    override fun get(): ChooseBonusViewModel =
        ChooseBonusViewModel(useCase.get() as BonusUseCaseFactory.BonusUseCase).also { it.state.postValue(state.get()) }
}

package com.quavenor.deposit.dark.bonus.choosebonus

import androidx.lifecycle.MutableLiveData
import app.callbacks2.SwitchFunction2
import app.mapping.DispatchFunction
import bonususecase.BonusUseCaseFactory
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import io.reactivex.Flowable
import viewmodel.BaseViewModel

/**
 * The state of the deposit bonus choice: the bonus text, whether a bonus was chosen, and loading,
 * over the bonus [useCase] (the app's bonus repository unless the screen's component gives one).
 * The app component hands it out as its [repos.BonusChoiceRepository].
 */
class ChooseBonusViewModel @JvmOverloads constructor(
    val useCase: BonusUseCaseFactory.BonusUseCase = BonusUseCaseFactory.BonusUseCase(v3.DepositAldaFenComponent.repository)
) : BaseViewModel(), repos.BonusChoiceRepository {

    companion object {
        @JvmField
        val TAG: String = ChooseBonusViewModel::class.java.simpleName
    }

    /** Whether the bonuses are loading. */
    val progress = MutableLiveData<Boolean>()

    /** True once the user has chosen a bonus. */
    val bonusChosen = MutableLiveData<Boolean>()

    /** The text that describes the bonus on offer. */
    val bonusText = MutableLiveData<String>()

    /** Writes [bonusText]. */
    val bonusFormatter = BonusFormatter()

    /** The bonuses offered per currency. */
    val bonuses = BonusOffers(useCase.repository)

    /** The latest state of the bonus choice. */
    val state = MutableLiveData<ChooseBonusState>()

    /**
     * The presets offered for [currency] with the bonus picked so far, as a pair ([SwitchFunction2]
     * kind 6, which writes [bonusText] first); an error is logged ([DispatchFunction] kind 10).
     */
    @Suppress("UNCHECKED_CAST")
    fun offers(currency: CurrencyBilling): Flowable<Pair<List<AldaFenPreset>, AldaFenPreset?>> =
        useCase.repository.observeBonusUpdates().take(1)
            .switchMap { picked -> SwitchFunction2(this, 6).invoke(Pair(currency, picked)) as Flowable<Any> }
            .map { it as Pair<List<AldaFenPreset>, AldaFenPreset?> }
            .doOnError { DispatchFunction(10).invoke(it) }

    /** Keeps [preset] as the bonus of the deposit. */
    fun pick(preset: AldaFenPreset) {
        useCase.repository.savePreset(preset)
        bonusChosen.postValue(true)
    }
}

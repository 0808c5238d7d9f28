package com.quavenor.deposit.dark.bonus.choosebonus

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/**
 * The state of the deposit bonus choice: the bonus text, whether a bonus was chosen, and loading.
 * The app component hands it out as its [repos.BonusChoiceRepository].
 */
class ChooseBonusViewModel : BaseViewModel(), repos.BonusChoiceRepository {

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
    val bonuses = BonusOffers()

    /** The latest state of the bonus choice. */
    val state = MutableLiveData<ChooseBonusState>()
}

package com.quavenor.dialogs.balancehint

import androidx.lifecycle.MutableLiveData
import balance.BalanceMediator
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import hints.BalanceHintResources
import livedata.LiveDataHolder
import viewmodel.BaseViewModel

/**
 * The balance hint dialog: whether it is about the practice balance ([isPractice]) and the
 * title and description string resources it shows for it.
 */
class BalanceHintViewModel(
    val balanceMediator: BalanceMediator,
    val prefs: CrossLogoutUserPrefs,
    val resources: BalanceHintResources,
    val liveDataHolder: LiveDataHolder<*>,
) : BaseViewModel() {

    var isPractice: Boolean = false

    val titleRes = MutableLiveData<Int>()
    val descriptionRes = MutableLiveData<Int>()

    companion object {
        const val TAG = "BalanceHintViewModel"
    }
}

package trading.ui

import com.quavenor.lanterel.LanteRelViewModel
import livedata.MutableLiveData2

/**
 * Shared action channel; BalanceHintPresenter posts its hint request here.
 */
class LanteRelActions {

    val actionLiveData = MutableLiveData2<LanteRelViewModel.Action>()

    /** The actions, as the callbacks that set one directly name them. */
    val state: MutableLiveData2<LanteRelViewModel.Action> get() = actionLiveData

    fun postAction(action: LanteRelViewModel.Action) {
        actionLiveData.postValue(action)
    }
}

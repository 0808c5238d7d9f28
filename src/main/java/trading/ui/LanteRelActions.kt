package trading.ui

import com.quavenor.lanterel.LanteRelViewModel
import livedata.MutableLiveData2

/**
 * Shared action channel; BalanceHintPresenter posts its hint request here.
 */
class LanteRelActions {

    val actionLiveData = MutableLiveData2<LanteRelViewModel.Action>()

    fun postAction(action: LanteRelViewModel.Action) {
        actionLiveData.postValue(action)
    }
}

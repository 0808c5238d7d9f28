package com.quavenor.islamic.ui.activation_result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mapping.ActionDispatcher
import app.zenmerio.lambdas.ViewUpdateFunction
import com.quavenor.islamic.data.IslamicRequestsImpl
import com.quavenor.core.ui.fragment.IQFragment
import navigation.LiveDataHolder
import router.CloseableResult

/** The model of the dialog that tells the result of switching the islamic account on or off. */
class SolnoLioResultViewModel : ViewModel() {

    /** The dialog's popup commands: it closes, or it hands over to another popup (see [CloseableResult.show]). */
    val popupNavigation = LiveDataHolder<CloseableResult>(PopupCommands)

    /** The dialog's popup commands as the result handlers read them: where they go ([data]) and what builds them ([source]). */
    val resultHolder = ResultHolder(popupNavigation)

    class ResultHolder(holder: LiveDataHolder<CloseableResult>) {
        val data: MutableLiveData<(IQFragment) -> Unit> = holder.liveData
        val source: CloseableResult = holder.navigator
    }

    /** Builds the dialog's popup commands; closing closes the dialog the command runs on. */
    object PopupCommands : CloseableResult {
        override fun close(): (IQFragment) -> Unit = { fragment -> fragment.close() }
    }

    /**
     * Asks the account anew: still off, the activation is offered again; otherwise the dialog closes. A refused
     * answer is logged and closes the dialog (first-commit ViewUpdateFunction kind 10).
     */
    fun checkAccount(requests: IslamicRequestsImpl) {
        val request = requests.getAccount().subscribe({ ActionDispatcher(this, 13)(it) }, { ViewUpdateFunction(this, 10)(it) })
        val previous = stopAccountRequests
        stopAccountRequests = { previous?.invoke(); request.dispose() }
    }

    /** Stops the account requests still running when the model is cleared. */
    private var stopAccountRequests: (() -> Unit)? = null

    override fun onCleared() {
        stopAccountRequests?.invoke()
        stopAccountRequests = null
        super.onCleared()
    }

    companion object {
        const val TAG = "SolnoLioResultViewModel"
    }
}

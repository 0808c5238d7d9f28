package com.quavenor.depositchathint.ui.delegate

import androidx.lifecycle.MutableLiveData
import app.callbacks4.ResultDispatchFunction
import app.callbacks4.SwitchedFunction2
import app.callbacks8.ActionDispatcher
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.depositchathint.data.DepositChatHintRepository
import com.quavenor.depositchathint.data.requests.DepositChatHintResponse
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import viewmodel.BaseViewModel

/** The model of the hint that offers the support chat on the deposit screen. */
class DepositChatHintDelegateViewModel : BaseViewModel() {

    /** Where the hint is asked for. */
    val hintRepository = DepositChatHintRepository()

    /** The hint the server answered last. */
    val hint = MutableLiveData<DepositChatHintResponse>()

    /** Commands for the deposit screen that hosts the hint, run on it: the hint's popup. */
    val commands = MutableLiveData<(IQFragment) -> Unit>()

    init {
        // While the features deposit-chat-hint and support-chat are both on, the hint is asked for
        // (SwitchedFunction2 kind 6); a hint answered opens the deposit's chat popup
        // (ResultDispatchFunction kind 8).
        val features = CoreServices.features()
        @Suppress("UNCHECKED_CAST")
        addDisposable(Flowables.combineLatest(features.observeEnabled("deposit-chat-hint"), features.observeEnabled("support-chat"))
            .switchMap { SwitchedFunction2(this, 6).invoke(it) as Flowable<Optional<DepositChatHintResponse>> }
            .subscribe({ answer ->
                answer.value?.let {
                    hint.postValue(it)
                    commands.postValue(ResultDispatchFunction(8).invoke(DepositRouter) as (IQFragment) -> Unit)
                }
            }, { ActionDispatcher(5).invoke(it) }))
    }

    companion object {
        const val TAG = "DepositChatHintDelegateViewModel"
    }
}

package com.quavenor.dialog.confirmsell

import androidx.lifecycle.MutableLiveData
import app.callbacks3.ViewModelCallbacks
import app.callbacks5.ViewModelCallback
import io.reactivex.Single
import viewmodel.BaseViewModel

/** The model of [ConfirmSellDialog]: [q] is the question the dialog asks, as it is worked out. */
class ConfirmSellViewModel : BaseViewModel() {

    val q = MutableLiveData<CharSequence>()

    /** Works [text] out into [q] ([ViewModelCallback] kind 5); a failure is logged ([ViewModelCallbacks] kind 6). */
    fun observeText(text: Single<CharSequence>) {
        val post = ViewModelCallback(this, 5)
        val log = ViewModelCallbacks(6)
        disposeOnClear(text.subscribe({ post.invoke(it) }, { log.invoke(it) }))
    }

    companion object {
        const val TAG = "ConfirmSellViewModel"
    }
}

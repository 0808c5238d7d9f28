package com.quavenor.bririlix.status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cardverify.CardVerifyAnalytics
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.bririlix.status.model.CardSide
import com.quavenor.bririlix.status.perform.PerformVerifyResources
import com.quavenor.core.rx.DisposableStateHost
import uistate.UIController

/** The verification of one [cardSide] of [verifyCard]: the model of that side's screen. */
class CardSideVerificationViewModel(
    val cardSide: CardSide,
    val verifyCard: VerifyCard,
    val analytics: CardVerifyAnalytics,
    val resources: PerformVerifyResources,
    val rx: DisposableStateHost,
    val uiController: UIController,
) : ViewModel() {

    /** Where the verification of the side stands. */
    enum class State {
        DEFAULT,
        IN_PROGRESS,
        DONE,
        /** The check of the side failed. */
        ERROR,
    }

    /** Where the verification of the side stands now; [State.DEFAULT] until it starts. */
    val state = MutableLiveData(State.DEFAULT)

    /** The same as [state]. */
    val stateData: MutableLiveData<State> get() = state

    /** The page of the card scan to open, once the scan service gives it. */
    val redirectUrl = MutableLiveData<String>()

    /**
     * Starts the side over after the scan screen returned: the state goes back to
     * [State.DEFAULT] and the old page is dropped.
     */
    fun reload() {
        state.postValue(State.DEFAULT)
        redirectUrl.postValue(null)
    }
}

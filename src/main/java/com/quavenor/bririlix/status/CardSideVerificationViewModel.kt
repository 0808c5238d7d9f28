package com.quavenor.bririlix.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.cardimage.CardImageHolder
import app.callbacks4.ReactiveDispatchFunction
import app.cardimage.CardImageSource
import app.dialog.actions.CallbackDispatcher
import app.functions9.SwitchFunction12
import cardverification.CardVerificationRequests
import com.jumio.sdk.result.JumioResult
import androidx.lifecycle.ViewModel
import cardverify.CardVerifyAnalytics
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.bririlix.status.model.CardSide
import com.quavenor.bririlix.status.perform.PerformVerifyResources
import com.quavenor.core.CoreServices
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

    /** The result of the side's card recognition; null until one comes. */
    var jumioResult: JumioResult? = null

    /** The side being verified: [cardSide]. */
    val side: CardSide
        get() = cardSide

    /** The sample image requests of the side, for its source card and side. */
    val holder = CardImageHolder(CardImageSource(verifyCard, cardSide))

    /** The title of the side: the front's, or the back's. */
    val titleResId: LiveData<Int> = MutableLiveData(if (cardSide == CardSide.FRONT) 2132083834 else 2132082912)

    /** Each value asks the screen to start the card recognition of the side it names. */
    val uploadRequests = MutableLiveData<String>()

    /** Whether the side is verified: true once [state] is [State.DONE]. */
    val sideUploaded: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(state) { value = it == State.DONE }
    }

    /**
     * Starts the verification of the side: it is in progress while the server inits the card's check, then the screen is
     * asked to recognize it; a refused init is an error.
     */
    fun startVerification() {
        with(rx) {
            CardVerificationRequests.initJumioVerification(CoreServices.account().userId)
                .doOnSubscribe { CallbackDispatcher(this@CardSideVerificationViewModel, 1)(it) }
                .subscribe({
                    ReactiveDispatchFunction(this@CardSideVerificationViewModel, 2)(it)
                    uploadRequests.postValue(cardSide.name)
                }, { SwitchFunction12(this@CardSideVerificationViewModel, 3)(it) })
                .autoDispose()
        }
    }
}

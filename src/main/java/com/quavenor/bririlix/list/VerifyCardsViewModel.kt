package com.quavenor.bririlix.list

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.util.CardHelper
import io.reactivex.processors.PublishProcessor
import viewmodel.BaseViewModel

/** The view model of the list of cards to verify. */
class VerifyCardsViewModel : BaseViewModel() {
    /** Asks for the card list to be loaded again (the screen came back on top). */
    val refreshRequests: PublishProcessor<Unit> = PublishProcessor.create()

    /** Masks the cards' numbers and tells their payment systems for the list. */
    val cardHelper = CardHelper()

    /** One-off events for the screen to show, such as an error message. */
    val events = MutableLiveData<Event>()

    /** What the screen is told to show once. */
    sealed class Event {
        /** Shows the string resource [messageRes] as an error. */
        data class ShowError(val messageRes: Int) : Event()
    }
}

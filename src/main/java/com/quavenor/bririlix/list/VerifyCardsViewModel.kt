package com.quavenor.bririlix.list

import io.reactivex.processors.PublishProcessor
import viewmodel.BaseViewModel

/** The view model of the list of cards to verify. */
class VerifyCardsViewModel : BaseViewModel() {
    /** Asks for the card list to be loaded again (the screen came back on top). */
    val refreshRequests: PublishProcessor<Unit> = PublishProcessor.create()
}

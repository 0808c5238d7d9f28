package com.quavenor.bririlix.list

import androidx.lifecycle.LiveData
import app.cards.verify.VerifyCardItem
import app.cards.verify.VerifyCardItemComparator
import app.lambdas2.CallbackDispatcher
import app.quavenor.functions.ViewModelActionHandler
import cardverification.CardVerificationRequests
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.util.CardHelper
import events.LiveEvent
import io.reactivex.processors.PublishProcessor
import repository.CardsRepository
import viewmodel.BaseViewModel

/** The view model of the list of cards to verify: the user's cards from [repository], as list rows. */
class VerifyCardsViewModel(private val repository: CardsRepository = CardVerificationRequests.repository) : BaseViewModel() {
    /** Asks for the card list to be loaded again (the screen came back on top). */
    val refreshRequests: PublishProcessor<Unit> = PublishProcessor.create()

    /** Masks the cards' numbers and tells their payment systems for the list. */
    val cardHelper = CardHelper()

    /** One-off events for the screen to show, such as an error message. */
    val events = LiveEvent<Event>()

    /**
     * The cards as rows (ViewModelActionHandler kind 3 makes them), by card id, again on each
     * change and on each refresh; a failed load shows its error (CallbackDispatcher kind 1) and an
     * empty list.
     */
    @Suppress("UNCHECKED_CAST")
    val items: LiveData<List<VerifyCardItem>> = refreshRequests.startWith(Unit)
        .switchMap {
            repository.observeCards()
                .doOnError { CallbackDispatcher(this, 1).invoke(it) }
                .onErrorReturnItem(emptyList())
        }
        .map { cards ->
            (ViewModelActionHandler(this, 3).invoke(cards) as List<VerifyCardItem>)
                .sortedWith(VerifyCardItemComparator<VerifyCardItem>())
        }
        .toLiveData()

    /** What the screen is told to show once. */
    sealed class Event {
        /** Shows the string resource [messageRes] as an error. */
        data class ShowError(val messageRes: Int) : Event()
    }
}

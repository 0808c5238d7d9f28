package com.quavenor.bririlix.data

import com.quavenor.bririlix.repository.CardStatusRepository
import com.quavenor.bririlix.repository.VerifyStatus
import io.reactivex.Flowable

/** Keeps the statuses of the user's checked cards in [repository] as they arrive. */
class CardVerificationViewModel(val repository: CardStatusRepository) {

    /** Saves the status of each list of [cards], then passes the list on. */
    fun observeCardVerification(cards: Flowable<List<VerifyCard>>): Flowable<List<VerifyCard>> =
        cards.concatMap { list -> repository.save(list.map(VerifyStatus::fromCard)).andThen(Flowable.just(list)) }
}

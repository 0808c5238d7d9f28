package com.quavenor.bririlix.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.verify.MappingAdapter
import cardverification.CardVerificationRequests
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.util.Optional
import logging.Logger2
import repository.CardsRepository

/**
 * The detail screen of one card under verification: [state] holds the card as last known, and
 * follows the card's changes in [repository] ([CardsRepository.observeCard], mapped to the state by
 * [MappingAdapter] kind 0).
 */
class VerifyDetailViewModel(verifyCard: VerifyCard, repository: CardsRepository = CardVerificationRequests.repository) : ViewModel() {

    val state = MutableLiveData(VerifyDetailState(verifyCard))

    @Suppress("UNCHECKED_CAST")
    private val updates = repository.observeCard(verifyCard.id)
        .filter { it.isPresent() }
        .map(MappingAdapter({ VerifyDetailState((it as Optional<VerifyCard>).get()) }, 0))
        .subscribe({ state.postValue(it as VerifyDetailState) }, { Logger2.e("VerifyDetailViewModel", "Unable to follow the card", it) })

    override fun onCleared() = updates.dispose()

    /** What the detail screen shows: the card. */
    data class VerifyDetailState(val card: VerifyCard)
}

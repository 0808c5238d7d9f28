package com.quavenor.bririlix.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.bririlix.data.VerifyCard

/** The detail screen of one card under verification: [state] holds the card as last known. */
class VerifyDetailViewModel(verifyCard: VerifyCard) : ViewModel() {

    val state = MutableLiveData(VerifyDetailState(verifyCard))

    /** What the detail screen shows: the card. */
    data class VerifyDetailState(val card: VerifyCard)
}

package com.quavenor.withdraw.verification

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/**
 * The model of the card check of a payout: the payout it is for ([payoutId], null when unknown)
 * and the signed page the card's document is uploaded to ([uploadUrl]).
 */
class WithdrawVerificationViewModel : BaseViewModel() {

    var payoutId: Long? = null

    val uploadUrl = MutableLiveData<String>()

    companion object {
        const val TAG = "WithdrawVerificationViewModel"
    }
}

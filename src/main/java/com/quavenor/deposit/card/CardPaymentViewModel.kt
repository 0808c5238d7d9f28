package com.quavenor.deposit.card

import androidx.lifecycle.MutableLiveData
import cards.CardInput
import com.quavenor.core.microservices.billing.response.CardCheckResponse
import androidx.lifecycle.ViewModel
import com.quavenor.core.microservices.billing.CashBoxRequests
import io.reactivex.processors.BehaviorProcessor

/**
 * The card payment screen's model. [restrictionConfig] says whether the restriction on adding a
 * card is switched on for this payment; [CardRestrictions] decides from it when the restriction
 * block is shown.
 */
class CardPaymentViewModel(
    val restrictionConfig: Boolean,
) : ViewModel() {

    /** A server error of the card form that no single field holds, for the screen to show. */
    val generalError = MutableLiveData<String>()

    /** Whether the one-time code typed for the payment is valid, again each time it changes. */
    val otpValidFlow: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

    /** The last card whose BIN was checked, with the server's answer (its restriction, if any). */
    val checkedCard = MutableLiveData<Pair<CardInput, CardCheckResponse>>()

    /** Where the payment stands, each time it changes (a [payment.PaymentFailed] when it failed). */
    val paymentState: BehaviorProcessor<Any> = BehaviorProcessor.create()

    /** The cashbox requests that the card payment is made through. */
    val cashBoxRequests: CashBoxRequests get() = CashBoxRequests

    companion object {
        /** The tag of this model's log lines. */
        const val TAG = "CardPaymentViewModel"
    }
}

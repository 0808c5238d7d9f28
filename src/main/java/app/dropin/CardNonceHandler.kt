package app.dropin

import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.m0_2

/**
 * Takes the device data that the Drop-in client collects once the card [nonce] is tokenized and ends
 * [activity] with it as the result; an error ends the activity with that error.
 */
class CardNonceHandler(@JvmField val activity: DropInActivity, @JvmField val nonce: CardNonce?) : m0_2 {
    override fun a(deviceData: String?, error: Exception?) {
        if (error != null) {
            activity.w(error)
        } else {
            activity.t(DropInResult().apply { b = nonce; a = deviceData })
        }
    }
}

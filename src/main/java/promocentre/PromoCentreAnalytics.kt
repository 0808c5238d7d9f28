package promocentre

import com.quavenor.promocode.data.requests.models.Promocode

/** The events of the promo centre: a code picked, an offer taken, a code copied, the popup's result, a deposit. */
interface PromoCentreAnalytics {
    fun trackPromoAvailableSelected(promocode: Promocode)
    fun trackOfferAccepted(promocodeId: Long)
    fun trackCodeCopied(promocodeId: Long)
    fun trackPopupSuccess()
    fun trackPopupError()
    fun trackDeposit(promocodeId: Long)
}

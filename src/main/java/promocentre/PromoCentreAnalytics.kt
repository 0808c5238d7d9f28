package promocentre

import com.quavenor.promocode.data.requests.models.Promocode

/** The events of the promo centre: a code picked, an offer taken, a code copied, the popup's (a promo toast's) result, a deposit. */
interface PromoCentreAnalytics {
    fun trackPromoAvailableSelected(promocode: Promocode)
    fun trackOfferAccepted(promocodeId: Long)
    fun trackCodeCopied(promocodeId: Long)
    fun trackPopupSuccess()
    fun trackPopupError()
    fun trackDeposit(promocodeId: Long)

    /** A promo toast (the server's promo-centre popup) told an error: the popup's error event. */
    fun onErrorToastShown() = trackPopupError()

    /** A promo toast told a success: the popup's success event. */
    fun onSuccessToastShown() = trackPopupSuccess()
}

/*
 * Sends promo-centre analytics events through the injected Analytics, with no state kept between
 * calls. Four methods build a JSON object that always carries promocode_id and pass it to
 * analytics.track under a fixed event name. The two popup methods send a bare named event through
 * analytics.event(...).send() with no properties.
 */
package com.quavenor.promo_centre.data

import analytics.Analytics
import com.quavenor.core.util.JsonExtensions
import com.quavenor.promocode.data.requests.models.Promocode
import promocentre.PromoCentreAnalytics

class PromoCentreAnalyticsImpl(val analytics: Analytics) : PromoCentreAnalytics {

    override fun trackPromoAvailableSelected(promocode: Promocode) {
        val event = JsonExtensions.jsonObject()
        JsonExtensions.put(event, "promocode_id", promocode.id)
        // A locked promocode is reported as "locked" and any other as "unlocked", so this event
        // always carries one of these two values.
        event.addProperty("status", if (promocode.isLocked()) "locked" else "unlocked")
        event.addProperty("source", "promocenter")
        JsonExtensions.put(event, "valid_till", promocode.validTill())

        analytics.track("promo_available_selected", event)
    }

    override fun trackOfferAccepted(promocodeId: Long) {
        val event = JsonExtensions.jsonObject()
        JsonExtensions.put(event, "promocode_id", promocodeId)
        // Uses the source "promocenter_offer", while trackPromoAvailableSelected uses
        // "promocenter", so the two events carry different source values.
        event.addProperty("source", "promocenter_offer")

        analytics.track("promo_offer-accepted", event)
    }

    override fun trackCodeCopied(promocodeId: Long) {
        val event = JsonExtensions.jsonObject()
        JsonExtensions.put(event, "promocode_id", promocodeId)

        analytics.track("promo_code-copied", event)
    }

    override fun trackPopupSuccess() {
        // No properties are attached, unlike the track calls above.
        analytics.event("promo_popup-success").send()
    }

    override fun trackPopupError() {
        analytics.event("promo_popup-error").send()
    }

    override fun trackDeposit(promocodeId: Long) {
        val event = JsonExtensions.jsonObject()
        JsonExtensions.put(event, "promocode_id", promocodeId)

        analytics.track("promo_deposit", event)
    }

    companion object
}

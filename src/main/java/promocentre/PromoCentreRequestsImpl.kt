/*
 * Builds the promo centre's server calls through CoreServices: two list requests on
 * "get-promo-codes", an activation, a single-code lookup and a status event stream. Every request
 * sends the locale as a language tag and the currency; only the two list requests turn caching
 * off.
 */
package promocentre

import com.google.gson.JsonElement
import com.quavenor.core.CoreServices
import com.quavenor.promocode.data.requests.models.PromoCodeType
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.Flowable
import io.reactivex.Single
import requests.PromoCentreRequests
import java.util.Locale

/** The promo centre's requests to the server, through the app's request builder. */
class PromoCentreRequestsImpl : PromoCentreRequests {

    /**
     * The locale goes as a tag such as en-US, from Locale.toLanguageTag.
     */
    override fun load(locale: Locale, currency: String): Single<List<Promocode>> =
        CoreServices.apiProvider().create<List<Promocode>>("get-promo-codes")
            .version("1.0")
            .param(locale.toLanguageTag(), "locale")
            .param(currency, "currency")
            // asked anew on each refresh, retry or status change, so no earlier answer is given again
            .apply { isCacheable = false }
            .build()

    /**
     * Load's call plus a type: the enum name lowercased with Locale.US, so ABC_DEF becomes abc_def
     * on any device language.
     */
    override fun requestPromoCodes(currency: String, locale: Locale, type: PromoCodeType): Single<List<Promocode>> =
        CoreServices.apiProvider().create<List<Promocode>>("get-promo-codes")
            .version("1.0")
            .param(locale.toLanguageTag(), "locale")
            .param(currency, "currency")
            .param(type.name.lowercase(Locale.US), "type")
            .apply { isCacheable = false }
            .build()

    /**
     * Unlike the list calls, this leaves caching as the builder sets it.
     */
    override fun applyPromocode(code: String, locale: Locale, currency: String): Single<Promocode> =
        CoreServices.apiProvider().request(Promocode::class.java, "activate-promo-code")
            .version("1.0")
            .param(code, "promocode")
            .param(locale.toLanguageTag(), "locale")
            .param(currency, "currency")
            .build()

    override fun checkPromocode(code: String, locale: Locale, currency: String): Single<Promocode> =
        CoreServices.apiProvider().request(Promocode::class.java, "get-promo-code")
            .version("1.0")
            .param(code, "promocode")
            .param(locale.toLanguageTag(), "locale")
            .param(currency, "currency")
            .build()

    /**
     * The event's JSON body is dropped; subscribers learn only that a status changed.
     */
    override fun statusEvents(): Flowable<Unit> =
        CoreServices.eventProvider().event(JsonElement::class.java, "promo-code-status-changed")
            .version("1.0")
            .build()
            .map { Unit }
}

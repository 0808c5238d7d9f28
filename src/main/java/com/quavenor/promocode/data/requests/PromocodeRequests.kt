package com.quavenor.promocode.data.requests

import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.Single
import java.util.Locale

/** The promocode requests to the server; texts come in [Locale] and amounts in the given currency. */
interface PromocodeRequests {
    /** The promocodes offered for the balance currency [currency]. */
    fun fetchPromocodes(locale: Locale, currency: String): Single<List<Promocode>>

    /** The promocode [code], as it applies to the balance currency [currency]. */
    fun fetchPromocode(code: String, locale: Locale, currency: String): Single<Promocode>

    /** Activates the promocode [code] for the balance currency [currency]; answers the code activated. */
    fun activatePromocode(code: String, locale: Locale, currency: String): Single<Promocode>

    /** The promocodes of the user [userId] for the balance currency [currency]. */
    fun getPromocodes(userId: Long, currency: String): Single<List<Promocode>>
}

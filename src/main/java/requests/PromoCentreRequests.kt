package requests

import com.quavenor.promocode.data.requests.models.PromoCodeType
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Locale

/** The promo centre's requests to the server; texts come in the given locale, amounts in [currency]. */
interface PromoCentreRequests {
    /** The user's promocodes for the balance currency [currency]. */
    fun load(locale: Locale, currency: String): Single<List<Promocode>>

    /**
     * The promocodes of the user [userId] for the balance currency [currency], with texts in the
     * language tagged [locale] (such as "en-US"): the same request as the one above, which the
     * server answers for the signed-in user.
     */
    fun load(locale: String, userId: String, currency: String): Single<List<Promocode>> =
        load(Locale.forLanguageTag(locale), currency)

    /**
     * The promocodes of the user [userId] for the balance currency [currency], with texts in the
     * device's language: the same request as [load].
     */
    fun getPromos(userId: Long, currency: String): Single<List<Promocode>> =
        load(Locale.getDefault().toLanguageTag(), userId.toString(), currency)

    /** The user's promocodes of [type] for the balance currency [currency]. */
    fun requestPromoCodes(currency: String, locale: Locale, type: PromoCodeType): Single<List<Promocode>>

    /** Activates the promocode [code] for the balance currency [currency]; answers the code activated. */
    fun applyPromocode(code: String, locale: Locale, currency: String): Single<Promocode>

    /**
     * Activates the promocode [code] (whose id is [id]) with texts in the language tagged [locale]
     * (such as "en-US"): the same request as the one above.
     */
    fun applyPromocode(id: Long, code: String, locale: String, currency: String): Single<Promocode> =
        applyPromocode(code, Locale.forLanguageTag(locale), currency)

    /** The promocode [code] as it would apply to the balance currency [currency]. */
    fun checkPromocode(code: String, locale: Locale, currency: String): Single<Promocode>

    /** One item each time the server tells that the status of the user's promocodes changed. */
    fun statusEvents(): Flowable<Unit>
}

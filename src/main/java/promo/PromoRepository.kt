package promo

import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.Flowable

/** The user's promocodes: [promoCodes] the current list, [promoStream] every list as it arrives. */
interface PromoRepository {
    val promoCodes: Flowable<List<Promocode>>
    val promoStream: Flowable<List<Promocode>>

    /** Whether the user has promocodes to show, again on each change of [promoCodes]. */
    fun observeEnabled(): Flowable<Boolean> = promoCodes.map { it.isNotEmpty() }
}

package app.dispatch4

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.flowable.FlowableMap

/**
 * Billing contract whose observe methods return star-projected flowables, so callers must cast
 * what they emit.
 */
interface BillingSource {

    fun loadBilling(promoCode: String): CompletableAndThenCompletable

    fun saveBilling(billing: CurrencyBilling)

    fun clearPromo(promoCode: String): CompletableFromSingle<*>

    fun observeBalances(): FlowableMap<*, *>

    /** The promocodes that the user can apply now. */
    fun getAvailablePromocodes(): io.reactivex.Single<List<Promocode>>

    /** The promocodes that the user can apply now, as a one-value stream; the promocode banner shows the first. */
    fun banners(): io.reactivex.Flowable<List<Promocode>> = getAvailablePromocodes().toFlowable()

    /** The promocodes that the user can apply now: the same stream as [banners]. */
    fun observePromocodes(): io.reactivex.Flowable<List<Promocode>> = banners()

    /** The promocode that is active now, and each later one. */
    fun observeBillingStatus(): FlowableMap<*, Promocode>
}

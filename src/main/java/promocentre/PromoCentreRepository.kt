package promocentre

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged
import io.reactivex.internal.operators.single.SingleFlatMap
import reactive.RxFlowable
import reactive.RxSingle

/** The promo centre's promocodes, offers and balance, and the calls that apply and check a code. */
interface PromoCentreRepository {
    /** True while both the promo centre and promocodes are turned on. */
    fun isPromoCentreEnabled(): RxFlowable<Boolean>

    /** Applies [promocode] to the selected balance; answers what the server answers. */
    fun applyPromocode(promocode: Promocode): SingleFlatMap<*, *>

    fun observePromocodes(): FlowableDistinctUntilChanged<List<Promocode>, List<Promocode>>

    fun observeBalance(): FlowableDistinctUntilChanged<BalanceData, BalanceData>

    /** The promocodes and the offers, loaded once. */
    fun loadPromocodes(): RxSingle<List<Promocode>>

    /** The same as [loadPromocodes]. */
    fun getPromoCodes(): RxSingle<List<Promocode>> = loadPromocodes()

    /** Asks for the promocodes again after a failure. */
    fun retry()

    /** Asks for the promocodes again. */
    fun refresh()

    /** Checks the promocode [code] against the selected balance. */
    fun checkPromocode(code: String): SingleFlatMap<*, *>

    fun observeOffers(): FlowableDistinctUntilChanged<Any, Any>
}

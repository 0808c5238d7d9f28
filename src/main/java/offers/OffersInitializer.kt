package offers

import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.promocode.data.requests.models.PromoCodeType
import io.reactivex.Flowable

/**
 * Builds the offers supplier of [repository] (kind 6): the higher-payout promocodes for the currency
 * of the selected balance, loaded again on each refresh or retry.
 */
class OffersInitializer(
    private val repository: PromoCentreRepositoryImpl,
    private val kind: Int,
) : () -> RxLiveStreamSupplier<Any> {

    override fun invoke(): RxLiveStreamSupplier<Any> {
        require(kind == 6) { "Unknown kind $kind" }
        val reloads = Flowable.merge(repository.refreshProcessor, repository.retryProcessor)
        val offers: Flowable<Any> = repository.balanceChanges()
            .map { it.balance.currency }
            .switchMap { currency -> reloads.map { currency }.startWith(currency) }
            .switchMap { currency ->
                repository.requests
                    .requestPromoCodes(currency, repository.userLocale.current(), PromoCodeType.HIGHER_PAYOUTS)
                    .toFlowable()
                    .onErrorResumeNext(Flowable.empty())
            }
        return RxLiveStreamSupplier("offers", offers)
    }
}

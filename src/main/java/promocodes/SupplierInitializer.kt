package promocodes

import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.promo_centre.data.PromoCentreRepositoryImpl
import com.quavenor.promocode.data.requests.models.Promocode
import io.reactivex.Flowable

/**
 * Builds the promocodes supplier of [repository] (kind 4): the codes for the currency of the selected
 * balance, loaded again on each refresh, retry or status event from the server.
 */
class SupplierInitializer(
    private val repository: PromoCentreRepositoryImpl,
    private val kind: Int,
) : () -> RxLiveStreamSupplier<List<Promocode>> {

    override fun invoke(): RxLiveStreamSupplier<List<Promocode>> {
        require(kind == 4) { "Unknown kind $kind" }
        val reloads = Flowable.merge(
            repository.refreshProcessor,
            repository.retryProcessor,
            repository.requests.statusEvents()
        )
        val promocodes = repository.balanceChanges()
            .map { it.balance.currency }
            .switchMap { currency -> reloads.map { currency }.startWith(currency) }
            .switchMap { currency ->
                repository.requests.load(repository.userLocale.current(), currency).toFlowable()
                    .onErrorResumeNext(Flowable.empty<List<Promocode>>())
            }
        return RxLiveStreamSupplier("promocodes", promocodes)
    }
}

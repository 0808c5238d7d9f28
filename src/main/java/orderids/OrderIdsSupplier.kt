package orderids

import app.account.AuthPortfolioOrder
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * The shared stream of the orders being closed or cancelled: it applies each update of [updates]
 * to the state, sends [request] once for each order newly asked for, and emits the orders pending.
 */
object OrderIdsSupplier {
    @JvmStatic
    fun create(
        name: String,
        updates: IQBehaviorProcessor<(OrderIdsState) -> OrderIdsState>,
        request: (AuthPortfolioOrder) -> Completable,
    ): RxLiveStreamSupplier<Set<AuthPortfolioOrder>> {
        val states = updates.scan(OrderIdsState()) { state, update ->
            val next = update(state)
            val fresh = next.unsent
            fresh.forEach { order ->
                // A failed request ends the order's wait the same way as a done one.
                request(order).onErrorComplete().subscribe { updates.onNext { it.minus(setOf(order)) } }
            }
            next.sent(fresh)
        }
        val pending: Flowable<Set<AuthPortfolioOrder>> = states.map { it.pending }.distinctUntilChanged()
        return RxLiveStreamSupplier.simple(name, pending)
    }
}

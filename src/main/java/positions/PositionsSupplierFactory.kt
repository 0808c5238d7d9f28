package positions

import app.account.PortfolioDataSourceImpl
import app.account.PortfolioPosition
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition.Status
import com.quavenor.core.CoreServices
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import io.reactivex.Flowable

/**
 * Makes the shared stream of the positions (the initializer of a `lazy`): the positions of the
 * account's balance as first asked for, then again after each change the portfolio service pushes
 * for an instrument type that is on. A closed position is in the one set that tells its close,
 * and left out after it. [kind] tags the call site.
 */
class PositionsSupplierFactory(val kind: Int) : () -> RxLiveStreamSupplier<Set<PortfolioPosition>> {
    override fun invoke(): RxLiveStreamSupplier<Set<PortfolioPosition>> =
        RxLiveStreamSupplier.simple(
            "Portfolio positions",
            PortfolioDataSourceImpl.accountTripleStream.switchMap { (account, _, types) ->
                val requests = CoreServices.component().portfolioRequests()
                val changes = Flowable.merge(types.map { type -> requests.U(type, account.balanceId, account.userId) })
                requests.requestPositions(account.balanceId).toFlowable().switchMap { first: List<PortfolioPosition> ->
                    changes.scan(toState(first)) { state, changed -> apply(state, changed) }
                }
            }
        )

    private fun toState(positions: List<PortfolioPosition>): Set<PortfolioPosition> = LinkedHashSet(positions)

    /** [state] without the positions closed before, with [changed] in place of its earlier form. */
    private fun apply(state: Set<PortfolioPosition>, changed: PortfolioPosition): Set<PortfolioPosition> {
        val next = LinkedHashSet<PortfolioPosition>()
        state.filterTo(next) { it.status == Status.OPEN && it.id != changed.id }
        next.add(changed)
        return next
    }
}

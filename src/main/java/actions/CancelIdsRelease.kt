package actions

import app.account.AuthPortfolioOrder
import app.account.PortfolioDataSourceImpl
import io.reactivex.functions.Action

/** When a cancel request's stream ends, takes [ids] out of the orders being cancelled; [kind] tags the call site. */
class CancelIdsRelease(private val ids: Set<AuthPortfolioOrder>, val kind: Int) : Action {
    override fun run() {
        PortfolioDataSourceImpl.cancelOrdersSubject.onNext { state -> state.minus(ids) }
    }
}

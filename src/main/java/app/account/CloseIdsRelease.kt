package app.account

import io.reactivex.functions.Action

/** When a close request's stream ends, takes [ids] out of the orders being closed. */
class CloseIdsRelease(private val ids: Set<AuthPortfolioOrder>) : Action {
    override fun run() {
        PortfolioDataSourceImpl.closeOrdersSubject.onNext { state -> state.minus(ids) }
    }
}

package updates

import app.account.AuthPortfolioOrder
import orderids.OrderIdsState

/** Adds [ids] to the orders being cancelled; [kind] tags the call site. */
class CancelIdsUpdate(private val ids: Set<AuthPortfolioOrder>, val kind: Int) : (OrderIdsState) -> OrderIdsState {
    override fun invoke(state: OrderIdsState): OrderIdsState = state.plus(ids)
}

package mappers

import app.account.AuthPortfolioOrder
import orderids.OrderIdsState

/** Adds [ids] to the orders being closed; [kind] tags the call site. */
class CloseIdsUpdate(private val ids: Set<AuthPortfolioOrder>, val kind: Int) : (OrderIdsState) -> OrderIdsState {
    override fun invoke(state: OrderIdsState): OrderIdsState = state.plus(ids)
}

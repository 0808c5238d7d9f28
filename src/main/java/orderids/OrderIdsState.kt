package orderids

import app.account.AuthPortfolioOrder

/**
 * The orders whose close (or cancel) is asked for and not yet over ([pending]); [requested]
 * are those of them whose request has been sent.
 */
data class OrderIdsState(
    val pending: Set<AuthPortfolioOrder> = emptySet(),
    val requested: Set<AuthPortfolioOrder> = emptySet(),
) {
    /** The orders asked for whose request is not sent yet. */
    val unsent: Set<AuthPortfolioOrder>
        get() = pending - requested

    fun plus(ids: Set<AuthPortfolioOrder>): OrderIdsState = copy(pending = pending + ids)

    fun minus(ids: Set<AuthPortfolioOrder>): OrderIdsState = OrderIdsState(pending - ids, requested - ids)

    fun sent(ids: Set<AuthPortfolioOrder>): OrderIdsState = copy(requested = requested + ids)
}

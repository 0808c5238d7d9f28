package com.quavenor.portfolio.details.streams

import com.quavenor.portfolio.position.Order
import io.reactivex.Flowable
import state.TextStateUpdate
import streams.BaseDetailsStreams

/** The balance panel of a pending order's details: what of the balance the order holds. */
object BalanceUiUpdateHelper {

    /**
     * One state: the order's amount in the balance currency of [streams]' format, and below it the
     * balance's id; the panel may be used while the order is not closed.
     */
    @JvmStatic
    fun balanceStates(order: Order, streams: BaseDetailsStreams): Flowable<TextStateUpdate> =
        Flowable.just(
            BalanceState(
                streams.positionFormat.toString(order.amount()),
                order.balance.toString(),
                !order.isClosed
            )
        )

    private class BalanceState(
        override val primaryText: CharSequence,
        override val secondaryText: CharSequence,
        override val enabled: Boolean,
    ) : TextStateUpdate
}

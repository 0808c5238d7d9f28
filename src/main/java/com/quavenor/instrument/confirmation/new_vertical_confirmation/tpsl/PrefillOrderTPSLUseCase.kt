/*
 * Streams the take profit and stop loss values for one order id; each new portfolio provider
 * replaces the previous position stream, and a missing value becomes null.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import com.quavenor.portfolio.PortfolioProvider
import io.reactivex.Flowable

class PrefillOrderTPSLUseCase(orderId: String, portfolioManagerStream: Flowable<PortfolioProvider>) {

    val orderTpslStream = portfolioManagerStream
        .switchMap(
            { manager -> manager.onPositionChanged(orderId) },
            Flowable.bufferSize()
        )
        .map { position -> PrefillOrderTPSL(position.takeProfit?.value, position.stopLoss?.value) }

    companion object
}

package com.quavenor.core.microservices.trading

import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable

/**
 * Makes the stream of the instruments of [instrumentType]: the trading service's list, again on
 * each change ([TradingMicroService.instruments]). [kind] tells the callers' requests apart; the
 * one made (1) is that list.
 */
class InstrumentsRequest(val instrumentType: InstrumentType, val kind: Int) : () -> Flowable<*> {
    override fun invoke(): Flowable<*> = TradingMicroService.getMs(instrumentType).instruments<Any?>()
}

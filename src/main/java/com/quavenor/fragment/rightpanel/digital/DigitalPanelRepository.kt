package com.quavenor.fragment.rightpanel.digital

import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.fragment.rightpanel.data.InstrumentData
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps what the digital panel trades, per instrument, expiration and leverage, and emits the
 * latest value kept under that key (then every later one) to those who observe it.
 */
class DigitalPanelRepository {

    private data class Key(val instrumentId: UUID, val expiration: TradingExpiration?, val leverage: Int)

    private val data = ConcurrentHashMap<Key, BehaviorProcessor<InstrumentData>>()

    private fun processor(key: Key): BehaviorProcessor<InstrumentData> =
        data.getOrPut(key) { BehaviorProcessor.create() }

    fun observeData(instrumentId: UUID, expiration: TradingExpiration?, leverage: Int): Flowable<InstrumentData> =
        processor(Key(instrumentId, expiration, leverage)).onBackpressureLatest()

    /** Keeps [value] for the instrument, expiration and leverage given. */
    fun setData(instrumentId: UUID, expiration: TradingExpiration?, leverage: Int, value: InstrumentData) {
        processor(Key(instrumentId, expiration, leverage)).onNext(value)
    }
}

package app.trading.option

import app.callbacks7.TradingState
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable
import java.util.UUID

/** Where the updates of the trading panel of instrument [instrumentId] on [asset] come from. */
interface InstrumentSource {
    /** One update made from the first value of each input. */
    fun zipStates(asset: Asset, instrumentId: UUID): Flowable<Function1<TradingState, TradingState>>

    /** An update on every change of any input. */
    fun combineStates(asset: Asset, instrumentId: UUID): Flowable<Function1<TradingState, TradingState>>
}

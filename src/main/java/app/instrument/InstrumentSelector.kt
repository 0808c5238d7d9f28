package app.instrument

import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * Where the chart tools tell that an indicator was picked for an asset: each [instrumentSelect]
 * reaches the subscribers of [selections] as the asset and the indicator's name.
 */
class InstrumentSelector private constructor() {

    private val processor = PublishProcessor.create<Pair<Asset?, String>>()

    /** The picks, as they are made. */
    val selections: Flowable<Pair<Asset?, String>> get() = processor

    /** The indicator [indicatorName] was picked while [asset] is on the chart. */
    fun instrumentSelect(asset: Asset?, indicatorName: String) {
        processor.onNext(asset to indicatorName)
    }

    companion object {
        private val instance = InstrumentSelector()

        @JvmStatic
        fun getInstance(): InstrumentSelector = instance
    }
}

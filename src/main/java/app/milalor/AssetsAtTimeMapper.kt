package app.milalor

import assets.AssetFormatter
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import factory.ObservableFactory

/** Keeps, of the assets by type and id, those open for trading at [time] (ms); types left without any stay, empty. */
class AssetsAtTimeMapper(val time: Long) : ObservableFactory {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        (p1 as Map<InstrumentType, Map<Int, Asset>>).mapValues { (_, assets) ->
            assets.filterValues { AssetFormatter.isAvailable(it, time) }
        }
}

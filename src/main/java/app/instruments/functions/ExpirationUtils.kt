/*
 * Holds stateless helpers shared by the expiration lambdas: whether a margin entry is available at
 * a time, whether an instrument is tradable, and building an instrument copy bound to one margin
 * entry.
 */
package app.instruments.functions

import assets.AssetFormatter
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentMapper
import features.FeaturesProvider
import auth.ChartData

object ExpirationUtils {

    /** Infinite expirations are always available; others only while their time is ahead of [currentTime]. */
    @JvmStatic
    fun isAvailableAt(data: MarginInstrumentData, currentTime: Long): Boolean {
        // A missing expiration time becomes Long.MAX_VALUE, so entries without a time always count
        // as available.
        return ExpirationType.fromValue(data.expirationPeriod) == ExpirationType.INF || (data.expiration?.time
            ?: Long.MAX_VALUE) > currentTime
    }

    /**
     * An OPENED status is enough; otherwise the asset formatter decides from the features and the
     * clock.
     */
    @JvmStatic
    fun isTradable(
        instrument: InstrumentMapper,
        features: FeaturesProvider,
        timeManager: ChartData
    ): Boolean =
        instrument.status == Instrument.Status.OPENED || AssetFormatter.isAvailable(instrument.asset, features, timeManager)

    @JvmStatic
    fun withNearestExpiration(
        instrument: InstrumentMapper,
        instrumentData: MarginInstrumentData,
        currentTime: Long
    ): InstrumentMapper {
        // The copy holds at most one expiration, and its id is kept only if that time is after
        // currentTime; otherwise expirationId becomes null.
        val list: List<TradingExpiration> = instrumentData.expiration?.let { listOf(it) } ?: emptyList()
        return instrument.copy(
            expirations = list,
            instrumentData = instrumentData,
            nearestExpirationRequired = true,
            expirationId = list.firstOrNull {
                it.time > currentTime
            }?.id
        )
    }
}

/*
 * Decides whether an asset stays in the list from its margin instruments; an asset whose
 * instrument type has no entry in the map always passes.
 */
package app.asset.display

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData

class MarginAvailabilityFilter(
        @JvmField val instrumentsByType: Map<InstrumentType, Map<Int, List<MarginInstrumentData>>>,
        @JvmField val time: Long,
        @JvmField val expirationType: ExpirationType
) : Function1<Asset, Boolean> {
    override fun invoke(asset: Asset): Boolean {
        val instruments = instrumentsByType[asset.instrumentType] ?: return true
        // Any instrument with the matching expiration keeps the asset; an empty list gives false
        // without the fallback, while a missing asset id falls back to the negation of
        // isEnabled(time).
        return instruments[asset.assetId]?.any { ExpirationType.fromValue(it.expirationValue) == expirationType }
                ?: !asset.isEnabled(time)
    }
}

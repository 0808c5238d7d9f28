/*
 * Builds the asset list for one expiration type: assets pass the margin-availability check, become
 * AssetDisplayData, then go through the optional filter, comparator and limit from
 * AssetStreamParams. The steps form a lazy sequence, so nothing runs until toList at the end.
 */
package app.asset.display

import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.markup.ActiveMarkups
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import functions.QuintFunction
import markup.AssetExpirationKey

class AssetListSequencer : QuintFunction<List<Asset>, Map<InstrumentType, Map<AssetExpirationKey, ActiveMarkups>>, Map<InstrumentType, Map<Int, TopAsset>>, Map<InstrumentType, Map<Int, List<MarginInstrumentData>>>, Map<InstrumentType, Set<Int>>, List<AssetDisplayData>> {
    @JvmField val expiration: ExpirationType
    @JvmField val filter: AssetStreamParams

    constructor(expiration: ExpirationType, filterDataFactory: AssetStreamParams) {
        this.expiration = expiration
        filter = filterDataFactory
    }

    override fun invoke(assets: List<Asset>, markups: Map<InstrumentType, Map<AssetExpirationKey, ActiveMarkups>>, topAssets: Map<InstrumentType, Map<Int, TopAsset>>, instruments: Map<InstrumentType, Map<Int, List<MarginInstrumentData>>>, favorites: Map<InstrumentType, Set<Int>>): List<AssetDisplayData> {
        // Read once per call so every asset is judged against the same instant.
        val currentTime = CoreServices.clock().now()
        val expiration = this.expiration
        // Arguments follow AssetDisplayMapper's kind-0 constructor, so margin instruments fill its
        // qualitiesByType slot and favourites its instrumentsByType slot.
        @Suppress("UNCHECKED_CAST")
        val assetsSequence = assets.asSequence()
                .filter(MarginAvailabilityFilter(instruments, currentTime, expiration))
                .map(AssetDisplayMapper(topAssets, markups, expiration, instruments, favorites)) as Sequence<AssetDisplayData>
        val filter = filter
        var sequence = assetsSequence
        val assetFilter = filter.filter
        if (assetFilter != null) {
            sequence = sequence.filter(assetFilter)
        }
        // Sorting runs before the limit, so with limit 5 and 20 matching assets the result is the
        // first 5 in comparator order; without a comparator it is the first 5 in input order.
        val comparator = filter.defaultComparator
        if (comparator != null) {
            sequence = sequence.sortedWith(comparator)
        }
        sequence = filter.limit?.let { sequence.take(it.toInt()) } ?: sequence
        return sequence.toList()
    }
}

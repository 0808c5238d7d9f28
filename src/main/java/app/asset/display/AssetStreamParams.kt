/*
 * Bundles the options for an asset stream request: the instrument and asset types, whether the
 * spread is included, the expiration type, and an optional default ordering, result cap and
 * predicate over each AssetDisplayData. Only instrumentTypes is required, and every other field
 * has a default.
 */
package app.asset.display

import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.core.data.model.AssetType
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType

data class AssetStreamParams(
    val instrumentTypes: List<InstrumentType>,
    val assetTypes: List<AssetType>? = null,
    val isSpreadNeeded: Boolean = true,
    val expirationType: ExpirationType = ExpirationType.INF,
    val defaultComparator: Comparator<AssetDisplayData>? = null,
    val limit: Int? = null,
    val filter: ((AssetDisplayData) -> Boolean)? = null
) {
    /** The streams of [instrumentTypes], with the spread when [isSpreadNeeded]; the rest as by default. */
    constructor(instrumentTypes: List<InstrumentType>, isSpreadNeeded: Boolean) :
        this(instrumentTypes, null, isSpreadNeeded)
}

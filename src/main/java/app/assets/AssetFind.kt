package app.assets

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * The asset [assetId] of [instrumentType] among these assets (keyed by id), or null; with
 * [anyType] the asset of that id is found whatever its instrument type.
 */
fun Map<Long, Asset>.find(instrumentType: InstrumentType, assetId: Int, anyType: Boolean): Asset? =
    values.firstOrNull { it.assetId == assetId && (anyType || it.instrumentType == instrumentType) }

/*
 * Works on a shallow copy of the map, so the caller's map is not changed. The turbo entry is
 * always taken out. When a binary entry exists, each turbo asset is placed under its id in a copy
 * of that binary map unless the binary asset wins, and blitz assets are then filtered out. With no
 * binary entry, the result simply lacks the turbo entry.
 */
package app.milalor

import app.assets.AssetFormatter
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset

// Folds turbo assets into the binary map, preferring the available one with the lower commission
class TurboBinaryMerger(private val time: Long) :
    Function1<Map<InstrumentType, Map<Any, Asset>>, Map<InstrumentType, Map<Any, Asset>>> {

    override fun invoke(assetsMap: Map<InstrumentType, Map<Any, Asset>>): Map<InstrumentType, Map<Any, Asset>> {
        val assets = assetsMap.toMutableMap()
        val turboMap = assets.remove(InstrumentType.TURBO_INSTRUMENT)

        if (turboMap != null) {
            val type = InstrumentType.BINARY_INSTRUMENT
            val binary = assets[type]
            if (binary != null) {
                // The binary map is copied into a HashMap so turbo assets can be written without
                // touching the input's inner map.
                val binaryMap = HashMap<Any, Asset>()
                binaryMap.putAll(binary)
                for ((turboId, turboAsset) in turboMap) {
                    val binaryAsset = binaryMap[turboId]
                    var greatestAsset: Asset? = turboAsset
                    // The binary asset wins only when it is available and the turbo asset is
                    // either unavailable or not cheaper. With both available, a turbo commission
                    // of 20 against a binary one of 15 keeps the binary asset, while 10 against 15
                    // keeps the turbo asset.
                    if (binaryAsset != null &&
                        (!AssetFormatter.isAvailableForTime(turboAsset, time) || turboAsset.commission >= binaryAsset.commission) &&
                        AssetFormatter.isAvailableForTime(binaryAsset, time)
                    ) {
                        greatestAsset = binaryAsset
                    }
                    if (greatestAsset == null) {
                        binaryMap.remove(turboId)
                    } else {
                        binaryMap[turboId] = greatestAsset
                    }
                }

                // Assets whose instrument type is blitz are dropped from the merged binary entry.
                assets[type] = binaryMap.filterValues { it.instrumentType != InstrumentType.BLITZ_INSTRUMENT }
            }
        }

        return assets
    }
}

package com.quavenor.hor.helpers

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.features.instrument.InstrumentFeatureHelper

/**
 * Readies [helper] for the instrument types the user may trade now: each gets its (empty) table
 * of assets, which the asset loads fill in.
 */
class AssetSettingLoader(private val helper: AssetSettingHelper) : Runnable {
    override fun run() {
        for (type in InstrumentType.values()) {
            if (type == InstrumentType.UNKNOWN || !InstrumentFeatureHelper.isInstrumentEnabled(type)) continue
            synchronized(helper.assetsByType) {
                helper.assetsByType.getOrPut(type) { LinkedHashMap() }
            }
        }
    }
}

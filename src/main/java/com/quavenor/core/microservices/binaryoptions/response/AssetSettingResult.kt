package com.quavenor.core.microservices.binaryoptions.response

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset

/** The binary options' settings as the server sends them (get-initialization-data). */
class AssetSettingResult {

    /** The assets of one binary instrument (turbo or blitz), by asset id. */
    data class Instrument(val assets: Map<Int, TurboBinaryAsset>? = null)

    /** The settings: the assets of each binary instrument. */
    data class AssetSetting(val turbo: Instrument = Instrument(), val blitz: Instrument = Instrument()) {

        /** These settings with each asset's brand image set from [brandImages] (image url by asset id). */
        fun copyWithBrandImages(brandImages: Map<String, String>): AssetSetting {
            (turbo.assets.orEmpty().values + blitz.assets.orEmpty().values).forEach { asset ->
                brandImages[asset.assetId.toString()]?.let { asset.brandImage = it }
            }
            return copy()
        }

        companion object {
            /** The assets of every binary instrument of [setting], by asset id. */
            @JvmStatic
            fun resolveValue(setting: AssetSetting): Map<Int, TurboBinaryAsset> =
                setting.turbo.assets.orEmpty() + setting.blitz.assets.orEmpty()
        }
    }

    companion object {
        /** No settings yet: no assets. */
        @JvmField
        val EMPTY = AssetSetting()

        /** The instruments these settings are for. */
        @JvmField
        val supportedInstruments: Set<InstrumentType> = setOf(InstrumentType.TURBO_INSTRUMENT, InstrumentType.BINARY_INSTRUMENT, InstrumentType.BLITZ_INSTRUMENT)
    }
}

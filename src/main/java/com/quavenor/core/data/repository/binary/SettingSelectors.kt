package com.quavenor.core.data.repository.binary

import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult

/**
 * The one-argument settings mappers that this package makes by kind alone (beside
 * app.callbacks3.MappedAdapter, which holds a source). Kind 20: the assets of every binary
 * instrument, by asset id ([AssetSettingResult.AssetSetting.resolveValue]).
 */
fun MappedAdapter(kind: Int): io.reactivex.functions.Function<AssetSettingResult.AssetSetting, Any> =
    io.reactivex.functions.Function { setting ->
        when (kind) {
            20 -> AssetSettingResult.AssetSetting.resolveValue(setting)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }

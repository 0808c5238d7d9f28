package selection

import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult

/**
 * Picks a part of the binary options settings by [kind]. Kind 14: the turbo (and binary) assets,
 * by asset id; none held gives an empty map.
 */
class BalanceSelector(private val kind: Int) : io.reactivex.functions.Function<AssetSettingResult.AssetSetting, Any> {
    override fun apply(setting: AssetSettingResult.AssetSetting): Any = when (kind) {
        14 -> setting.turbo.assets ?: emptyMap<Int, Any>()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}

package filters

import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult.AssetSetting
import io.reactivex.functions.Function
import settings.AssetSettingUpdate

/**
 * Applies each settings update to every setting of [assets] (by asset id), keeping their ids.
 * [kind] is the caller's case number.
 */
class AssetsSettingsFilter(private val assets: Map<Int, AssetSetting>, private val kind: Int) : Function<AssetSetting, Map<Int, AssetSetting>> {
    override fun apply(update: AssetSetting): Map<Int, AssetSetting> =
        assets.mapValues { (_, setting) -> AssetSettingUpdate.merge(setting, update) }
}

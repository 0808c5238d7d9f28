package settings

import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult.AssetSetting
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult.Instrument
import io.reactivex.functions.Function

/**
 * Applies each settings update to [setting]: the assets that the update carries replace those of
 * the same id, the others stay. [kind] is the caller's case number.
 */
class AssetSettingUpdate(private val setting: AssetSetting, private val kind: Int) : Function<AssetSetting, AssetSetting> {
    override fun apply(update: AssetSetting): AssetSetting = merge(setting, update)

    companion object {
        /** [setting] with the assets of [update] put over its own. */
        fun merge(setting: AssetSetting, update: AssetSetting): AssetSetting = AssetSetting(
            turbo = Instrument(setting.turbo.assets.orEmpty() + update.turbo.assets.orEmpty()),
            blitz = Instrument(setting.blitz.assets.orEmpty() + update.blitz.assets.orEmpty()),
        )
    }
}

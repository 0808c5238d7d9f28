package app.account

import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import io.reactivex.Flowable

/** The assets' trading settings, kept up to date with the server's changes. */
interface AssetSettingsProvider {
    /** [assetSetting] again on each change of the settings. */
    fun assetSettingStream(assetSetting: AssetSettingResult.AssetSetting): Flowable<AssetSettingResult.AssetSetting>

    /** [assets] (by asset id) again on each change of the settings. */
    fun assetsStream(assets: Map<Int, AssetSettingResult.AssetSetting>): Flowable<Map<Int, AssetSettingResult.AssetSetting>>
}

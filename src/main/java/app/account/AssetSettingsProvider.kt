package app.account

import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable

/**
 * The assets' brand images, as the instrument repositories ask for them ([AssetBrandImagesRepository]): the
 * binary options' settings and the asset maps given again, with their brand images set, on each change of the images.
 */
interface AssetSettingsProvider : AssetBrandImagesRepository {
    /** [assetSetting] again on each change of the images, its assets with their brand image set. */
    fun assetSettingStream(assetSetting: AssetSettingResult.AssetSetting): Flowable<AssetSettingResult.AssetSetting>

    /** [assets] (by asset id) again on each change of the images, each with its brand image set. */
    fun assetsStream(assets: Map<Int, AssetSettingResult.AssetSetting>): Flowable<Map<Int, AssetSettingResult.AssetSetting>>

    override fun setAssetBrandImages(setting: AssetSettingResult.AssetSetting) = assetSettingStream(setting)

    /** The map is handed on as it is: [assetsStream]'s filter sets the images on its assets. */
    @Suppress("UNCHECKED_CAST")
    override fun <A : Asset> setAssetBrandImages(assets: Map<Int, A>) =
        assetsStream(assets as Map<Int, AssetSettingResult.AssetSetting>) as Flowable<Map<Int, A>>
}

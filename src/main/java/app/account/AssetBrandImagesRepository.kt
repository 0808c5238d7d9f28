package app.account

import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable

/**
 * The assets' brand images, which the instrument repositories set on the assets they list. The app's one is
 * first-commit [AssetSettingsSource], which the app component (app.di.AppComponent2's getJsonSource) makes.
 */
interface AssetBrandImagesRepository {

    /** Emits [assets], keyed by id, once the images are known, each asset with its brand image set in place. */
    fun <A : Asset> setAssetBrandImages(assets: Map<Int, A>): Flowable<Map<Int, A>>

    /** Emits [setting] once the images are known, its assets with their brand image set. */
    fun setAssetBrandImages(setting: AssetSettingResult.AssetSetting): Flowable<AssetSettingResult.AssetSetting>
}

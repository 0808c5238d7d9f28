package app.account

import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.microservices.trading.AssetBrandImagesRequests
import com.quavenor.core.microservices.trading.response.asset.Asset
import io.reactivex.Flowable

/**
 * The assets' brand images, asked of the server once, on first use, and kept. Assets passed
 * through [setAssetBrandImages] get their brand image set.
 */
class AssetBrandImagesRepository(requests: AssetBrandImagesRequests) {

    /** Image url by asset id; empty when the server could not be asked. */
    private val images: Flowable<Map<Int, String?>> = requests.fetchBrandImages()
        .map { images -> images.mapValues { (_, image) -> image.url } }
        .onErrorReturnItem(emptyMap())
        .toFlowable()
        .replay(1)
        .autoConnect()

    /**
     * Emits [assets], keyed by id, once the images are known, each asset with its brand image set
     * in place. An asset without an image keeps the one it has.
     */
    fun <A : Asset> setAssetBrandImages(assets: Map<Int, A>): Flowable<Map<Int, A>> =
        images.map { urls ->
            assets.forEach { (id, asset) -> urls[id]?.let { asset.brandImage = it } }
            assets
        }

    /** Emits [setting] once the images are known, as a new settings object whose assets have their brand image set. */
    fun setAssetBrandImages(setting: AssetSettingResult.AssetSetting): Flowable<AssetSettingResult.AssetSetting> =
        images.map { urls ->
            setting.copyWithBrandImages(urls.entries.mapNotNull { (id, url) -> url?.let { id.toString() to it } }.toMap())
        }
}

package filters

import app.functions9.BoundLambdaFunction
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult.AssetSetting
import io.reactivex.functions.Function

/**
 * Sets each change of the brand images (image url by asset id) on the assets of [assets] (by asset id), in place,
 * through first-commit [BoundLambdaFunction] kind 12, and gives the same map. [kind] is the caller's case number.
 */
class AssetsSettingsFilter(private val assets: Map<Int, AssetSetting>, private val kind: Int) : Function<Map<Int, String?>, Map<Int, AssetSetting>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(images: Map<Int, String?>): Map<Int, AssetSetting> = BoundLambdaFunction(assets, kind).invoke(images) as Map<Int, AssetSetting>
}

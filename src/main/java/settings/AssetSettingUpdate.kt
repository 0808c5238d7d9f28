package settings

import app.callbacks4.SwitchedFunction2
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult.AssetSetting
import io.reactivex.functions.Function

/**
 * Sets each change of the brand images (image url by asset id) on [setting]'s assets, through first-commit
 * [SwitchedFunction2] kind 14 (which reads the ids as text). [kind] is the caller's case number.
 */
class AssetSettingUpdate(private val setting: AssetSetting, private val kind: Int) : Function<Map<Int, String?>, AssetSetting> {
    override fun apply(images: Map<Int, String?>): AssetSetting =
        SwitchedFunction2(setting, kind).invoke(images.entries.mapNotNull { (id, url) -> url?.let { id.toString() to it } }.toMap()) as AssetSetting
}

package handlers

import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult

/**
 * Tests binary options settings by [kind]. Kind 14: they are not the [AssetSettingResult.EMPTY]
 * placeholder that a scan starts from (the very object; settings that came empty from the server pass).
 */
class SettingFilter(private val kind: Int) : io.reactivex.functions.Predicate<AssetSettingResult.AssetSetting> {
    override fun test(setting: AssetSettingResult.AssetSetting): Boolean = when (kind) {
        14 -> setting !== AssetSettingResult.EMPTY
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}

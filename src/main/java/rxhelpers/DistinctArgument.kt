package rxhelpers

import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult

/**
 * Tells whether two binary options settings are the same for subscribers: the same object. Equal
 * maps are not enough, as assets compare by id alone and a commission change keeps the ids.
 */
class DistinctArgument private constructor() :
    io.reactivex.functions.BiPredicate<AssetSettingResult.AssetSetting, AssetSettingResult.AssetSetting> {

    override fun test(first: AssetSettingResult.AssetSetting, second: AssetSettingResult.AssetSetting): Boolean = first === second

    companion object {
        @JvmField
        val INSTANCE = DistinctArgument()
    }
}

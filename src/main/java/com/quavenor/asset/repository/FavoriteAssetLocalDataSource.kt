package com.quavenor.asset.repository

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.SharedPrefs
import app.callbacks4.SwitchFunction
import app.ui.bindings.PredicateCombiner
import singletons.KeyedSingletonCache

/**
 * The favorite assets kept on the device, per user ("AssetFavorites[<user id>]") and instrument
 * type: the ids of the favorites, comma separated, under the type's name.
 */
class FavoriteAssetLocalDataSource : FavoriteAssetDataSource {

    override fun setFavorite(assetId: Int, instrumentType: InstrumentType, favorite: Boolean) {
        UserPrefs.getPrefs(CoreServices.account().userId).setFavorite(assetId, instrumentType, favorite)
    }

    class UserPrefs(val userId: Long, val prefs: SharedPrefs) {

        /** The ids of the user's favorite assets of [instrumentType]. */
        fun favorites(instrumentType: InstrumentType): Set<Int> =
            prefs.getString(instrumentType.toString(), null)
                ?.split(',')
                ?.mapNotNullTo(LinkedHashSet()) { it.trim().toIntOrNull() }
                ?: emptySet()

        fun setFavorite(assetId: Int, instrumentType: InstrumentType, favorite: Boolean) {
            val ids = LinkedHashSet(favorites(instrumentType))
            if (favorite) ids.add(assetId) else ids.remove(assetId)
            prefs.putString(instrumentType.toString(), ids.joinToString(","))
        }

        companion object {
            /**
             * The prefs of the last user asked for, made again for another user: first-commit
             * [app.callbacks4.SwitchFunction] kind 4 makes them ("AssetFavorites[<user id>]"), and
             * [PredicateCombiner] kind 1 tells whether the kept ones are the user's.
             */
            private val cache = KeyedSingletonCache<UserPrefs, Long>(SwitchFunction(4), PredicateCombiner(1))

            /** The same prefs for the same user id. */
            @JvmStatic
            fun getPrefs(userId: Long): UserPrefs = cache.get(userId)
        }
    }
}

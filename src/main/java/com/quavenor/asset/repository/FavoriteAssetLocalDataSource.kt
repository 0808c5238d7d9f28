package com.quavenor.asset.repository

import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.SharedPrefs
import java.util.concurrent.ConcurrentHashMap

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
            private val cache = ConcurrentHashMap<Long, UserPrefs>()

            /** The same prefs for the same user id. */
            @JvmStatic
            fun getPrefs(userId: Long): UserPrefs =
                cache.getOrPut(userId) { UserPrefs(userId, SharedPrefs("AssetFavorites[$userId]")) }
        }
    }
}

/*
 * Singleton with shared sorting state: a publish stream of sorting changes, a cache of optional
 * sortings keyed by asset category, and per-user preference holders looked up by user id.
 */
package com.quavenor.asset.repository

import cache.KeyedValueCache
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.asset.model.AssetSorting
import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.util.Optional
import app.functions3.SelectorFunction
import io.reactivex.processors.PublishProcessor
import app.quavenor.functions.MappingFunction2
import singletons.KeyedSingletonCache

object AssetSortingRepository {

    /**
     * Only current subscribers receive a sorting; a late subscriber misses earlier emissions.
     */
    @JvmField
    val sortingUpdates = PublishProcessor.create<AssetSorting>()

    @JvmField
    val sortingCache = KeyedValueCache<AssetCategoryType, Optional<AssetSorting>, AssetSorting>(SelectorFunction(9))

    class UserPrefs(val userId: Long, val prefs: SharedPrefs) {

        companion object {

            val cache = KeyedSingletonCache<UserPrefs, Long>(MappingFunction2(5), PromoRouter())

            /**
             * Every caller goes through the single companion cache, keyed by the user id.
             */
            fun getPrefs(userId: Long): UserPrefs {
                return cache.get(userId)
            }
        }
    }
}

/*
 * Singleton holding shared expiration state: a publish stream of chosen expirations, a cache of
 * optional expirations keyed by asset parameters, and per-user preference holders looked up by
 * user id.
 */
package com.quavenor.asset.repository

import cache.KeyedValueCache
import com.quavenor.asset.mediators.AssetParams
import com.quavenor.asset.model.AssetExpiration
import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.util.Optional
import app.dispatch2.DispatchingFunction
import app.functions3.ResultActionFunction
import io.reactivex.processors.PublishProcessor
import singletons.KeyedSingletonCache
import viewmodel.DiffComparator

object AssetExpirationRepository {

    /**
     * PublishProcessor keeps no history, so a subscriber sees only expirations published after it
     * subscribes.
     */
    @JvmField
    val expirationUpdates = PublishProcessor.create<AssetExpiration>()

    /** The same stream as [expirationUpdates]: a chosen expiration is published here. */
    @JvmField
    val expirations: PublishProcessor<AssetExpiration> = expirationUpdates

    /**
     * Values are wrapped in Optional, so a key can hold an explicit absence of expiration.
     */
    @JvmField
    val expirationCache = KeyedValueCache<AssetParams, Optional<AssetExpiration>, AssetExpiration>(DispatchingFunction(6))

    class UserPrefs(val userId: Long, val prefs: SharedPrefs) {

        companion object {
            val cache = KeyedSingletonCache<UserPrefs, Long>(ResultActionFunction(9), DiffComparator(1))

            /**
             * All callers share the one companion cache, so the same id reaches the same cache
             * instance.
             */
            fun getPrefs(userId: Long): UserPrefs {
                return cache.get(userId)
            }
        }
    }

}

package app.orders.storage

import androidx.collection.LruCache
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.data.storage.IOrderStorage

/**
 * Represent an aggregation of audState with some additional relevant information
 */
data class OrdersStorage<T : IOrderStorage>(
    val audState: AudListState<T> = AudListState.empty(),
    val recentlyDeleted: LruCache<String, T> = LruCache(50),
    val isInitialized: Boolean = false
)

package app.orders

import androidx.collection.LruCache
import com.quavenor.core.data.model.aud.AudListState

/**
 * The open orders of a list: [listState] holds the orders with the changes of the last update,
 * [removedCache] the orders already ended by id, so a late update cannot bring them back, and
 * [isLoaded] whether the list has been loaded.
 */
data class OrdersState<T : Any>(
    val listState: AudListState<T>,
    val removedCache: LruCache<String, T>,
    val isLoaded: Boolean,
)

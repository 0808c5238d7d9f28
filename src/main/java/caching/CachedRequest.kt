package caching

import io.reactivex.Single
import io.reactivex.SingleSource

/** Requests whose results are kept for a while, so that asking again soon costs no new request. */
object CachedRequest {

    /**
     * The result of [request] (a function giving a single), kept in [store] under [tag] for
     * [lifetime] ms: while a kept result is fresh it is given without asking again. The form is the
     * compiled one its callers use: bit 4 of [mask] set means [policy] takes its default,
     * [CacheConfig.policy].
     */
    @Suppress("UNCHECKED_CAST")
    fun create(
        store: CacheStore,
        tag: String,
        request: Any,
        lifetime: Long,
        policy: CacheConfig.Policy?,
        mask: Int
    ): Single<Any> {
        val used = if (mask and 16 != 0) CacheConfig.policy else requireNotNull(policy)
        return Single.defer {
            val kept = when (used) {
                CacheConfig.Policy.KEEP_WHILE_FRESH -> store.get(tag, lifetime)
            }
            if (kept != null) {
                Single.just(kept)
            } else {
                Single.wrap((request as () -> Any?).invoke() as SingleSource<Any>)
                    .doOnSuccess { store.put(tag, it) }
            }
        }
    }
}

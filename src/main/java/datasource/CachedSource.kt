package datasource

import com.quavenor.core.CoreServices
import io.reactivex.Flowable

/**
 * A value loaded for the signed-in account by [loader] (which gives a Flowable of it), shared by all
 * its observers and replayed to new ones while it is fresher than [cachePolicy] says; once older,
 * the next observer loads it again. [refreshPolicy] is the rule its owner refreshes it by.
 */
class CachedSource<T>(
    val name: String,
    private val loader: (Any?) -> Any?,
    val cachePolicy: CachePolicy,
    val refreshPolicy: CachePolicy,
) {
    private var cached: Flowable<T>? = null
    private var loadedAt = 0L

    @Suppress("UNCHECKED_CAST")
    fun observe(): Flowable<T> = Flowable.defer {
        synchronized(this) {
            val now = System.currentTimeMillis()
            val current = cached
            if (current != null && now - loadedAt <= cachePolicy.maxAgeMillis) {
                current
            } else {
                (loader(CoreServices.account()) as Flowable<T>).replay(1).refCount().also {
                    cached = it
                    loadedAt = now
                }
            }
        }
    }

    companion object {
        /**
         * The source named [name] of [scope], made with [loader] and the policies when the scope has
         * none yet; [options] are the call site's flags and change nothing here.
         */
        @JvmStatic
        fun create(
            scope: DataSourceScope,
            name: String,
            loader: (Any?) -> Any?,
            cachePolicy: CachePolicy,
            refreshPolicy: CachePolicy,
            options: Int,
        ): CachedSource<Any?> = scope.getOrPut(name) { CachedSource(name, loader, cachePolicy, refreshPolicy) }
    }
}

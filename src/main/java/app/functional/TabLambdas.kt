package app.functional

import app.streams.EventSource
import com.quavenor.core.gl.TabOfferLoader
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

/**
 * The offer checks of a chart tab: [kind] 2 checks that the offers the [loader] found for the tab
 * hold the one named [key]. The check is a completable that completes when they do, and fails
 * with NoSuchElementException when they do not.
 */
class TabLambdas(@JvmField val kind: Int, @JvmField val key: String, @JvmField val loader: TabOfferLoader) : EventSourceFunction {

    /** The check of one lookup's [offers]: an [EventSource] that runs as a completable. */
    class OfferCheck(private val offers: Any?, private val key: String) : EventSource, CompletableSource {
        override fun subscribe(observer: CompletableObserver) {
            val found = when (offers) {
                is Map<*, *> -> offers.containsKey(key) || offers.values.any { it.toString() == key }
                is Iterable<*> -> offers.any { it.toString() == key }
                else -> offers?.toString() == key
            }
            val check = if (found) Completable.complete() else Completable.error(NoSuchElementException("no offer $key"))
            check.subscribe(observer)
        }
    }

    override fun invoke(offers: Any?): Any? = when (kind) {
        else -> OfferCheck(offers, key)
    }
}

package app.strikes

import app.dispatch.QuotesSource
import com.quavenor.instrument.expirations.QuotesCache
import java.lang.ref.WeakReference

/**
 * Builds the strike list of an option: the quotes of its strikes come from [quotesRepository], and
 * the lists share one cache of them while any list still holds it ([quotesCacheRef]).
 */
interface StrikeListBuilder {
    val quotesRepository: QuotesSource

    /** The shared cache, held weakly; null before the first list makes it. */
    var quotesCacheRef: WeakReference<QuotesCache>?
}

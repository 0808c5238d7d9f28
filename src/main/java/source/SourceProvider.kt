package source

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Gives the [PortfolioSource] of the account in use: the current one to a new subscriber, then
 * each new one when the account changes. Nothing is emitted before a source is there.
 */
object SourceProvider {

    private val sources = BehaviorProcessor.create<PortfolioSource>()

    @JvmStatic
    fun observeSource(): Flowable<PortfolioSource> = sources.onBackpressureLatest()

    /** Makes [source] the account's portfolio source; the streams of the one before stop. */
    @JvmStatic
    fun setSource(source: PortfolioSource) = sources.onNext(source)
}

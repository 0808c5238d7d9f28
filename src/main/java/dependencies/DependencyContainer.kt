package dependencies

import app.dispatch.AssetRepository
import app.dispatch.QuotesSource

/**
 * Hands out the app's asset and quote sources to the static front doors
 * (AssetRepository's companion, QuotesSource.QuotesSourceImpl), which read it once on first use.
 */
interface DependencyContainer {
    fun assetRepository(): AssetRepository

    fun quotesSource(): QuotesSource

    /** The same as [quotesSource]. */
    val quotes: QuotesSource
        get() = quotesSource()
}

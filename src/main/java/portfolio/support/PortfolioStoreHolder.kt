/*
 * Holds one process-wide PortfolioStore, built on first access to this object, and that build
 * starts the store's subscription.
 */
package portfolio.support

import com.quavenor.portfolio.hor.PortfolioLastOpenRepository
import com.quavenor.portfolio.hor.PortfolioLastSelectionRepository

object PortfolioStoreHolder {
    @JvmField
    val store = PortfolioStore(
        feature = PortfolioFeature(),
        lastSelectionRepository = PortfolioLastSelectionRepository(),
        lastOpenRepository = PortfolioLastOpenRepository(),
    )
}

package mutators

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.transaction.Transaction
import operationhistory.ui.ItemsMergeReducer

/**
 * Turns a loaded page into the change of the history state that merges it in. Kind 2 takes the
 * Triple of the page's transactions, its hasMore flag and the unavailable assets, and merges them
 * with [currency] and the known [assetsMap].
 */
class MergeMutatorFactory(
    @JvmField val kind: Int,
    @JvmField val currency: Currency,
    @JvmField val assetsMap: Map<*, *>,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(page: Any?): Any? {
        val (transactions, hasMore, unavailableAssets) = page as Triple<*, *, *>
        return ItemsMergeReducer(
            transactions as List<Transaction>,
            hasMore as Boolean,
            currency,
            assetsMap,
            unavailableAssets as Map<*, *>,
        )
    }
}

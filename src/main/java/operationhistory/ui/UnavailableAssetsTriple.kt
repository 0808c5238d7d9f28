/*
 * Completes a page's transactions and its hasMore flag with the unavailable assets map once that
 * map is known.
 */
package operationhistory.ui

class UnavailableAssetsTriple(
    val transactions: List<*>,
    val hasMore: Boolean
) : (Map<*, *>) -> Triple<List<*>, Boolean, Map<*, *>> {

    override fun invoke(unavailableAssets: Map<*, *>): Triple<List<*>, Boolean, Map<*, *>> {
        return Triple(transactions, hasMore, unavailableAssets)
    }
}

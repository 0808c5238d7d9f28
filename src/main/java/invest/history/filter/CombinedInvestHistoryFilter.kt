/*
 * Bundles optional asset, date and balance filters behind the fixed instrument type filter.
 * applyTo writes the instrument type first, then each non-null filter in order, so a later filter
 * writing the same key overwrites an earlier one.
 */
package invest.history.filter

import com.quavenor.invest.history.data.InvestHistoryAssetFilter
import com.quavenor.invest.history.data.InvestHistoryBalanceFilter
import com.quavenor.invest.history.data.InvestHistoryDateFilter

data class CombinedInvestHistoryFilter(
    val assetFilter: InvestHistoryAssetFilter? = null,
    val dateFilter: InvestHistoryDateFilter? = null,
    val balanceFilter: InvestHistoryBalanceFilter? = null
) : HistoryFilter {

    // Always applied before the optional filters
    val defaultFilter: InstrumentTypeFilter = InstrumentTypeFilter

    override fun applyTo(params: HashMap<String, Any>) {
        defaultFilter.applyTo(params)
        assetFilter?.applyTo(params)
        dateFilter?.applyTo(params)
        balanceFilter?.applyTo(params)
    }
}

package com.quavenor.invest.history.data

import invest.history.filter.HistoryFilter
import java.io.Serializable

/** Invest history of the chosen assets only; no ids means every asset. */
data class InvestHistoryAssetFilter(val assetIds: List<Int> = emptyList()) : HistoryFilter, Serializable {
    override fun applyTo(params: HashMap<String, Any>) {
        if (assetIds.isNotEmpty()) params["asset_ids"] = assetIds
    }
}

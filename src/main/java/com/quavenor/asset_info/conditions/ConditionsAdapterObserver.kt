package com.quavenor.asset_info.conditions

import com.quavenor.asset_info.adapters.conditions.ConditionsAssetAdapter
import listmodel.ConditionsRenderer

/** Shows each list of rows that the conditions renderer posts in [adapter]. */
class ConditionsAdapterObserver(val adapter: ConditionsAssetAdapter) : (List<ConditionsRenderer.Item>?) -> Unit {
    override fun invoke(items: List<ConditionsRenderer.Item>?) {
        adapter.submit(items ?: emptyList())
    }
}

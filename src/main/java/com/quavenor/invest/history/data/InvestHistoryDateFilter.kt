package com.quavenor.invest.history.data

import invest.history.filter.HistoryFilter
import java.io.Serializable

/** Invest history between two times in milliseconds; a null end is open. */
data class InvestHistoryDateFilter(val from: Long? = null, val to: Long? = null) : HistoryFilter, Serializable {
    override fun applyTo(params: HashMap<String, Any>) {
        from?.let { params["start"] = it }
        to?.let { params["end"] = it }
    }
}

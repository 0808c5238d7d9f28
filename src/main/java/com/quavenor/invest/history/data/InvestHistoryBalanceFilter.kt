/*
 * Narrows an invest history request to one balance by putting that balance's id under
 * user_balance_id in the request parameters.
 */
package com.quavenor.invest.history.data

import com.quavenor.core.microservices.internalbilling.response.Balance
import invest.history.filter.HistoryFilter
import java.io.Serializable

/** Invest history of one balance only. */
data class InvestHistoryBalanceFilter(val balance: Balance) : HistoryFilter, Serializable {
    override fun applyTo(params: HashMap<String, Any>) {
        params["user_balance_id"] = balance.id
    }
}

package com.quavenor.deposit.dark.cashout.domain

import U9.CurrencyItem
import app.cashbox.CurrencyState
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling

/**
 * Folds a choice of the cashout screen into its currency state: a picked currency becomes the
 * chosen one, and its row the one marked; any other choice leaves the state as it is.
 */
class CashoutReducer : (CurrencyState, Any) -> CurrencyState {
    override fun invoke(state: CurrencyState, update: Any): CurrencyState {
        val picked = when (update) {
            is CurrencyItem -> update.currency
            is CurrencyBilling -> update
            else -> return state
        }
        return state.copy(
            currency = picked,
            currencies = state.currencies.map { it.copy(isSelected = it.currency == picked) },
        )
    }
}

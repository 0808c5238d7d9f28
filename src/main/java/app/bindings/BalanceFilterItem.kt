/*
 * Row model for one balance in the filter list, pairing a balance with whether it is selected.
 */
package app.bindings

import com.quavenor.R
import com.quavenor.core.microservices.internalbilling.response.Balance
import recycler.AdapterItem

class BalanceFilterAdapterItem(val balance: Balance, val selected: Boolean) : AdapterItem {
    override fun getViewType(): Int = R.layout.i_balance_filter

    /**
     * Every item returns -1, so no per-row stable id is supplied, and identity comes from getId
     * instead.
     */
    override fun getStableId(): Long = -1L

    override fun getId(): Any = balance.id

    /**
     * Content equality covers both fields, so the same balance with selected flipped keeps its id
     * but is unequal. For example, hash = 31 * balance.hashCode() + selected.hashCode().
     */
    override fun hashCode(): Int {
        var result = balance.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceFilterAdapterItem) return false

        if (balance != other.balance) return false
        if (selected != other.selected) return false

        return true
    }

    override fun toString(): String {
        return "BalanceFilterAdapterItem(balance=$balance, selected=$selected)"
    }
}

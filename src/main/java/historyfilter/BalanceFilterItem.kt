package historyfilter

import com.quavenor.core.microservices.internalbilling.response.Balance

/** A balance in the history's balance filter list; [isSelected] when it is the filter's balance. */
data class BalanceFilterItem(val balance: Balance, val isSelected: Boolean)

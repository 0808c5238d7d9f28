package com.quavenor.withdraw.fields.priority

import com.quavenor.core.LazyString
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime

/**
 * The withdrawal priority row: shown when [isVisible], with its [title] and the drawable of the
 * chosen speed after it ([iconRes], none when null); [processingTime] is how long the payout takes
 * at that speed (no label when null). [GONE] hides it.
 */
data class WithdrawalPriorityFieldsItem(
    val isVisible: Boolean,
    val title: LazyString,
    val iconRes: Int? = null,
    val processingTime: CommonProcessingTime? = null,
) {
    companion object {
        @JvmField
        val GONE = WithdrawalPriorityFieldsItem(false, LazyString.EMPTY)
    }
}

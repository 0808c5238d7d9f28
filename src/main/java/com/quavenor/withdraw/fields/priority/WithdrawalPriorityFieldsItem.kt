package com.quavenor.withdraw.fields.priority

import com.quavenor.core.LazyString

/** The withdrawal priority row: shown when [isVisible], with its [title]; [GONE] hides it. */
data class WithdrawalPriorityFieldsItem(val isVisible: Boolean, val title: LazyString) {
    companion object {
        @JvmField
        val GONE = WithdrawalPriorityFieldsItem(false, LazyString.EMPTY)
    }
}

package com.quavenor.withdraw.fields.warning

/** The warning shown above the withdrawal fields, when [showWarning]; [EMPTY] shows none. */
data class WithdrawWarning(val showWarning: Boolean, val title: CharSequence, val subtitle: CharSequence) {
    companion object {
        @JvmField
        val EMPTY = WithdrawWarning(false, "", "")
    }
}

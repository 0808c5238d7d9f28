package com.quavenor.dialogs.retention.deposit

/**
 * What the retention deposit dialog shows: whether the server's offer [isActive], and the popup's
 * values ([details], by name) that fill it.
 */
data class RetentionDepositState(
    val isActive: Boolean,
    val details: Map<String, String>,
) {
    companion object {
        /** The status the server gives an offer the user can still take. */
        const val STATUS_ACTIVE = "active"

        @JvmStatic
        fun parseState(status: String?, details: Map<String, String>): RetentionDepositState =
            RetentionDepositState(status == STATUS_ACTIVE, details)
    }
}

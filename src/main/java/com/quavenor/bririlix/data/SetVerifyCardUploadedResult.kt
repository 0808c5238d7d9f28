package com.quavenor.bririlix.data

/** The server's answer to marking a card's verification documents as uploaded. */
data class SetVerifyCardUploadedResult(
    private val result: Boolean,
) {
    /** Whether the server took the mark. */
    fun result(): Boolean = result
}

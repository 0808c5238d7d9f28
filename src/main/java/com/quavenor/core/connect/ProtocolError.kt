package com.quavenor.core.connect

/**
 * An error answer of the server to a request: its [code], its [type] and the text to show the user
 * ([errorMessage]); [body] is the answer as it came, with any [details].
 */
class ProtocolError @JvmOverloads constructor(
    val code: Int,
    val errorMessage: String?,
    @JvmField val body: String? = null,
    val type: String? = null,
    val details: errors.ErrorDetails? = null,
) : Exception(errorMessage) {
    /** The text of the error, the same as [errorMessage]. */
    val description: String? get() = errorMessage
}

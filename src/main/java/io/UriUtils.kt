package io

import android.net.Uri

/** Builds the addresses and form parameters of the sign-in service's requests. */
object UriUtils {
    /** [base] with the path [segments] appended, in order. */
    @JvmStatic
    fun buildUri(base: Uri, vararg segments: String): Uri =
        segments.fold(base.buildUpon()) { builder, segment -> builder.appendPath(segment) }.build()

    /** The parameters given as name, value, name, value, ...; in that order. */
    @JvmStatic
    fun buildParams(vararg namesAndValues: String): Map<String, String> =
        namesAndValues.toList().chunked(2).associate { (name, value) -> name to value }
}

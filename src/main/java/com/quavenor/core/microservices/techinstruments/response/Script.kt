package com.quavenor.core.microservices.techinstruments.response

/** A user's script indicator as the tech instruments service lists it: its [id], [name] and [source]. */
data class Script(
    val id: Long,
    val name: String,
    val source: String,
) {
    companion object {
        /** The script ready to run: its source with the surrounding blank space taken off. */
        @JvmStatic
        fun prepare(script: Script): Script = script.copy(source = script.source.trim())
    }
}

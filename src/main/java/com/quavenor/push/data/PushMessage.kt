package com.quavenor.push.data

/** One push as it arrived: its id and the key/value data it carried. */
data class PushMessage(
    val id: String?,
    val data: Map<String, String>,
)

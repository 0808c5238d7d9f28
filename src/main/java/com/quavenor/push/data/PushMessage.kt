package com.quavenor.push.data

import com.quavenor.push.PushReceiveCondition

/** One push as it arrived: its id and the key/value data it carried. */
data class PushMessage(
    val id: String?,
    val data: Map<String, String>,
) {
    /** When the push is to be received: its "receive_condition" data; null when it names none. */
    val receiveCondition: PushReceiveCondition?
        get() = data["receive_condition"]?.let { PushReceiveCondition(it) }
}

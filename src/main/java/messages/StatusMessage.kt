package messages

/**
 * A status line of the chat room: [message] as of [time] (the device's elapsed-realtime clock);
 * [isSuccess] false for an error.
 */
data class StatusMessage(val time: Long, val message: String?, val isSuccess: Boolean)

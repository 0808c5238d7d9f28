package com.quavenor.dto

/**
 * A toast to show: its colour [type] (one of the `*_TYPE` constants), an [id] that tells repeats
 * apart, its [message] and optional [action] text, how long it stays ([duration], ms) and who is
 * told when it is hidden ([listener]).
 */
data class ToastEntity(
    val type: Int,
    val id: Long,
    val message: String?,
    val action: String? = null,
    val duration: Long,
    val listener: Listener? = null,
) {
    /** The same toast with an int [id] (such as a message's hash code). */
    constructor(
        type: Int,
        id: Int,
        message: String?,
        action: String? = null,
        duration: Long,
        listener: Listener? = null,
    ) : this(type, id.toLong(), message, action, duration, listener)

    /** Told when the toast is hidden: 1 when it went as it should, 0 otherwise. */
    fun interface Listener {
        fun onToastHidden(result: Int)
    }

    companion object {
        const val GREEN_TYPE = 0
        const val RED_TYPE = 1
        const val GREY_TYPE = 2
    }
}

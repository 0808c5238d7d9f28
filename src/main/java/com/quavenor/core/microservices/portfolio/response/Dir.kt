package com.quavenor.core.microservices.portfolio.response

/** The direction of deals: none known, up (call), down (put), or both (a group holding either). */
enum class Dir {
    UNKNOWN,
    CALL,
    PUT,
    BOTH;

    companion object {
        /** [CALL] for a deal on the price going up, else [PUT]. */
        @JvmStatic
        fun fromBoolean(isCall: Boolean): Dir = if (isCall) CALL else PUT
    }
}

package com.quavenor.core.data.model

import com.google.gson.annotations.SerializedName

/** Which way an option is bought: up (call) or down (put); the server names them in lower case. */
enum class Direction {
    @SerializedName("call")
    CALL,

    @SerializedName("put")
    PUT,

    /** A direction the server sent that the app does not know (margin positions have none). */
    UNKNOWN,
}

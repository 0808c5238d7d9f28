package com.quavenor.core.data.model

import com.google.gson.annotations.SerializedName

/** Which way an option is bought: up (call) or down (put); the server names them in lower case. */
enum class Direction {
    @SerializedName("call")
    CALL,

    @SerializedName("put")
    PUT,
}

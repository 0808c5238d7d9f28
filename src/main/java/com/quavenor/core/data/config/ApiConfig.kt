package com.quavenor.core.data.config

/** The server API the app talks to. */
class ApiConfig(val type: Type = Type.PROD) {
    /** Which server the app talks to. */
    enum class Type { PROD, INT }

    /** The server API in use, read when a request is about to go out. */
    fun fetch(): Type = type
}

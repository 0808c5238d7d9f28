package com.quavenor.mobbtech.connect

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps what the app's requests share: the session's [cookies] by name. One manager is current
 * ([instance]); a new one takes its place when the app replaces it.
 */
class RequestManager {

    @JvmField
    val cookies: MutableMap<String, String> = ConcurrentHashMap()

    /** Forgets the session: drops the cookies. */
    fun reset() {
        cookies.clear()
    }

    companion object {
        /** The current manager, replaced under this class's lock. */
        @JvmField
        @Volatile
        var instance: RequestManager = RequestManager()

        @JvmStatic
        fun getInstance(): RequestManager = instance
    }
}

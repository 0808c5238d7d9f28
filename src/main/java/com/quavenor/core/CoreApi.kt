package com.quavenor.core

import com.quavenor.core.data.requests.ApiRequests

/** The app's core services under the name these callers use: [requestManager] makes the server requests. */
object CoreApi {
    @JvmStatic
    fun requestManager(): ApiRequests = CoreServices.requests()
}

package com.quavenor.push

import com.google.gson.JsonElement
import com.quavenor.core.data.requests.RequestBuilder
import io.reactivex.Completable

/** The messaging token last sent to the server: [register] sends one, [saveToken] keeps it. */
class PushTokenRepository {
    @Volatile
    var savedToken: String? = null
        private set

    /** Sends [token] to the server as this device's push address. */
    fun register(token: String): Completable {
        val request = RequestBuilder<JsonElement>(JsonElement::class.java, "register-push-token")
            .param(token, "token")
        request.isCacheable = false
        return request.exec().ignoreElement()
    }

    /** Keeps [token] as the one the server has. */
    fun saveToken(token: String): Completable = Completable.fromAction { savedToken = token }
}

package app.http

import com.quavenor.core.connect.http.HttpClient
import okhttp3.Request

/** Starts the app's plain HTTP requests. */
object RequestBuilderFactory {

    /**
     * A new request for [client] that carries the signed-in user's session cookie; without one
     * (nobody signed in) the request goes without it.
     */
    @JvmStatic
    fun newRequest(client: HttpClient): Request.Builder {
        val builder = Request.Builder()
        client.getSessionCookie()?.let { builder.header("Cookie", "${it.name}=${it.value}") }
        return builder
    }
}

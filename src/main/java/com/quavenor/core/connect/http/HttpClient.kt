package com.quavenor.core.connect.http

import io.reactivex.Single
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** The app's HTTP requests to its servers. */
object HttpClient {
    @JvmField
    val defaultClient: OkHttpClient = OkHttpClient()

    /**
     * Sends the request of [builder] when subscribed to and reads the answer's body with [parse];
     * an answer that is not successful fails with an [HttpException] (an [IOException]) whose error
     * is a [com.quavenor.core.connect.ProtocolError] with the answer's code.
     */
    @JvmStatic
    fun <T : Any> execute(builder: Request.Builder, parse: (String) -> T): Single<T> = Single.fromCallable {
        defaultClient.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw HttpException(refusal(response))
            }
            parse(response.body?.string().orEmpty())
        }
    }

    /**
     * The server's refusal [response] as a [com.quavenor.core.connect.ProtocolError]: its text is the
     * body's "message" when the server sent one (as a refusal on the socket), else the code and address.
     */
    private fun refusal(response: okhttp3.Response): com.quavenor.core.connect.ProtocolError {
        val body = response.body?.string()
        val message = runCatching { com.google.gson.JsonParser.parseString(body).asJsonObject.get("message").asString }.getOrNull()
        return com.quavenor.core.connect.ProtocolError(response.code, message ?: "HTTP ${response.code} for ${response.request.url}", body)
    }

    /** The options a request of [execute] is read with unless its caller gives others: the defaults. */
    @JvmField
    val defaultOptions: app.network.RequestDefaults = app.network.RequestDefaults

    /**
     * Sends the request of [builder] on [client] when subscribed to and hands the answer's body, as
     * bytes, to [parse]; [defaults] and [options] are the request's settings, both
     * [app.network.RequestDefaults] (the request goes out as its builder made it). An answer that
     * is not successful fails as in the other [execute].
     */
    @JvmStatic
    fun <T : Any> execute(
        builder: Request.Builder,
        client: OkHttpClient,
        parse: kotlin.jvm.functions.Function1<in ByteArray, out T>,
        defaults: app.network.RequestDefaults,
        options: app.network.RequestDefaults
    ): Single<T> = Single.fromCallable {
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw HttpException(refusal(response))
            }
            parse.invoke(response.body?.bytes() ?: ByteArray(0))
        }
    }

    /** This client itself, as the compiled calls below pass it. */
    @JvmField
    val instance: HttpClient = this

    /** The type of the JSON bodies that the app posts. */
    @JvmField
    val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()

    /** [builder] set up for the app's requests: the answer is asked for as JSON. */
    @JvmStatic
    fun prepare(builder: Request.Builder): Request.Builder = builder.header("Accept", "application/json")

    /** [prepare] called on [client] (this object), in the compiled form. */
    @JvmStatic
    fun prepare(client: HttpClient, builder: Request.Builder): Request.Builder = prepare(builder)

    /**
     * [execute] called on [client] (this object) in the compiled form with default arguments:
     * [listener] is told 100 when the answer's body has arrived and [tag] is set as the request's
     * tag. [defaults] is the default-argument mask: bit 2 set = no [listener], bit 3 set = no [tag].
     */
    @JvmStatic
    fun <T> execute(
        client: HttpClient,
        builder: Request.Builder,
        parse: (String) -> T,
        listener: ProgressListener?,
        tag: Any?,
        defaults: Int
    ): Single<T> {
        val progress = if (defaults and 4 != 0) null else listener
        val requestTag = if (defaults and 8 != 0) null else tag
        if (requestTag != null) builder.tag(requestTag)
        return Single.fromCallable {
            client.defaultClient.newCall(builder.build()).execute().use { response ->
                if (!response.isSuccessful) {
                    throw HttpException(refusal(response))
                }
                val body = response.body?.string().orEmpty()
                progress?.onProgress(100.0)
                parse(body)
            }
        }
    }

    /** Points [builder] at [path] on [host] with the query parameters [params]. */
    @JvmStatic
    fun setUrl(builder: Request.Builder, host: String, path: String, params: Map<String, Any?>): Request.Builder {
        val url = (host + path).toHttpUrl().newBuilder()
        for ((name, value) in params) if (value != null) url.addQueryParameter(name, value.toString())
        return builder.url(url.build())
    }

    /** [execute], under the name the auth calls use. */
    @JvmStatic
    fun <T : Any> request(builder: Request.Builder, parse: (String) -> T): Single<T> = execute(builder, parse)

    /** [request] whose failure is handed on as [mapError] maps it. */
    @JvmStatic
    fun <T : Any> request(builder: Request.Builder, parse: (String) -> T, mapError: (Throwable) -> Throwable): Single<T> =
        execute(builder, parse).onErrorResumeNext { error: Throwable -> Single.error<T>(mapError(error)) }

    /** The signed-in user's session id; null while no one is signed in. */
    @Volatile
    @JvmStatic
    var globalSessionId: String? = null

    @JvmStatic
    fun getGlobalSessionID(): String? = globalSessionId

    /** [getSessionCookie], under the name the configuration request calls. */
    @JvmStatic
    fun sessionCookie(): Cookie? = getSessionCookie()

    /**
     * The signed-in user's session as the cookie "ssid" of the API's host; null while no one is
     * signed in.
     */
    @JvmStatic
    fun getSessionCookie(): Cookie? {
        val sessionId = globalSessionId ?: return null
        return Cookie.Builder()
            .name("ssid")
            .value(sessionId)
            .domain(com.quavenor.config.Config.getInstance().host())
            .build()
    }

    /** Told how much of a request's body has been sent, in percent. */
    fun interface ProgressListener {
        fun onProgress(progress: Double)
    }
}

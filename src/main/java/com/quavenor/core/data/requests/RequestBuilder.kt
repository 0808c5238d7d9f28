package com.quavenor.core.data.requests

import com.google.gson.Gson
import com.quavenor.core.connect.compat.IQBusRequestBuilder
import com.quavenor.service.WebSocketHandler
import io.reactivex.Single
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * One request to the server, named [name], whose answer is read as [type]. Set its [version] and
 * parameters, then [build] (or [exec]) gives the answer. The request goes out over the app's socket
 * ([WebSocketHandler]) when the answer is subscribed to; without a socket it waits, and with a
 * [timeout] it fails after that many seconds; a refusal of the server fails it with a CommandException carrying its ProtocolError.
 */
class RequestBuilder<T>(type: Type, name: String) : ServerRequest(type, name), IQBusRequestBuilder {
    fun version(version: String): RequestBuilder<T> = apply { this.version = version }

    fun microservice(name: String): RequestBuilder<T> = apply { microserviceName = name }

    override fun param(value: Any?, key: String): RequestBuilder<T> = apply { addParam(value, key) }

    override fun params(params: Map<String, Any?>): RequestBuilder<T> = apply {
        params.forEach { (key, value) -> addParam(value, key) }
    }

    /** The same as [isCacheable]. */
    override var useCache: Boolean
        get() = isCacheable
        set(value) {
            isCacheable = value
        }

    /** The same as [retry]. */
    override var isRetryable: Boolean
        get() = retry
        set(value) {
            retry = value
        }

    @Suppress("UNCHECKED_CAST")
    override fun build(): Single<T> = answer() as Single<T>

    override fun exec(): Single<T> = build()

    fun backoff(backoff: com.quavenor.core.rx.backoff.Backoff): RequestBuilder<T> = apply { this.backoff = backoff }
}

/**
 * A request whose answer type is given as a [Type] (with its generic arguments): [build] gives the
 * answer as the type the caller expects.
 */
class JsonRequestBuilder(type: Type, name: String) : ServerRequest(type, name) {
    @Suppress("UNCHECKED_CAST")
    fun <R> build(): Single<R> = answer() as Single<R>

    fun param(value: Any?, key: String): JsonRequestBuilder = apply { addParam(value, key) }

    /** The answer, as read (an Rx answer is never null). */
    @Suppress("UNCHECKED_CAST")
    fun exec(): Single<Any> = answer() as Single<Any>
}

/** What every request to the server has: its name, answer type, version and parameters. */
abstract class ServerRequest(val type: Type, val name: String) {
    var version: String? = null

    /** Whether an answer may be kept and given again to the same request. */
    var isCacheable: Boolean = true

    /** Seconds to wait for the answer; 0 waits without end. */
    var timeout: Long = 0L

    /** The same as [timeout], in seconds. */
    var timeoutSeconds: Long
        get() = timeout
        set(value) {
            timeout = value
        }

    var isPriority: Boolean = true

    /** The server's service that answers the request. */
    var microserviceName: String? = null

    /** The same as [microserviceName]. */
    var microservice: String?
        get() = microserviceName
        set(value) {
            microserviceName = value
        }

    /** Whether the request needs the user's session. */
    var isAuthRequired: Boolean = true

    /** How a failed answer is asked for again; null asks once. */
    var backoff: com.quavenor.core.rx.backoff.Backoff? = null

    /** Whether a failed answer is asked for once more (when no [backoff] is set). */
    var retry: Boolean = false

    /** Whether the request is sent again after it failed: the same as [retry]. */
    var retryOnError: Boolean
        get() = retry
        set(value) {
            retry = value
        }

    /** Whether the request is sent again after it failed with the connection: the same as [retry]. */
    var retryOnReconnect: Boolean
        get() = retry
        set(value) {
            retry = value
        }

    private val params = LinkedHashMap<String, Any?>()

    /** Adds the parameter [key] with [value]. */
    fun addParam(value: Any?, key: String) {
        params[key] = value
    }

    protected fun answer(): Single<Any?> {
        val body = params.toMap()
        val key = AnswerKey(microserviceName, name, version, body)
        if (isCacheable) answers[key]?.let { return it }
        var answer = Single.defer {
            val requestId = WebSocketHandler.newRequestId()
            // Listens before sending, so that an answer that comes at once is not missed.
            val reply = WebSocketHandler.answer(requestId).toObservable().replay(1)
            val listening = reply.connect()
            WebSocketHandler.send(requestId, name, version, body)
            reply.firstOrError()
                .doFinally { listening.dispose() }
                .map { message -> if (message.status >= 4000) throw com.quavenor.core.connect.bus.CommandException(refusal(message)) else gson.fromJson<Any?>(message.payload, type) }
        }
        if (timeout > 0L) answer = answer.timeout(timeout, TimeUnit.SECONDS)
        backoff?.let { answer = answer.retryWhen(it) }
        if (retry && backoff == null) answer = answer.retry(1)
        if (isCacheable) {
            // A failed answer is not kept, so the next request asks again.
            answer = answer.doOnError { answers.remove(key) }.cache()
            answers[key] = answer
        }
        return answer
    }

    /** The server's refusal [message] as a [com.quavenor.core.connect.ProtocolError]: its text, and type, is the msg's own string or its "message". */
    private fun refusal(message: websocket.SocketMessage): com.quavenor.core.connect.ProtocolError {
        val msg = com.google.gson.JsonParser.parseString(message.payload)
        val text = when {
            msg.isJsonPrimitive -> msg.asString
            msg.isJsonObject -> msg.asJsonObject.get("message")?.takeIf { it.isJsonPrimitive }?.asString
            else -> null
        }
        return com.quavenor.core.connect.ProtocolError(message.status, text, message.payload, text)
    }

    /** What a kept answer was asked with. */
    private data class AnswerKey(val microservice: String?, val name: String, val version: String?, val body: Map<String, Any?>)

    companion object {
        /** Reads the answers and events; the server's asset lists come as objects, not bare arrays. */
        internal val gson: Gson = com.google.gson.GsonBuilder().registerTypeAdapter(
            com.quavenor.core.microservices.trading.TradingMicroService.Assets::class.java,
            com.quavenor.core.microservices.trading.TradingMicroService.AssetsReader(),
        ).create()
        private val answers = ConcurrentHashMap<AnswerKey, Single<Any?>>()

        /** Drops the kept answers of the requests named [name]: the next such request asks the server again. */
        @JvmStatic
        fun forget(name: String) {
            answers.keys.removeIf { it.name == name }
        }

        init {
            // The end of a session drops the answers kept for it (the logout runs the clearables).
            com.quavenor.core.manager.LogoutClearList.add(object : com.quavenor.core.manager.LogoutClearList.Clearable {
                override fun clearOnLogout() = answers.clear()
            })
        }
    }
}

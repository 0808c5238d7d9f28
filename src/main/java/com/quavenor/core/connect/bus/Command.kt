package com.quavenor.core.connect.bus

import app.di.Clock
import com.google.gson.JsonElement
import io.reactivex.Flowable
import io.reactivex.Scheduler
import websocket.SocketMessage

/**
 * One request to the server over the app's bus, known by its [requestId]. A named request goes out
 * as [requestName]; otherwise it is the message [messageName] (under [namespace]) of [version]. Its
 * body is [jsonBody], or [params] when it has no JSON body. [environment] is where it goes out,
 * what times it and where its answer comes back; the answer is awaited [timeoutSeconds].
 */
class Command(
    val requestId: String,
    val environment: Environment,
    val requestName: String? = null,
    val messageName: String? = null,
    val namespace: String? = null,
    val version: String? = null,
    val params: Map<String, Any?>? = null,
    val jsonBody: JsonElement? = null,
    val timeoutSeconds: Long = DEFAULT_TIMEOUT_SECONDS,
) {
    /** The name the command goes out under: [requestName], else "namespace.messageName". */
    val name: String
        get() = requestName ?: listOfNotNull(namespace, messageName).joinToString(".")

    /** Where commands go: the [clock] that stamps them, the [schedulers] they run on and the [connection] that answers. */
    class Environment(
        val clock: Clock,
        val schedulers: Schedulers,
        val connection: Connection,
    )

    /** The scheduler that commands are sent and timed on. */
    fun interface Schedulers {
        fun scheduler(): Scheduler
    }

    /** The answers that come back over the bus, each with the request id it answers. */
    fun interface Connection {
        fun responses(): Flowable<SocketMessage>
    }

    companion object {
        /** How long an answer is awaited when no other time is given. */
        const val DEFAULT_TIMEOUT_SECONDS = 30L
    }
}

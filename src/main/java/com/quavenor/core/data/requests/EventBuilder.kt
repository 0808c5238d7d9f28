package com.quavenor.core.data.requests

import com.google.gson.Gson
import com.quavenor.core.connect.bus.Event
import com.quavenor.core.connect.compat.IQBusEventBuilder
import com.quavenor.service.WebSocketHandler
import io.reactivex.Flowable
import java.lang.reflect.Type

/**
 * A subscription to the server's events named [name], each read as [type]. [build] gives the events:
 * on subscribing, the subscription is sent over the app's socket ([WebSocketHandler]) and kept
 * active ([Event]) until its subscriber goes, and each
 * event that passes [filter] is emitted. Without a socket no event arrives. It is the
 * [IQBusEventBuilder] that feature code builds its subscriptions with.
 */
class EventBuilder<T>(val type: Type, val name: String) : IQBusEventBuilder() {
    var version: String? = null

    /** Whether the event is for everyone rather than for this user. */
    var isGlobal: Boolean = false

    /** Whether subscribers share one subscription to the server. */
    var isShared: Boolean = false

    /** Whether the server keeps the subscription while the app reconnects. */
    var persistent: Boolean = false

    var microserviceName: String? = null

    /** The same as [microserviceName]. */
    var microservice: String?
        get() = microserviceName
        set(value) {
            microserviceName = value
        }

    /** Only the events it accepts are emitted; null lets all through. */
    var filter: ((T) -> Boolean)? = null

    /**
     * The events' check as the request classes' dispatch functions give it: an event is emitted
     * only when it answers true; null lets all through.
     */
    var mapper: ((Any?) -> Any?)? = null

    private val paramMap = LinkedHashMap<String, Any?>()

    /** What the subscription is for, as an object (such as the asset and size of candles); it tells subscriptions apart in logs. */
    var params: Any? = null

    /** The least time between two events emitted, in milliseconds: of events closer together only the last is kept; 0 keeps all. */
    var throttleMillis: Long = 0L

    /** The same as [isShared]. */
    @set:JvmName("setSharedValue")
    var shared: Boolean
        get() = isShared
        set(value) {
            isShared = value
        }

    fun version(version: String): EventBuilder<T> = apply { this.version = version }

    fun global(global: Boolean): EventBuilder<T> = apply { isGlobal = global }

    fun microservice(name: String): EventBuilder<T> = apply { microserviceName = name }

    fun addParam(value: Any?, key: String) {
        paramMap[key] = value
    }

    /** The same as [addParam]. */
    fun putParameter(value: Any?, key: String) = addParam(value, key)

    fun param(value: Any?, key: String): EventBuilder<T> = apply { addParam(value, key) }

    /** Subscribes only to the events whose [key] is [value]: the server filters them by this parameter. */
    fun filter(value: Any?, key: String): EventBuilder<T> = apply { addParam(value, key) }

    /** The same as [build]. */
    fun exec(): Flowable<T> = build()

    /** The same as [build]. */
    fun toFlowable(): Flowable<T> = build()

    /** The same as [build]. */
    fun observe(): Flowable<T> = build()

    override fun build(): Flowable<T> {
        val event = Event(name, version, paramMap.toMap())
        val accept = filter
        val check = mapper
        var events = WebSocketHandler.messages(name)
            .doOnSubscribe { Event.subscribe(event) }
            .doFinally { Event.unsubscribe(event) }
            .map { message -> gson.fromJson<T>(message.payload, type) }
            .filter { accept == null || accept(it) }
            .filter { check == null || check(it) == true }
        if (throttleMillis > 0L) events = events.throttleLast(throttleMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
        if (isShared) events = events.share()
        return events
    }

    private companion object {
        val gson: Gson get() = ServerRequest.gson
    }
}

package com.quavenor.core.data.requests

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Makes the app's requests to the server ([RequestBuilder]). */
object ApiRequests : busrequests.BusRequestFactory, bus.BusProvider, connect.CompatProvider, busrequests.RequestFactory,
    busrequests.BusRequestManager, app.connect.BusRequestManager, app.connect.RequestManager, requests.RequestManager, h6.RequestManager,
    app.requests.bus.BusRequestFactory, requests.BusProvider, api.ApiProvider {
    override fun <T> request(type: Class<T>, name: String): RequestBuilder<T> = RequestBuilder(type, name)

    override fun <T> newRequest(type: Class<T>, name: String): RequestBuilder<T> = RequestBuilder(type, name)

    override fun request(name: String, type: Type): JsonRequestBuilder = JsonRequestBuilder(type, name)

    /** The request [name]d in the compat form, whose answer is read as [parser] (a [Type]). */
    override fun request(name: String, parser: Any): RequestBuilder<Any?> = RequestBuilder(parser as Type, name)

    override fun <T> create(type: Class<T>, name: String): RequestBuilder<T> = RequestBuilder(type, name)

    /** The request [name]d, whose answer is read as [type], generic arguments included. */
    override fun create(name: String, type: Type): RequestBuilder<Any?> = RequestBuilder(type, name)

    /** The same as [create]. */
    override fun builder(name: String, type: Type): RequestBuilder<Any?> = RequestBuilder(type, name)

    /** A request whose answer is read as [parser] says ([api.ResponseParsers]). */
    fun buildRequest(name: String, parser: Type): RequestBuilder<Any?> = RequestBuilder(parser, name)

    /** The same as [buildRequest]. */
    override fun createRequest(name: String, parser: Type): RequestBuilder<Any?> = buildRequest(name, parser)

    /** A request whose answer is read as [T], generic arguments included. */
    inline fun <reified T> create(name: String): RequestBuilder<T> =
        RequestBuilder(object : TypeToken<T>() {}.type, name)
}

/** Makes the app's subscriptions to the server's events ([EventBuilder]). */
object ApiEvents : bus.BusEventFactory, bus.EventBusProvider, h6.EventManager, websocket.EventFactory,
    app.events.EventBuilderFactory {
    override fun <T> event(type: Class<T>, name: String): EventBuilder<T> = EventBuilder(type, name)

    override fun <T> newEvent(type: Class<T>, name: String): EventBuilder<T> = EventBuilder(type, name)

    override fun <T> eventBuilder(type: Class<T>, name: String): EventBuilder<T> = EventBuilder(type, name)

    override fun <T> create(type: Class<T>, name: String): EventBuilder<T> = EventBuilder(type, name)

    fun <T> request(type: Class<T>, name: String): EventBuilder<T> = EventBuilder(type, name)

    override fun eventBuilder(name: String, type: java.lang.reflect.Type): EventBuilder<Any> = EventBuilder(type, name)
}

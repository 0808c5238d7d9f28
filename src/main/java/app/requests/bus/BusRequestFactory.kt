package app.requests.bus

import com.quavenor.core.connect.compat.IQBusRequestBuilder

/**
 * Makes requests to the server in the compat form ([IQBusRequestBuilder]): the request [name]d,
 * whose answer is read as [parser] says (a `java.lang.reflect.Type`, see `requests.ResponseParsers`).
 */
interface BusRequestFactory {
    fun request(name: String, parser: Any): IQBusRequestBuilder
}

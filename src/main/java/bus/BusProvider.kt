package bus

import com.quavenor.core.data.requests.JsonRequestBuilder
import com.quavenor.core.data.requests.RequestBuilder
import java.lang.reflect.Type

/** Makes the app's requests to the server (the app's [com.quavenor.core.data.requests.ApiRequests]). */
interface BusProvider {
    fun <T> request(type: Class<T>, name: String): RequestBuilder<T>

    fun request(name: String, type: Type): JsonRequestBuilder

    fun createRequest(name: String, parser: Type): RequestBuilder<Any?>
}

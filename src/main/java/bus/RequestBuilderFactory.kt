package bus

import com.quavenor.core.data.requests.RequestBuilder

/** Makes the app's requests to the server, each answered as the given type. */
interface RequestBuilderFactory {
    fun <T> request(type: Class<T>, name: String): RequestBuilder<T>
}

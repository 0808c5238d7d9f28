package h6

import com.quavenor.core.data.requests.RequestBuilder

/** Makes the app's requests to the server, under the name the trailing options use. */
interface RequestManager {
    /** The request [name]d, whose answer is read as [type]. */
    fun <T> newRequest(type: Class<T>, name: String): RequestBuilder<T>
}

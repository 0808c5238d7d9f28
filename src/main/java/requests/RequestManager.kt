package requests

import com.quavenor.core.data.requests.RequestBuilder

/** Makes requests to the server: the request [name]d, whose answer is read as [type]. */
interface RequestManager {
    fun <T> create(type: Class<T>, name: String): RequestBuilder<T>

    /** The same as [create]. */
    fun <T> createRequest(type: Class<T>, name: String): RequestBuilder<T> = create(type, name)
}

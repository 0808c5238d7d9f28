package busrequests

import com.quavenor.core.data.requests.RequestBuilder

/** Makes requests to the server: the request [name]d, whose answer is read as [type]. */
interface RequestFactory {
    fun <T> create(type: Class<T>, name: String): RequestBuilder<T>
}

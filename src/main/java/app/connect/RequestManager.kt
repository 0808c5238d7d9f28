package app.connect

import com.quavenor.core.data.requests.RequestBuilder

/** Makes requests to the server: the request [name]d, whose answer is read as [type]. */
interface RequestManager {
    fun <T> request(type: Class<T>, name: String): RequestBuilder<T>
}

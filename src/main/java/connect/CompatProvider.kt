package connect

import com.quavenor.core.data.requests.RequestBuilder

/** Makes the app's requests to the server under the name these callers give it. */
interface CompatProvider {
    /** A request named [name] whose answer is read as [type]. */
    fun <T> create(type: Class<T>, name: String): RequestBuilder<T>
}

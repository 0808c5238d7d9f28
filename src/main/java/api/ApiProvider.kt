package api

import com.quavenor.core.data.requests.RequestBuilder

/**
 * The maker of the app's request builders under the name its users give it;
 * [com.quavenor.core.data.requests.ApiRequests] is the one the app hands out.
 */
interface ApiProvider {
    fun <T> request(type: Class<T>, name: String): RequestBuilder<T>
}

package tournament.requests

import com.quavenor.core.data.requests.ApiRequests
import io.reactivex.Single
import java.lang.reflect.Type

/** The tournament service's requests that answer with a list or another generic type. */
object TournamentRestClient {

    /** A request: its server [name] and the [type] its answer is read as. */
    class RestRequest<T>(val name: String, val type: Type)

    /**
     * Sends [request] with [params] (none when null) in [version] (the server's default when null);
     * [retryOnce] sends a failed request once more.
     */
    fun <T> request(request: RestRequest<T>, params: Map<String, Any?>?, version: String?, retryOnce: Boolean): Single<T> {
        val builder = ApiRequests.create(request.name, request.type)
        params?.let { builder.params(it) }
        version?.let { builder.version(it) }
        @Suppress("UNCHECKED_CAST")
        val answer = builder.exec() as Single<T>
        return if (retryOnce) answer.retry(1) else answer
    }
}

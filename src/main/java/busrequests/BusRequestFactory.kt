package busrequests

import com.quavenor.core.data.requests.JsonRequestBuilder
import java.lang.reflect.Type

/** Makes requests to the server: the request [name]d, whose answer is read as [type] ([busparsers.Parsers]). */
interface BusRequestFactory {
    fun request(name: String, type: Type): JsonRequestBuilder
}

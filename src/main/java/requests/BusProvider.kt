package requests

import com.quavenor.core.data.requests.RequestBuilder
import java.lang.reflect.Type

/** Makes the app's requests whose answer type is given as a [Type] (generic arguments included). */
interface BusProvider {
    fun create(name: String, type: Type): RequestBuilder<Any?>
}

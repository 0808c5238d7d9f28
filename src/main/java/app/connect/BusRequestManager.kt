package app.connect

import com.quavenor.core.connect.compat.IQBusRequestBuilder
import java.lang.reflect.Type

/** Makes requests to the server: the request [name]d, whose answer is read as [type]. */
interface BusRequestManager {
    fun builder(name: String, type: Type): IQBusRequestBuilder
}

/*
 * Maps a value through apply, choosing the branch by mode, and offers two static helpers for a
 * Parcel and a writer that do not use mode.
 */
package app.asset.display

import android.os.Parcel
import com.quavenor.core.microservices.trading.response.order.PlaceOrderResult
import com.quavenor.core.util.Optional
import io.sentry.G_2
import io.sentry.c0_2
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.emptyMap
import mapping.Mapper

class OptionalOrderMapper(@JvmField val mode: Int) : Mapper<Any, Any> {

    companion object {
        @JvmStatic
        fun writeListSize(list: List<*>, parcel: Parcel): Iterator<*> {
            parcel.writeInt(list.size)
            return list.iterator()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeMapEntry(map: ConcurrentHashMap<*, *>, key: String, writer: c0_2, type: String, value: G_2) {
            // The entry is null when the key is absent; c receives type before e receives value
            // and the entry.
            val entry = map[key]
            writer.c(type)
            writer.e(value, entry)
        }
    }

    // Mode 1 handles an error, any other mode wraps the order of a placed-order result.
    override fun apply(t: Any): Any = when (mode) {
        1 -> emptyMap<Any?, Any?>()
        else -> Optional.of((t as PlaceOrderResult).order)
    }
}

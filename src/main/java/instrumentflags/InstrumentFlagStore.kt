/*
 * Stores one Boolean per instrument type in a concurrent map.
 */
package instrumentflags

import com.quavenor.core.data.model.InstrumentType
import java.util.concurrent.ConcurrentHashMap

/** Keeps one flag per instrument type. */
class InstrumentFlagStore {

    private val flags = ConcurrentHashMap<InstrumentType, Boolean>()

    fun setFlag(type: InstrumentType, flag: Boolean) {
        // Setting a type again replaces its flag.
        flags[type] = flag
    }
}

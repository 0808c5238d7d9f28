package expiry

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.Instrument
import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap

/**
 * The expiration managers of the instrument types that have one, registered by type; a type with
 * none registered gets null.
 */
class ExpirationRegistry {

    /** Watches the expirations of an instrument of its type. */
    interface Manager {
        /** The expirations of [instrument], again on each change. */
        fun observe(instrument: Instrument): Flowable<*>
    }

    private val managers = ConcurrentHashMap<InstrumentType, Manager>()

    /** Makes [manager] the one of [type], in place of any earlier one. */
    fun register(type: InstrumentType, manager: Manager) {
        managers[type] = manager
    }

    /** The manager of [type], or null when none is registered. */
    fun getManager(type: InstrumentType): Manager? = managers[type]

    companion object {
        private val instance = ExpirationRegistry()

        /** The app's one registry. */
        @JvmStatic
        fun getInstance(): ExpirationRegistry = instance
    }
}

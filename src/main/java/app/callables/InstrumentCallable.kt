package app.callables

import com.quavenor.instruments.Instrument
import java.util.concurrent.Callable

/**
 * Reads [instrument] when called. Kind 1 gives the expiration it is traded at; a null result
 * (no expiration) makes a Maybe built from it complete empty.
 */
class InstrumentCallable(@JvmField val instrument: Instrument, @JvmField val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        1 -> instrument.expiration
        else -> instrument
    }
}

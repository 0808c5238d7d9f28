package binarystate

import com.quavenor.instruments.binary.BinaryOptionManager
import java.util.UUID
import java.util.concurrent.Callable

/** The binary option [id] as [state] holds it now; null (an empty Maybe) when it holds none. */
class StateCallable(@JvmField val state: BinaryOptionManager.State, @JvmField val id: UUID) : Callable<Any?> {
    override fun call(): Any? = state.findOption(id)
}

package app.callbacks4

import com.quavenor.instruments.BlitzOptionManager
import java.util.UUID
import java.util.concurrent.Callable

/** The blitz option [id] as [state] holds it now; null (an empty Maybe) when it holds none. */
class StateCallable(@JvmField val state: BlitzOptionManager.OptionState, @JvmField val id: UUID) : Callable<Any?> {
    override fun call(): Any? = state.findOption(id)
}

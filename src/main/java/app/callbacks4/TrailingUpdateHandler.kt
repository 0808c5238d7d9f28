package app.callbacks4

import com.quavenor.core.microservices.pricing.response.OptionInstrument
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.instruments.TrailingSelectionHolder
import java.util.UUID
import kotlin.concurrent.write

/**
 * Keeps the trailing instrument [id] of [state] up to date, chosen by [kind]. Kind 0 (the one
 * built) takes the pair of the asset's trailing option instruments (as the pricing service lists
 * them) and the manager's latest event: the instrument's options become those instruments, and it
 * is enabled while there is one. Only a real change is stored and sent on the manager's updates, so
 * the event it sends itself changes nothing more.
 */
class TrailingUpdateHandler(
    @JvmField val manager: TrailingOptionManager,
    @JvmField val state: TrailingOptionManager.State,
    @JvmField val kind: Int,
    @JvmField val id: UUID,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val options = ((value as Pair<*, *>).first as List<*>).map { OptionTrailing(it as OptionInstrument) }
        val updated = state.lock.write {
            val instrument = state.instruments[id] ?: return
            val next = instrument.copy(enabled = options.isNotEmpty(), trailingInstruments = options)
            if (next == instrument) return
            state.instruments[id] = next
            next
        }
        manager.updates.onNext(InstrumentChanged(updated, 0))
    }

    /**
     * A trailing option instrument of the pricing service, as the instrument offers it: it has no
     * level or step until one is chosen, no markup, and is available until buying stops (its dead
     * time before expiration; times in milliseconds, the service's in seconds).
     */
    data class OptionTrailing(val option: OptionInstrument) : TrailingSelectionHolder.Trailing {
        override val id: Long get() = option.id

        override val value: Double? get() = null

        override fun trailingStep(): Double? = null

        override fun hasMarkup(time: Long): Boolean = false

        override fun isAvailable(time: Long): Boolean =
            time / 1000 < option.expirationTime() - option.deadTime()
    }
}

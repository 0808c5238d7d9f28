package V5

import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel

/** Gives the deal panel's model kept in [host]'s store, for a lazy property: first-commit [chat.room.messages.InstrumentSupplier] of [kind]. */
class HostViewModelProvider(private val host: InstrumentFragment, @JvmField val kind: Int) : () -> NonExpirableViewModel {
    override fun invoke(): NonExpirableViewModel = chat.room.messages.InstrumentSupplier(host, kind).invoke() as NonExpirableViewModel
}

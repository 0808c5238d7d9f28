package V5

import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel

/** Gives the deal panel's model kept in [host]'s store, for a lazy property; [kind] tags the call site. */
class HostViewModelProvider(private val host: InstrumentFragment, @JvmField val kind: Int) : () -> NonExpirableViewModel {
    override fun invoke(): NonExpirableViewModel = NonExpirableViewModel.get(host)
}

/*
 * Hands out an InstrumentModelHolder on each get, built with no arguments.
 */
package instruments

import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.instrument.InstrumentModelHolder
import providers.InstanceProvider

/** Makes the [InstrumentModelHolder]. */
class InstrumentModelFactory(
    val mediator: InstanceProvider<BalanceMediatorImpl>,
    val kind: Int,
) : InstanceProvider<InstrumentModelHolder> {
    /**
     * Each call constructs a new holder, so two calls never return the same instance.
     */
    override fun get(): InstrumentModelHolder = InstrumentModelHolder()
}

package flows

import auth.LoadingState
import inject.ValueProvider
import providers.InstanceProvider

/** Makes the [FlowHolder]. */
class FlowHolderFactory(
    val session: ValueProvider<*>,
    val flows: ValueProvider<*>,
    val billing: ValueProvider<*>,
    val loading: InstanceProvider<LoadingState>,
) : InstanceProvider<FlowHolder> {
    override fun get(): FlowHolder = FlowHolder()
}

package flows

import app.flow.ServiceFactory
import auth.LoadingState
import inject.ValueProvider
import providers.InstanceProvider

/**
 * Makes the [FlowHolder]: first-commit [ServiceFactory] kind 0 builds it, an
 * [app.flow.AuthLiveStreamSource] over the sign-in [session], the margin trading feature ([flows]),
 * the [billing] requests and the socket ([loading]).
 */
class FlowHolderFactory(
    val session: ValueProvider<*>,
    val flows: ValueProvider<*>,
    val billing: ValueProvider<*>,
    val loading: InstanceProvider<LoadingState>,
) : InstanceProvider<FlowHolder> {
    override fun get(): FlowHolder = ServiceFactory(
        javax.inject.Provider { session.get() },
        javax.inject.Provider { flows.get() },
        javax.inject.Provider { billing.get() },
        dagger.internal.Provider { loading.get() },
    ).get() as FlowHolder
}

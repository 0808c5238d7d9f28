/*
 * Builds a new object on each `get()` call, chosen by `type`. Type 0 wraps the StakingRouter from
 * `delegate` in a StakingRouterScope. Any other value wraps ConfigurationRequests from `delegate`
 * in a ConfigurationLoader.
 */
package app.callbacks

import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.staking.common.ui.navigation.StakingRouter
import configuration.ConfigurationLoader
import inject.Provider
import requests.RequestsComponent

/** Creates the value selected by [type] from what [delegate] provides. */
class ConfigurationProvider(
    @JvmField val delegate: Provider<Any?>,
    @JvmField val type: Int
) : Provider<Any?> {

    override fun get(): Any = when (type) {
        // The delegate must be the matching provider kind for the branch, or the cast fails.
        0 -> StakingRouterScope((delegate as DebouncedFunction).get() as StakingRouter)
        else -> ConfigurationLoader((delegate as RequestsComponent.ConfigurationRequestsProvider).get() as ConfigurationRequests)
    }
}

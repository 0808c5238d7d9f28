/*
 * Builds a new holder on each `get()` call, chosen by `type`. Type 0 wraps the StakingRouter from
 * `delegate` in a StakingRouterHolder. Any other value wraps the ConfigurationSource from
 * `delegate` in a ConfigurationHolder.
 */
package app.callbacks

import com.quavenor.staking.common.ui.navigation.StakingRouter
import configuration.ConfigurationComponent
import configuration.ConfigurationHolder
import configuration.ConfigurationSource
import inject.Provider

/** Creates the value selected by [type] from what [delegate] provides. */
class ScopedProvider(
    @JvmField val delegate: Provider<Any?>,
    @JvmField val type: Int
) : Provider<Any?> {

    override fun get(): Any = when (type) {
        // The delegate must match the branch's expected provider kind, or the cast fails.
        0 -> StakingRouterHolder((delegate as DebouncedFunction).get() as StakingRouter)
        else -> ConfigurationHolder((delegate as ConfigurationComponent.SourceProvider).get() as ConfigurationSource)
    }
}

/*
 * Hands out gateway repositories through the app's instance-provider interface.
 */
package gateway

import app.account.ConfigurationSource
import providers.InstanceProvider
import repos.GatewayRepository

/** Makes a [GatewayRepository]. */
class GatewayFactory(
    val configuration: InstanceProvider<ConfigurationSource>,
    val kind: Int,
) : InstanceProvider<GatewayRepository> {
    /**
     * Each call builds a new repository, so two calls give two separate instances.
     */
    override fun get(): GatewayRepository = GatewayRepository()
}

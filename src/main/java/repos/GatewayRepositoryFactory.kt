/*
 * Gives a new GatewayRepository on each get(), built with no arguments.
 */
package repos

import api.ApiModule
import providers.InstanceProvider

/** Makes the [GatewayRepository]. */
class GatewayRepositoryFactory(
    val module: ApiModule,
) : InstanceProvider<GatewayRepository> {
    override fun get(): GatewayRepository = GatewayRepository()
}

/*
 * Gives a new BonusRepository on each get(), built with no arguments.
 */
package repos

import api.ApiModule
import providers.InstanceProvider

/** Makes the bonus requests' [BonusRepository]. */
class BonusRequestsFactory(
    val module: ApiModule,
) : InstanceProvider<BonusRepository> {
    override fun get(): BonusRepository = BonusRepository()
}

/*
 * Provides deposit repositories: each get call builds and returns a new DepositRepository.
 */
package deposits

import api.ApiModule
import providers.InstanceProvider
import repos.DepositRepository

/** Makes the [DepositRepository]. */
class DepositRepositoryFactory(
    val module: ApiModule,
    val kind: Int,
) : InstanceProvider<DepositRepository> {
    override fun get(): DepositRepository = DepositRepository()
}

/*
 * Supplies WithdrawRepository instances to whatever asks this provider.
 */
package withdrawals

import api.ApiModule
import providers.InstanceProvider
import repos.WithdrawRepository

/** Makes the [WithdrawRepository]. */
class WithdrawRepositoryFactory(
    val module: ApiModule,
    val kind: Int,
) : InstanceProvider<WithdrawRepository> {
    /**
     * Each call builds a new repository, so callers never share one.
     */
    override fun get(): WithdrawRepository = WithdrawRepository()
}

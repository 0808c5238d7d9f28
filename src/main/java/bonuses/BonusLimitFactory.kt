/*
 * Supplies the bonus limit repository through the InstanceProvider interface, so it can be passed
 * wherever a provider is expected.
 */
package bonuses

import app.di.BonusLimitInputFactory
import auth.LoadingState
import providers.InstanceProvider
import repos.BonusLimitRepositoryImpl

/** Makes the [BonusLimitRepositoryImpl]. */
class BonusLimitFactory(
    val kind: Int,
    val loading: InstanceProvider<LoadingState>,
    val input: BonusLimitInputFactory,
) : InstanceProvider<BonusLimitRepositoryImpl> {
    /**
     * Each call builds a new instance, so callers never share one.
     */
    override fun get(): BonusLimitRepositoryImpl = BonusLimitRepositoryImpl()
}

/*
 * Hands out a new bonus selection repository on each get(), made with no arguments, so each call
 * returns its own instance.
 */
package choices

import app.account.ConfigurationSource
import providers.InstanceProvider
import repos.BonusSelectionRepositoryImpl

/** Makes the [BonusSelectionRepositoryImpl]. */
class BonusSelectionFactory(
    val kind: Int,
    val configuration: InstanceProvider<ConfigurationSource>,
    val bonusRequests: InstanceProvider<*>,
) : InstanceProvider<BonusSelectionRepositoryImpl> {
    override fun get(): BonusSelectionRepositoryImpl = BonusSelectionRepositoryImpl()
}

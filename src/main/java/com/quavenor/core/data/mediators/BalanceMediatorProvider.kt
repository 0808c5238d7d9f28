/*
 * Hands out a new BalanceLimiter, with no minimums or limits set, on each call to get.
 */
package com.quavenor.core.data.mediators

import com.quavenor.core.microservices.usersettings.repository.UserSettingsRepositoryImpl
import features.FeaturesProvider
import inject.ValueProvider
import providers.InstanceProvider

/** Makes the [BalanceLimiter]. */
class BalanceMediatorProvider(
    val features: InstanceProvider<FeaturesProvider>,
    val userSettings: ValueProvider<UserSettingsRepositoryImpl>,
) : InstanceProvider<BalanceLimiter> {
    /**
     * Each call makes a separate limiter, so minimums set through one are not seen by another.
     */
    override fun get(): BalanceLimiter = BalanceLimiter()
}

package com.quavenor.option_pending_orders.common.data

import features.FeaturesProvider
import io.reactivex.Flowable

/**
 * The app's [features] as the pending orders read them: a feature (such as
 * "dev-pending-orders-options") as on or off, again on each change.
 */
class FeatureSwitches(private val features: FeaturesProvider) {
    fun observeFeature(name: String): Flowable<Boolean> = features.observeEnabled(name)
}

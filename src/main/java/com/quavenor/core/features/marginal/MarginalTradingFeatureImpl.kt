package com.quavenor.core.features.marginal

import app.features.FeaturesProvider
import com.quavenor.core.data.model.InstrumentType

/**
 * The marginal trading feature, over the app's feature flags; built by
 * app.phone.features.MarginalFeatureFactory.
 */
class MarginalTradingFeatureImpl(val featuresProvider: FeaturesProvider) {

    companion object {
        /** The server names of the instrument types that marginal trading covers. */
        @JvmField
        val supportedTypes: Set<String> =
            InstrumentType.values().filter { it.isMarginal }.map { it.serverValue }.toSet()
    }
}

/*
 * Adapts a KYC request call into a Function1 that passes the feature's value to
 * getCustomerStepsUpdated.
 */
package com.quavenor.core.data.repository

import kyc.FeatureValue
import app.kyc.KycRequests

internal class CustomerStepsUpdatedFunction(
    private val receiver: KycRequests
) : Function1<FeatureValue, Any?> {
    override fun invoke(feature: FeatureValue): Any? {
        return receiver.getCustomerStepsUpdated(feature.value)
    }
}

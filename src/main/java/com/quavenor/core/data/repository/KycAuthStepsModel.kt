package com.quavenor.core.data.repository

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep

/** The customer's verification steps, in the service's order. */
data class KycAuthStepsModel(val steps: List<KycCustomerStep>) {
    companion object {
        @JvmStatic
        fun from(steps: List<KycCustomerStep>): KycAuthStepsModel = KycAuthStepsModel(steps)
    }
}

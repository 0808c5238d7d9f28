package kycsteps

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.ui.navigation.NavigatorEntry

/** A step of the verification flow together with the factory of the screen that shows it. */
interface KycStepScreen {
    /** The step to show. */
    val step: KycCustomerStep

    /** Makes the screen of a step. */
    val screenFactory: Factory

    fun interface Factory {
        fun create(step: KycCustomerStep): NavigatorEntry
    }
}

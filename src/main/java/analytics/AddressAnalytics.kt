package analytics

import com.quavenor.core.microservices.kyc.response.UserProfileField
import com.quavenor.kyc.profile.steps.ProfileStep

/** The analytics events of the identity check's address and profile steps, sent to [tracker]. */
class AddressAnalytics(val tracker: Analytics) {

    /** Reports which fields [step] asks the user to fill. */
    fun submitInputRequirements(step: ProfileStep, required: Set<UserProfileField>) {
        tracker.trackEvent(
            "kyc_profile-input-requirements",
            mapOf("step" to step.name, "required_fields" to required.map { it.name })
        )
    }
}

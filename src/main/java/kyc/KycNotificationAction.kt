package kyc

import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.KycBuilder

/**
 * The action of a trade-room notification that asks the user for the identity check (KYC): it
 * opens the flow through [kycNavigator].
 */
class KycNotificationAction(val kycNavigator: Navigator = Navigator()) {

    /** Opens the identity check flow. */
    class Navigator {
        /**
         * Opens the flow over [fragment]'s screen at [stepType] (its first open step when null),
         * noting [source] as where it was opened from.
         */
        fun openKyc(fragment: IQFragment, source: KycOpenedSource, stepType: KycStepType?) {
            KycBuilder.setEntrySource(source)
            val builder = KycBuilder()
            KycBuilder.setStepType(builder, stepType)
            builder.start(fragment)
        }
    }
}

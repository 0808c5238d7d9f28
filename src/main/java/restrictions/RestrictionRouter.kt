package restrictions

import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.ui.fragment.IQFragment

/** Opens what a verification restriction asks of the user, through its [listener]. */
class RestrictionRouter(val listener: Listener) {

    /** Shows the screen of a restriction over a fragment. */
    interface Listener {
        /** Shows what [restriction] asks of the user, over [fragment]. */
        fun show(fragment: IQFragment, restriction: KycRestriction)
    }
}

/*
 * Click handler that starts the KYC flow from the payment completion fragment, marking the entry
 * source as after-deposit and passing along the step type taken from the restriction's requirement
 * action.
 */
package app.deposit.complete

import android.view.View
import app.lambda.DebouncedClickListener
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.entry_source.KycOpenedSource
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import com.quavenor.kyc.KycBuilder

/**
 * Opens the KYC flow required by [restriction] after a deposit.
 */
class KycClickListener(
    val fragment: CompletePaymentDarkFragment,
    val restriction: KycRestriction
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        CoreServices.kyc()
        val source = KycOpenedSource.AFTER_DEPOSIT
        val action = restriction.requirementAction
        // A restriction without a requirement action gives a null step type, which reaches the
        // builder unchanged.
        val type = action?.stepType
        val fragment = this.fragment
        val builder = KycBuilder()
        KycBuilder.setEntrySource(source)
        KycBuilder.setStepType(builder, type)
        builder.start(fragment)
    }
}

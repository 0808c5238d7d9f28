/*
 * Handles two bindings, chosen by kind. Kind 0 fills the KYC warning text and makes any e-mail
 * clickable. Any other kind maps a country to linked text and pushes it into a MediatorLiveData.
 * The two untyped targets are cast per branch, so kind and targets must match what the branch
 * expects.
 */
package app.ui.bindings2

import app.layout.bindings.KycBinding
import androidx.lifecycle.MediatorLiveData
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.Optional
import com.quavenor.core.util.link.Link
import com.quavenor.kyc.questionnaire.failedwarning.KycFailedWarningFragment
import com.quavenor.welcome.combine.WelcomeCombineViewModel
import links.LinkTextHelper
import links.LinkTextParams
import links.LinkedText

/**
 * For kind 0 the first target is the warning fragment and the second the KycBinding. Otherwise
 * they are the MediatorLiveData and the WelcomeCombineViewModel.
 */
class WarningCountryLambda(
    private val kind: Int,
    private val toCouldBeChangingDuringCall: Any,
    private val fromCannotBeChangingDuringCall: Any
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                if (arg != null) {
                    val data = arg as ActionTextData
                    val kycWarningText = (fromCannotBeChangingDuringCall as KycBinding).kycWarningText
                    val fragment = toCouldBeChangingDuringCall as KycFailedWarningFragment
                    val text = data.text
                    val email = data.email
                    // An e-mail turns into a clickable link inside the warning text
                    if (email != null && !email.isBlank()) {
                        // The e-mail serves as both the visible text and the link target.
                        val links = arrayOf(Link(email, email))
                        val application = CoreServices.getApplication()
                        // The handler holds the fragment so that a click can reach its analytics
                        // tracker.
                        val handler = KycFailedWarningLinkHandler(fragment, application)
                        // LinkTextHelper receives the view, the full text, the link list and the
                        // click handler, and it sets the view's text itself.
                        LinkTextHelper.applyLinks(
                            LinkTextParams(links, kycWarningText, text, 2131101614, 2131101613, false, handler, false)
                        )
                    } else {
                        kycWarningText.text = text
                    }
                }
            }

            else -> {
                // Unlike kind 0, this branch does not check for null, so it needs a non-null
                // Optional, whose value may itself be empty.
                val country = (arg as Optional<Country>).value

                val toCannotBeChangingDuringCall = toCouldBeChangingDuringCall as MediatorLiveData<LinkedText?>
                val fromCannotBeChangingDuringCall = fromCannotBeChangingDuringCall as WelcomeCombineViewModel
                val response = fromCannotBeChangingDuringCall.countryTextMapper.map(country)
                // setValue is the main-thread LiveData update, so this callback must run on the
                // main thread.
                toCannotBeChangingDuringCall.setValue(response)
            }
        }
    }
}

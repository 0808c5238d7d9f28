/*
 * Packs three fragment actions into one no-argument function selected by caseId; each case casts
 * the fragment to its own type, so a mismatched pairing throws ClassCastException.
 */
package app.callbacks5

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import extensions.requireArgs

class FragmentSwitchFunction0(val fragment: IQFragment, val caseId: Int) : () -> Any? {
	override fun invoke(): Any? {
		when (caseId) {
			0 -> {
				val fragment = fragment as PortfolioDetailsFragment
				fragment.focusCallback.invoke()
				fragment.binder.root.requestFocus()
			}
			1 -> {
				return (fragment as KycDocumentFragment).documentParams().payload
			}
			else -> {
				// Throws IllegalArgumentException when the arguments hold no string under ARG_TAG.
				return requireNotNull(requireArgs(fragment as CompletePaymentDarkFragment).getString("ARG_TAG"))
			}
		}
		return Unit
	}
}

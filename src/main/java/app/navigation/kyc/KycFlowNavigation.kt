/*
 * Declares the navigation actions the KYC form can request: a state provider, an answer selector
 * for given states and the current pick, a fragment action that opens a URL, and the mismatch
 * screen.
 */
package app.navigation.kyc

import app.quavenor.functions.DispatchFunction
import app.navigation.base.Marker
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional

interface KycFlowNavigation : Marker {
    fun createStateProvider(): DispatchFunction

    fun createAnswerSelector(
        states: List<State>,
        selectedState: Optional<String>
    ): AnswerSelectorOpener

    fun createUrlNavigation(url: String): IQFragment.() -> Unit

    /** The screen shown when the document does not match the form's data. */
    fun mismatchScreen(): (IQFragment) -> Unit
}

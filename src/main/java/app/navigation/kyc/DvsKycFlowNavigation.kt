/*
 * Supplies the KYC form's navigation actions, holding the factories and form params they need and
 * passing itself into each action it builds.
 */
package app.navigation.kyc

import app.quavenor.functions.DispatchFunction
import app.functions3.TextFunction
import app.kyc.docselection.DvsDocSelectionEntry
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.kyc.document.dvs.form.DVSFormParams
import ui.dispatch.AnswerSelectorNavigator

class DvsKycFlowNavigation(
    val answerSelectorFactory: AnswerSelectorNavigator,
    val dvsNavigatorFactory: DvsDocSelectionEntry,
    val params: DVSFormParams
) : KycFlowNavigation {

    override fun createStateProvider(): DispatchFunction {
        // Each call builds a new DispatchFunction with case 2, and mismatchScreen builds the same
        // pair, so both yield equivalent actions.
        return DispatchFunction(this, 2)
    }

    override fun createAnswerSelector(
        states: List<State>,
        selectedState: Optional<String>
    ): AnswerSelectorOpener {
        return AnswerSelectorOpener(states, selectedState, this)
    }

    override fun createUrlNavigation(url: String): IQFragment.() -> Unit {
        // The URL is wrapped in a TextFunction with case 1 and cast to a fragment-receiver lambda.
        return TextFunction(url, 1) as IQFragment.() -> Unit
    }

    /** Opens the failed-verification step ([DispatchFunction] case 2). */
    @Suppress("UNCHECKED_CAST")
    override fun mismatchScreen(): (IQFragment) -> Unit = DispatchFunction(this, 2) as (IQFragment) -> Unit
}

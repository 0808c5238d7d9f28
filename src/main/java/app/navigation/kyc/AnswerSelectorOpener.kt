/*
 * Opens the answer selector for a state question: it builds selector params from the configured
 * states and the current pick, then pushes the selector entry onto the other navigator.
 */
package app.navigation.kyc

import app.states.StateMapper
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.kyc.answer_selector.KycAnswerSelectorParams
import com.quavenor.kyc.navigator.KycNavigatorFragment

class AnswerSelectorOpener(
    val states: List<State>,
    val selectedState: Optional<String>,
    val flow: DvsKycFlowNavigation
) : (IQFragment) -> Unit {

    override fun invoke(fragment: IQFragment) {
        // Keys are state codes, so if two states share a code the later one wins.
        val items = states.associateBy({ it.code() }, { StateMapper.map(it) })
        // An absent selection is passed as an empty string.
        val params = KycAnswerSelectorParams(
            items,
            selectedState.value ?: "",
            null
        )
        KycNavigatorFragment.getOtherNavigator(fragment)
            .open(flow.answerSelectorFactory.createEntry(params), true)
    }
}

/*
 * Builds the search-and-filter state for an answer selector from its parameters.
 */
package ui.dispatch

import com.quavenor.kyc.answer_selector.KycAnswerSelectorParams

interface AnswerSelectorFactory
{

	public abstract fun createState(args: KycAnswerSelectorParams): AnswerSelectorState
}

/*
 * Turns answer selector parameters into a navigation entry that opens the selector screen.
 */
package ui.dispatch

import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.answer_selector.KycAnswerSelectorParams

interface AnswerSelectorNavigator
{

	public abstract fun createEntry(args: KycAnswerSelectorParams): NavigatorEntry
}

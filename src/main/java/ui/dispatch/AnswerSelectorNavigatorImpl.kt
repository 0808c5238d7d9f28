/*
 * Creates the navigation entry for the answer selector. The parameters travel as a parcelable
 * under the "PARAMS" bundle key, and the entry is tagged with the fragment's class tag and
 * prepared before it is returned.
 */
package ui.dispatch

import android.os.Bundle
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.answer_selector.KycAnswerSelectorFragment
import com.quavenor.kyc.answer_selector.KycAnswerSelectorParams
import util.CoreUtils

class AnswerSelectorNavigatorImpl : AnswerSelectorNavigator
{

	override fun createEntry(params: KycAnswerSelectorParams): NavigatorEntry {

		val tag = CoreUtils.tagOf(KycAnswerSelectorFragment::class)
		val bundle = Bundle()
		bundle.putParcelable("PARAMS", params)

		val entry = NavigatorEntry.from(KycAnswerSelectorFragment::class.java, bundle, tag)
		entry.prepare()
		return entry
	}
}

/*
 * Routes to the answer selector with a string argument and supplies a close action that takes a
 * fragment.
 */
package ui.dispatch

import com.quavenor.core.ui.fragment.IQFragment
import navigation.Marker

interface AnswerSelectorRouter : Marker
{

	public abstract fun openAnswerSelector(p0: String): AnswerSelectorRequest

	public abstract fun close(): (IQFragment) -> Unit
}

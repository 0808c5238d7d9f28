/*
 * Supplies the default router actions as IQFragment-receiver lambdas: showText wraps the text in a
 * SwitchFragmentAction and close returns a SwitchFragmentCallback, each built anew per call.
 */
package router

import actions.SwitchFragmentAction
import com.quavenor.core.LazyString
import com.quavenor.core.ui.fragment.IQFragment
import common.SwitchFragmentCallback

class DefaultRouterActions : RouterActions {
    override fun showText(text: LazyString): IQFragment.() -> Unit = SwitchFragmentAction(text, 8)

    override fun close(): IQFragment.() -> Unit = SwitchFragmentCallback(4)
}

/*
 * Shows the tpsl help tooltip on each non-null click event, anchored at the plain layout's help
 * icon inside the binding root, with text resolved from the delegate's helpTextRes at click time.
 */
package com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl

import Be.TpslBinding
import Cd.TpslDelegate
import com.quavenor.TooltipHelper
import com.quavenor.core.ui.fragment.IQFragment

class TooltipClickHandler(
    private val tooltipHelper: TooltipHelper,
    private val binding: TpslBinding,
    private val fragment: IQFragment,
    private val tpslDelegate: TpslDelegate
) : Function1<Unit?, Unit> {

    override fun invoke(event: Unit?) {
        if (event != null) {
            tooltipHelper.showTooltip(
                binding.root,
                binding.plainLayout.tpslHelp,
                fragment.getString(tpslDelegate.helpTextRes)
            )
        }
    }
}

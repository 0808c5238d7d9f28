/*
 * A click handler with no debounce delay, whose variant picks both the action and the type target
 * must have. Variant 0 opens DirFragment in the popup container through the helper delegate's
 * fragment manager. Variant 1 shows the bonus-included tip on a VerBalancesMenuFragment. Any other
 * value passes the click to a ClickHandler.
 */
package com.quavenor.fragment.rightpanel.trailing

import android.view.View
import app.lambda.DebouncedClickListener
import clicks.ClickHandler
import com.quavenor.R
import com.quavenor.balancemenu.ui.fragment.VerBalancesMenuFragment
import com.quavenor.fragment.rightpanel.trailing.dir.DirFragment
import com.quavenor.tips.margin.Tip

// variant picks which action is run for target
class TrailingDirClickListener(val target: Any, val variant: Int) : DebouncedClickListener(0L) {

    override fun onDebouncedClick(v: View) {
        when (variant) {
            0 -> {
                val trailingPanelHelper = target as TrailingPanelHelper
                DirFragment.show(trailingPanelHelper.delegate.fragmentManager, R.id.popupContainer)
            }
            1 -> (target as VerBalancesMenuFragment).tipHelper.showTip(v, 4, Tip.BONUS_INCLUDED)
            else -> (target as ClickHandler).handleClick(v)
        }
    }

}

/*
 * Handles a tap on the profit info view: it logs the trailing_info event, then shows the turnover
 * explanation as a tooltip to the left of that view.
 */
package com.quavenor.fragment.rightpanel.trailing

import android.view.View
import com.quavenor.R
import com.quavenor.TooltipHelper
import databinding.TrailingBinding
import app.lambda.DebouncedClickListener
import app.lambda.FragmentUtils

class TooltipClickListener(
    val holder: TrailingPanelHelper,
    val binding: TrailingBinding,
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        val profitInfo = binding.profitInfo
        with(holder) {
            analytics.tracker.logExternalEvent("trailing_info")
            // The tooltip gets the activity window's root view as its container, found through the
            // delegate's parent fragment, and the anchor is profitInfo.
            val decorView = FragmentUtils.getActivity(delegate.parent).window.decorView

            tooltipHelper.show(
                decorView,
                profitInfo,
                delegate.parent.getString(R.string.turnover_trading_text),
                TooltipHelper.Position.LEFT,
            )
        }
    }
}

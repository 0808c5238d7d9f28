/*
 * Shows the ID card info tooltip below the tapped view when it is clicked. The tooltip is attached
 * to the activity window's decor view, and the view's measured height is passed among the position
 * arguments.
 */
package app.functions8

import android.view.View
import app.lambda.DebouncedClickListener
import app.lambda.FragmentExtensions
import com.quavenor.R
import com.quavenor.TooltipHelper
import com.quavenor.kyc.document.KycDocumentFragment

class KycTooltipClickListener(private val fragment: KycDocumentFragment) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        val tooltipHelper = fragment.tooltipHelper
        val decorView = FragmentExtensions.requireActivity(fragment).window.decorView
        val text = fragment.getString(R.string.kyc_id_card_info_tooltip_text)
        tooltipHelper.show(
            decorView,
            v,
            text,
            TooltipHelper.Position.BOTTOM,
            null,
            v.measuredHeight,
            0,
            0
        )
    }
}

/*
 * Routes debounced clicks in the options header. Each sort control, in both its active and
 * non-active form, asks AssetsViewModel to sort by name, profit, popularity tier or volatility
 * tier. The profit help control opens a tooltip below headerOptionsHint with two bold headings,
 * each followed by a plain description.
 */
package app.assets.header

import android.app.Activity
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import app.lambda.BindingInflater
import app.lambda.DebouncedClickListener
import com.quavenor.R
import com.quavenor.TooltipHelper
import com.quavenor.asset.model.sort.AssetSortType
import com.quavenor.assets.horizontal.AssetsViewModel
import com.quavenor.core.util.SpannableBuilder
import databinding.HeaderOptionsBinding

class AssetsHeaderClickListener(
    private val viewModel: AssetsViewModel,
    private val tooltipHolder: ProfitSortHeader,
    private val headerBinding: HeaderOptionsBinding
) : DebouncedClickListener(250L) {

    /**
     * Ids not listed in the branches below are ignored.
     */
    override fun onDebouncedClick(view: View) {
        when (view.id) {
            R.id.sortByNameActive, R.id.sortByNameNonActive -> viewModel.sortBy(AssetSortType.BY_NAME)
            R.id.sortByProfitActive, R.id.sortByProfitNonActive -> viewModel.sortBy(AssetSortType.BY_PROFIT)
            R.id.sortByPopularityActive, R.id.sortByPopularityNonActive -> viewModel.sortBy(AssetSortType.BY_POPULAR_TIER)
            R.id.sortByVolatilityActive, R.id.sortByVolatilityNonActive -> viewModel.sortBy(AssetSortType.BY_VOLATILITY_TIER)
            R.id.helpProfit -> {
                // Unqualified binding and tooltipHelper resolve through the with receiver,
                // tooltipHolder.
                with(tooltipHolder) {
                    // Prefer the activity's root view, fall back to the holder's own root
                    val tooltipView = (headerBinding.root.context as? Activity)?.window?.decorView?.rootView ?: binding.root
                    val tooltipAnchor = headerBinding.headerOptionsHint
                    val textBuilder = SpannableBuilder()
                    // Text appended between pushSpan and popSpan gets the bold span, so only the
                    // heading and its newline are bold and the description after it stays plain.
                    textBuilder.pushSpan(StyleSpan(Typeface.BOLD))
                    val text = textBuilder.text
                    text.append(BindingInflater.getString(headerBinding, R.string.volatility_tier))
                    text.append("\n")
                    textBuilder.popSpan()
                    text.append(BindingInflater.getString(headerBinding, R.string.characterize_the_asset_s_price_fluctuations_over_a_period_of_time))
                    // The blank line separates the volatility block from the popularity block.
                    text.append("\n\n")
                    textBuilder.pushSpan(StyleSpan(Typeface.BOLD))
                    text.append(BindingInflater.getString(headerBinding, R.string.popularity_tier))
                    text.append("\n")
                    textBuilder.popSpan()
                    text.append(BindingInflater.getString(headerBinding, R.string.overall_asset_popularity))
                    // The tooltip is placed below the anchor with the given background, text
                    // colour and font size; the margin is resolved to pixels here, while the max
                    // width is passed as a dimension resource id.
                    tooltipHelper.show(tooltipView, tooltipAnchor, textBuilder.build(), TooltipHelper.Position.BOTTOM, TooltipHelper.Style(
                            R.drawable.tooltip_background,
                            R.color.text_contrast,
                            R.dimen.font_14
                        ), BindingInflater.getDimensionPixelSize(headerBinding, R.dimen.tooltip_margin), 0, R.dimen.tooltip_max_width)
                }
            }
        }
    }
}

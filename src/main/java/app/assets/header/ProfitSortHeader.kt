package app.assets.header

import android.view.View
import com.quavenor.R
import com.quavenor.TooltipHelper
import com.quavenor.assets.horizontal.AssetsViewModel
import databinding.HeaderOptionsBinding

/**
 * The header of the options list: its columns sort by name, profit, popularity and volatility,
 * and its hint explains the two tiers in a tooltip ([tooltipHelper]).
 */
class ProfitSortHeader(val binding: HeaderOptionsBinding, viewModel: AssetsViewModel) {

    val tooltipHelper = TooltipHelper(0)

    init {
        val listener = AssetsHeaderClickListener(viewModel, this, binding)
        COLUMN_IDS.forEach { id -> binding.root.findViewById<View>(id)?.setOnClickListener(listener) }
    }

    private companion object {
        val COLUMN_IDS = intArrayOf(
            R.id.sortByNameActive, R.id.sortByNameNonActive,
            R.id.sortByProfitActive, R.id.sortByProfitNonActive,
            R.id.sortByPopularityActive, R.id.sortByPopularityNonActive,
            R.id.sortByVolatilityActive, R.id.sortByVolatilityNonActive,
            R.id.helpProfit,
        )
    }
}

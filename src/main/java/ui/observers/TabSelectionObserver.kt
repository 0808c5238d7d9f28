package ui.observers

import androidx.lifecycle.Observer
import com.quavenor.core.marketanalysis.MarketAnalysisTab
import com.quavenor.marketanalysis.MarketAnalysisFragment

/**
 * Moves the market analysis pager to the page of the selected tab.
 */
class TabSelectionObserver(val fragment: MarketAnalysisFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val item = t as MarketAnalysisTab
        val binding = fragment.binding
        // Page order follows MarketAnalysisFragment.tabs, so a tab's list position is its pager
        // index.
        val index = MarketAnalysisFragment.tabs.indexOf(item)
        // Passing false switches the page without the swipe animation.
        binding.pager.setCurrentItem(index, false)
    }
}

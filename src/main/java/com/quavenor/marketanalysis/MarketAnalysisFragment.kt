package com.quavenor.marketanalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.marketanalysis.MarketAnalysisTab
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.earningscalendar.EarningsCalendarFragment
import com.quavenor.feed.FeedPage
import com.quavenor.forexcalendar.ForexCalendarPage
import ui.observers.TabSelectionObserver

/**
 * The market analysis screen: a pager with a page per tab, in the order of [tabs] (the forex tab's
 * is the economic calendar, [ForexCalendarPage]; the earnings tab's holds [EarningsCalendarFragment]
 * where the features offer that tab; the feed's is [FeedPage]). The pager
 * follows the tab chosen in the view model ([MarketAnalysisViewModel.selectedTab]).
 */
class MarketAnalysisFragment : IQFragment() {

    lateinit var binding: MarketAnalysisBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MarketAnalysisBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pages = tabs.map {
            when (it) {
                MarketAnalysisTab.FOREX -> ForexCalendarPage.create(this)
                MarketAnalysisTab.FEED -> FeedPage(this).create()
                else -> FrameLayout(requireContext()).apply { id = R.id.earnings_calendar }
            }
        }
        binding.pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pages.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any = pages[position].also {
                container.addView(it)
                // The earnings calendar, where the "earnings-calendar" feature offers its tab (as the tab
                // chooser, CapturingDispatchFunction kind 1, reads it), once its page is in the view tree.
                if (it.id == R.id.earnings_calendar && CoreServices.features().isEnabled("earnings-calendar") && childFragmentManager.findFragmentByTag(EarningsCalendarFragment.TAG) == null) {
                    childFragmentManager.beginTransaction().add(R.id.earnings_calendar, EarningsCalendarFragment(), EarningsCalendarFragment.TAG).commit()
                }
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = container.removeView(`object` as View)
        }
        val viewModel = ViewModelProvider(this).get(MarketAnalysisViewModel::class.java)
        viewModel.selectedTab.observe(viewLifecycleOwner, TabSelectionObserver(this))
    }

    companion object {
        /** The tabs, in the order of their pages. */
        @JvmField
        val tabs: List<MarketAnalysisTab> = MarketAnalysisTab.entries
    }
}

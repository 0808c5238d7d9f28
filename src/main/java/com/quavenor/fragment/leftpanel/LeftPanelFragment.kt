package com.quavenor.fragment.leftpanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.quavenor.asset_info.conditions.InfoAssetConditionsFragment
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.marketanalysis.MarketAnalysisFragment
import com.quavenor.signals.SignalsFragment
import com.quavenor.vellarex.fragment.VideoCategoriesFragment

/**
 * The screen of the trade room's left panel, whose items [LeftPanelViewModel] keeps: it shows the
 * screen of the section picked last (the deep links, the room's header buttons pick them).
 */
class LeftPanelFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = SECTION_CONTAINER_ID }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LeftPanelViewModel[requireActivity()].section.observe(viewLifecycleOwner) { section: LeftPanelSection -> show(section) }
    }

    /** Puts [section]'s screen in the panel, unless it is there already; a section with no screen here keeps the one shown. */
    private fun show(section: LeftPanelSection) {
        if (childFragmentManager.findFragmentByTag(section.name) != null) return
        val screen = screenOf(section) ?: return
        childFragmentManager.beginTransaction().replace(SECTION_CONTAINER_ID, screen, section.name).commitNowAllowingStateLoss()
    }

    companion object {
        const val TAG = "LeftPanelFragment"

        /** The view the section's screen is shown in, inside the panel's own view. */
        private val SECTION_CONTAINER_ID: Int = com.quavenor.R.id.contentLayout

        /**
         * The screen of [section]: the asset info shows the conditions of the selected tab's asset,
         * the price movements the signals, the tutorials the video catalog's categories.
         */
        @JvmStatic
        fun screenOf(section: LeftPanelSection): Fragment? = when (section) {
            LeftPanelSection.ASSET_INFO -> InfoAssetConditionsFragment.newInstance()
            LeftPanelSection.MARKET_ANALYSIS -> MarketAnalysisFragment()
            LeftPanelSection.PRICE_MOVEMENTS -> SignalsFragment()
            LeftPanelSection.TUTORIALS -> VideoCategoriesFragment()
            else -> null
        }
    }
}

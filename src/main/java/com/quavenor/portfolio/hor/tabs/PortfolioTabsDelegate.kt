package com.quavenor.portfolio.hor.tabs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quavenor.R
import com.quavenor.portfolio.hor.Selection

/**
 * Runs the portfolio's tabs (invest, margin, options) of the screen [fragment]: the tabs are shown
 * twice in its view, in full ([fullBinding]) and compact ([compactBinding]) form.
 */
class PortfolioTabsDelegate(val fragment: Fragment) {

    /** The tabs' model, kept by the fragment. */
    val viewModel: PortfolioTabsViewModel by lazy {
        ViewModelProvider(fragment)[PortfolioTabsViewModel::class.java]
    }

    /** The full form of the tabs in the fragment's view. */
    fun fullBinding(): PortfolioTabsBinding =
        PortfolioTabsBinding.bind(fragment.requireView().requireViewById(R.id.portfolioTabsFull))

    /** The compact form of the tabs in the fragment's view. */
    fun compactBinding(): PortfolioTabsBinding =
        PortfolioTabsBinding.bind(fragment.requireView().requireViewById(R.id.portfolioTabsCompact))

    /** The full form of the tabs: the same as [fullBinding]. */
    fun binding(): PortfolioTabsBinding = fullBinding()

    /** The compact form of the tabs: the same as [compactBinding]. */
    fun layout(): PortfolioTabsBinding = compactBinding()

    /**
     * Shows the margin [level] as [levelText] in [valueView]; with no level (no margin used) the
     * infinity sign [infinityView] is shown instead.
     */
    fun showMarginLevel(level: Double?, levelText: CharSequence, valueView: TextView, infinityView: View) {
        if (level == null) {
            valueView.visibility = View.GONE
            infinityView.visibility = View.VISIBLE
        } else {
            valueView.text = levelText
            valueView.visibility = View.VISIBLE
            infinityView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Shows each tab only while the portfolio has something under it (invest positions; margin
         * positions or pending orders; options), and the tab bar [root] while any tab is shown.
         */
        @JvmStatic
        fun updateTabs(
            root: View,
            investTab: View,
            marginTab: View,
            optionsTab: View,
            hasInvest: Boolean,
            hasMarginOrOrders: Boolean,
            hasOptions: Boolean,
        ) {
            investTab.visibility = if (hasInvest) View.VISIBLE else View.GONE
            marginTab.visibility = if (hasMarginOrOrders) View.VISIBLE else View.GONE
            optionsTab.visibility = if (hasOptions) View.VISIBLE else View.GONE
            root.visibility = if (hasInvest || hasMarginOrOrders || hasOptions) View.VISIBLE else View.GONE
        }

        /** Marks the tab of [selected], and its title, as selected, and the other two as not. */
        @JvmStatic
        fun selectTab(
            investTab: View,
            marginTab: View,
            optionsTab: View,
            investTitle: TextView,
            marginTitle: TextView,
            optionsTitle: TextView,
            selected: Selection,
        ) {
            investTab.isSelected = selected == Selection.INVEST
            investTitle.isSelected = selected == Selection.INVEST
            marginTab.isSelected = selected == Selection.MARGIN
            marginTitle.isSelected = selected == Selection.MARGIN
            optionsTab.isSelected = selected == Selection.OPTIONS
            optionsTitle.isSelected = selected == Selection.OPTIONS
        }
    }
}

/*
 * Gives the portfolio tabs layout's views as typed fields instead of repeated lookups. Callers
 * either inflate the layout, which then binds it, or bind a view already on screen; both paths end
 * in bind, which fetches each child once by id and passes it to the constructor in parameter
 * order.
 */
package com.quavenor.portfolio.hor.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/** View binding of portfolio_tabs.xml: the invest, margin and options tabs with their figures. */
class PortfolioTabsBinding(
    override val root: LinearLayout,
    val investTab: View,
    val marginTab: View,
    val optionsTab: View,
    val investTitle: TextView,
    val marginTitle: TextView,
    val optionsTitle: TextView,
    val marginInfo: View,
    val optionInfo: View,
    val investValue: TextView,
    val investProfit: TextView,
    val marginValue: TextView,
    val marginEquity: TextView,
    val marginCash: TextView,
    val marginLevelProgress: ProgressBar,
    val marginLevelValue: TextView,
    val marginLevelInfinity: View,
    val optionsValue: TextView,
    val optionsProfit: TextView,
    val optionsEquity: TextView,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PortfolioTabsBinding {
            // Inflating with attachToParent false returns the layout's own root rather than the
            // parent, so bind gets the LinearLayout; attaching is done by hand next.
            val root = inflater.inflate(R.layout.portfolio_tabs, parent, false)
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments are positional, and many are TextViews, so a swapped pair still compiles but
         * binds the wrong view; a missing id makes requireViewById throw, and a root that is not a
         * LinearLayout fails the cast.
         */
        @JvmStatic
        fun bind(view: View): PortfolioTabsBinding = PortfolioTabsBinding(
            view as LinearLayout,
            view.requireViewById(R.id.investTab),
            view.requireViewById(R.id.marginTab),
            view.requireViewById(R.id.optionsTab),
            view.requireViewById(R.id.investTitle),
            view.requireViewById(R.id.marginTitle),
            view.requireViewById(R.id.optionsTitle),
            view.requireViewById(R.id.marginInfo),
            view.requireViewById(R.id.optionInfo),
            view.requireViewById(R.id.investValue),
            view.requireViewById(R.id.investProfit),
            view.requireViewById(R.id.marginValue),
            view.requireViewById(R.id.marginEquity),
            view.requireViewById(R.id.marginCash),
            view.requireViewById(R.id.marginLevelProgress),
            view.requireViewById(R.id.marginLevelValue),
            view.requireViewById(R.id.marginLevelInfinity),
            view.requireViewById(R.id.optionsValue),
            view.requireViewById(R.id.optionsProfit),
            view.requireViewById(R.id.optionsEquity),
        )
    }
}

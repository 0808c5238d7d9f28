package com.quavenor.portfolio.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the lists of a [MicroPortfolioFragment]. Amounts are shown in the balance's currency, so a
 * balance change redraws every list.
 */
class MicroPortfolioDelegate(val fragment: MicroPortfolioFragment) {

    val adapters = ArrayList<RecyclerView.Adapter<*>>()

    /** The panel's views: its [Binding.title] is what the filter popup opens under. */
    class Binding(val title: View)

    /** The panel's views; the panel has no title of its own, so the popup opens under its root view. */
    val binding: Binding
        get() = Binding(fragment.requireView())

    fun host(): MicroPortfolioFragment = fragment

    private val resources by lazy { PortfolioResources(fragment.requireContext()) }

    private val images = PortfolioImageLoader()

    private val binder by lazy { com.quavenor.portfolio.component.binder.CalculationTextBinder(fragment) }

    /** The texts, formats and icons the rows are drawn with. */
    fun portfolioResources(): PortfolioResources = resources

    /** Loads the rows' pictures. */
    fun imageLoader(): PortfolioImageLoader = images

    /** Writes the rows' figures. */
    fun calculationBinder(): com.quavenor.portfolio.component.binder.CalculationTextBinder = binder

    fun onBalanceChanged() {
        for (adapter in adapters) {
            adapter.notifyDataSetChanged()
        }
    }
}

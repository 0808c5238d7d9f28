package com.quavenor.portfolio.hor

import android.view.LayoutInflater
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import portfolio.support.PortfolioStoreHolder
import portfolio.support.SelectionViewBinder
import portfoliobinding.PortfolioContainerBinding

/**
 * Shows in a [HorPortfolioFragment]'s container the page of the tab that the portfolio store
 * selects (positions, margin or orders).
 */
class HorPortfolioSelectionHelper(@JvmField val fragment: HorPortfolioFragment) {

    /** Swaps the pages until the returned subscription is disposed. */
    fun bind(binding: PortfolioContainerBinding, inflater: LayoutInflater): Disposable {
        val binder = SelectionViewBinder(binding, this, inflater, binding.container)
        return PortfolioStoreHolder.store.selectionStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binder.invoke(it) }, {})
    }

    /** The page case of each selection: 1 positions, 2 margin, 3 orders; 0 shows nothing. */
    object WhenMappings {
        @JvmField
        val `$SwitchMap$com$quavenor$portfolio$hor$Selection`: IntArray = IntArray(Selection.values().size).also {
            it[Selection.OPTIONS.ordinal] = 1
            it[Selection.MARGIN.ordinal] = 2
            it[Selection.INVEST.ordinal] = 3
        }
    }
}

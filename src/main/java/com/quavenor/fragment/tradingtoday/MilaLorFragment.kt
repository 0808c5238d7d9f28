package com.quavenor.fragment.tradingtoday

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The "trading today" list of trending assets: one row per [MilaLorModel.popularAssets] item, each
 * removed when tapped.
 */
class MilaLorFragment : IQFragment() {

    /** The model of the list; set by the screen that shows the fragment, before its rows are bound. */
    lateinit var viewModel: MilaLorModel

    /** The user tapped away the last row: with nothing left to show, the list closes. */
    fun onAllItemsRemoved() {
        close()
    }
}

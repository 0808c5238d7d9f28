package com.quavenor.marketanalysis

import androidx.fragment.app.Fragment

/** Opens the screens of the market analysis from [navigator], for the state held by [viewModel]. */
class MarketAnalysisRouter(
    @JvmField val viewModel: MarketAnalysisViewModel,
    @JvmField val navigator: Fragment,
)

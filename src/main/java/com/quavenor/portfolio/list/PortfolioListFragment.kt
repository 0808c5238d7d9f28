package com.quavenor.portfolio.list

import com.quavenor.core.ui.fragment.IQFragment

/** The list of the user's open positions and orders. */
class PortfolioListFragment : IQFragment()

package com.quavenor.portfolio.hor.tabs

import androidx.fragment.app.Fragment

/** Runs the portfolio's tabs (invest, margin, options) of the screen [fragment]. */
class PortfolioTabsDelegate(val fragment: Fragment)

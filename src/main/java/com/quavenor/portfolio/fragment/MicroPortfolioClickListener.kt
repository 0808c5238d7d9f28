package com.quavenor.portfolio.fragment

import android.view.View
import app.shared.PortfolioOpener
import com.quavenor.core.PortfolioTab

/**
 * A tap on the small portfolio panel opens the full portfolio on its open positions, through the
 * [PortfolioOpener] that hosts the panel (its activity); without one the tap does nothing.
 */
class MicroPortfolioClickListener(val delegate: MicroPortfolioDelegate) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = delegate.host()
        (fragment.activity as? PortfolioOpener)?.router?.openPortfolio(fragment, PortfolioTab.OPEN)
    }
}

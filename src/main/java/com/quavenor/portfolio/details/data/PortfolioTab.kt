package com.quavenor.portfolio.details.data

import app.portfolio.PortfolioTab2
import com.quavenor.core.microservices.trading.response.asset.Asset

/** The chart tab that the portfolio opens for an asset of a deal. */
class PortfolioTab(asset: Asset) : PortfolioTab2(asset) {
    companion object {
        /** A new tab for [asset]; each call makes a new one. */
        fun createTab(asset: Asset): PortfolioTab2 = PortfolioTab(asset)
    }
}

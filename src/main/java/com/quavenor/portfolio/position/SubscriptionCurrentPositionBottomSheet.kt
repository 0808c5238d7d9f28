package com.quavenor.portfolio.position

import com.quavenor.portfolio.PortfolioProvider

/** The positions that the current position's sheet follows: the app's cached portfolio. */
object SubscriptionCurrentPositionBottomSheet : PortfolioProvider by PortfolioProvider.CachedPortfolioProvider

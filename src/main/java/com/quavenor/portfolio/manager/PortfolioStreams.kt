package com.quavenor.portfolio.manager

import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.position.Order
import io.reactivex.Flowable

/** Streams of the app's portfolio ([PortfolioProvider.Default]) that are not about open positions. */
object PortfolioStreams {

    /** Each pending order as it is added or changes. */
    @JvmStatic
    fun updates(): Flowable<Order> = PortfolioProvider.Default.observeOrders()
}

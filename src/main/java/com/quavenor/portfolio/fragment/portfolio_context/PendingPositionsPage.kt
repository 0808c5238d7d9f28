package com.quavenor.portfolio.fragment.portfolio_context

/** A portfolio page that lists pending orders. */
interface PendingPositionsPage

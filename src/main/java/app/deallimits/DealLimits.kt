package app.deallimits

/** The deal limits the trading services are built with. */
typealias DealLimits = deals.DealLimits

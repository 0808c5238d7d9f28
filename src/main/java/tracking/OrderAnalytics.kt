package tracking

/** The orders' analytics under the name the mappers import: [app.handlers.OrderAnalytics]. */
typealias OrderAnalytics = app.handlers.OrderAnalytics

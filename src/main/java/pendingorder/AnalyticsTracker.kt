package pendingorder

import analytics.Analytics

/** Where the pending-order screens send their analytics events. */
class AnalyticsTracker {
    val tracker: Analytics get() = Analytics
}

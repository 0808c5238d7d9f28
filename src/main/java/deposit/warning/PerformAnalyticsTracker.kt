package deposit.warning

/** The analytics of the deposit perform screen, made with its view model. */
class PerformAnalyticsTracker

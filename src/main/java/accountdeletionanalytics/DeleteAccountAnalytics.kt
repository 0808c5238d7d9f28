package accountdeletionanalytics

import analytics.Analytics

/** The account-deletion screens' analytics: the app's [analytics] they report to. */
class DeleteAccountAnalytics(val analytics: Analytics)

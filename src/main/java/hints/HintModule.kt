package hints

import javax.inject.Provider

/** The providers that the hints' component hands the hints' factories. */
object HintModule {
    /** The app's analytics that the hints send their events through. */
    interface HintAnalyticsProvider : Provider<analytics.Analytics>
}

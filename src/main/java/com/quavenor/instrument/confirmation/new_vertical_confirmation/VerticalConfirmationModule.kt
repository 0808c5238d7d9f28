package com.quavenor.instrument.confirmation.new_vertical_confirmation

import analytics.Analytics
import providers.FeatureClientProvider

/** The providers that the vertical confirmation's component hands its factories. */
object VerticalConfirmationModule {
    /** The app's analytics that the confirmation's events go out through. */
    interface ConfirmationAnalyticsProvider : FeatureClientProvider<Analytics>
}

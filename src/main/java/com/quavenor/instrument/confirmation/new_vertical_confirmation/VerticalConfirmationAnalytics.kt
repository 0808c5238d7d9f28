package com.quavenor.instrument.confirmation.new_vertical_confirmation

import analytics.Analytics

/** The vertical confirmation's analytics, made with the app's [analytics] that its events go out through. */
class VerticalConfirmationAnalytics(val analytics: Analytics)

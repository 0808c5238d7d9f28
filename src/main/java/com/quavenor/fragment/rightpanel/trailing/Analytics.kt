package com.quavenor.fragment.rightpanel.trailing

/** The trailing panel's events: [tracker] is the app's analytics they are sent through. */
class Analytics {
    val tracker = analytics.Analytics
}

package com.quavenor.trailing_options.data

/** The analytics events of trailing options. */
interface TrailingOptionsAnalytics {
    /** The trailing options hint was shown. */
    fun trackHintShown()

    /** A trailing option was bought. */
    fun send()
}

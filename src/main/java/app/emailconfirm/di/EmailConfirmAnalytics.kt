/*
 * Contract for email-confirmation analytics: a screen-opened event builder plus three trackers.
 */
package app.emailconfirm.di

import com.quavenor.core.analytics.AnalyticsEvent

interface EmailConfirmAnalytics {
    fun screenOpenedEvent(): AnalyticsEvent
    fun trackRequestEmailCode()
    fun trackConfirmEmail()
    fun trackSaveEmail(isSuccess: Boolean)
}

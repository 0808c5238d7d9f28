package hintanalytics

import analytics.AnalyticsEvent

/** The analytics of the deposit chat hint. */
open class DepositChatHintAnalytics {
    /** The event of one showing of the hint; it is sent when it ends. */
    fun createEvent(): AnalyticsEvent = AnalyticsEvent(SHOW_EVENT)

    companion object {
        const val SHOW_EVENT = "deposit-chat-hint_show"
    }
}

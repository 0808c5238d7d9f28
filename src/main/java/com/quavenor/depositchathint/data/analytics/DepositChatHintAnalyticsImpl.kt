package com.quavenor.depositchathint.data.analytics

import hint.DepositHintPresenter
import hintanalytics.DepositChatHintAnalytics
import source.HintSource

/**
 * The deposit chat hint's analytics, made with the app's [analytics] that its events go out through;
 * a tap on the hint ([GarreRiaRunnable][garreria.callbacks.GarreRiaRunnable] kind 0) sends its click.
 */
class DepositChatHintAnalyticsImpl(val analytics: analytics.Analytics) : DepositChatHintAnalytics(), DepositHintPresenter {
    override fun reset() = Unit

    override fun start(source: HintSource) = analytics.logEvent(CLICK_EVENT)

    companion object {
        const val CLICK_EVENT = "deposit-chat-hint_click"
    }
}

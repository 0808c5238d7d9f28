/*
 * Maps email confirmation steps onto kyc analytics events; the screen-opened event and the confirm
 * step carry screen params naming EmailConfirmation, while the code request is logged with no
 * params.
 */
package com.quavenor.emailconfirmation.confirm

import analytics.Analytics
import com.quavenor.core.analytics.AnalyticsEvent
import app.emailconfirm.di.EmailConfirmAnalytics
import fragment.args.buildScreenParams

class EmailConfirmAnalyticsKyc(val analytics: Analytics) : EmailConfirmAnalytics {

    override fun screenOpenedEvent(): AnalyticsEvent {
        val params = buildScreenParams("EmailConfirmation")
        val event = analytics.createScreenOpenedEvent("kyc_new-screen", params)
        return event
    }

    override fun trackConfirmEmail() {
        val logParams = buildScreenParams("EmailConfirmation")
        analytics.logEvent("kyc_next", logParams)
    }

    override fun trackRequestEmailCode() {
        analytics.logEvent("kyc_request-email-code")
    }

    override fun trackSaveEmail(saved: Boolean) {
        // Saved becomes 1.0 and unsaved 0.0, and the boolean argument is passed as true either
        // way.
        val saveValue = if (saved) 1.0 else 0.0
        analytics.logEventWithValue("kyc_save-email", true, saveValue)
    }
}

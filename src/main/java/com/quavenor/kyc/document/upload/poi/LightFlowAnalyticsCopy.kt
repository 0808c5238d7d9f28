/*
 * Mirrors LightFlowAnalytics member for member. Interrupts and document errors go out as its own
 * events through CoreServices analytics, each with a "light_flow" parameter. Flow state, upload
 * status and screen events fall through to the KycUploadAnalytics defaults. It holds no state, so
 * calls can come in any order.
 */
package com.quavenor.kyc.document.upload.poi

import events.ScreenEvent

import com.quavenor.core.CoreServices
import com.quavenor.core.util.AnalyticsParams

class LightFlowAnalyticsCopy : KycUploadAnalytics {
    /**
     * Forwards to the default body, as logUploadStatus and logEvent do.
     */
    override fun logFlowState(flag: Boolean) {
        super.logFlowState(flag)
    }

    override fun logInterrupt(hasDocuments: Boolean) {
        val analytics = CoreServices.analytics()
        val params = AnalyticsParams.newParams()
        // The "light_flow" parameter holds hasDocuments as it was passed in.
        AnalyticsParams.put(params, "light_flow", hasDocuments)
        analytics.sendEvent("kyc_upload-interrupt", params)
    }

    override fun logDocumentError(isReturned: Boolean) {
        val analytics = CoreServices.analytics()
        val params = AnalyticsParams.newParams()
        AnalyticsParams.put(params, "light_flow", isReturned)
        // Sent through sendEventWithFlag with false, where logInterrupt uses plain sendEvent.
        analytics.sendEventWithFlag("kyc_upload-document-error", params, false)
    }

    override fun logUploadStatus(
        lightFlow: Boolean,
        isBack: Boolean?,
        isReturned: Boolean,
        isSkipped: Boolean
    ) {
        super.logUploadStatus(
            lightFlow,
            isBack,
            isReturned,
            isSkipped
        )
    }

    override fun logEvent(screenEvent: ScreenEvent) {
        super.logEvent(screenEvent)
    }
}

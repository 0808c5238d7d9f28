package com.quavenor.kyc.document.upload.poi

import analytics.Analytics
import com.quavenor.core.util.AnalyticsParams
import events.ScreenEvent

/** The events of the document upload screens. */
interface KycUploadAnalytics {

    /** The upload screen opened, in the light flow or not. */
    fun logFlowState(flag: Boolean) {
        val params = AnalyticsParams.newParams()
        AnalyticsParams.put(params, "light_flow", flag)
        Analytics.sendEvent("kyc_upload-show", params)
    }

    fun logInterrupt(hasDocuments: Boolean)

    fun logDocumentError(isReturned: Boolean)

    /** A side of a document was sent or skipped. */
    fun logUploadStatus(lightFlow: Boolean, isBack: Boolean?, isReturned: Boolean, isSkipped: Boolean) {
        val params = AnalyticsParams.newParams()
        AnalyticsParams.put(params, "light_flow", lightFlow)
        AnalyticsParams.put(params, "is_back", isBack)
        AnalyticsParams.put(params, "is_returned", isReturned)
        AnalyticsParams.put(params, "is_skipped", isSkipped)
        Analytics.sendEvent("kyc_upload-status", params)
    }

    fun logEvent(screenEvent: ScreenEvent) {
        Analytics.sendEvent("kyc_upload-event", screenEvent.toString())
    }
}

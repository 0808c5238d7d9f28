/*
 * Sends the three document-details events of the verification flow to Analytics, each under a
 * fixed event path: the page and the error popup as show events, and the submit button as a click.
 */
package app.navigation.kyc

import app.analytics.Analytics

class DvsAnalyticsTracker(val analytics: Analytics) : DvsAnalyticsEvents {

    override fun trackPageShown() {
        analytics.trackShow(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-verification_flow/o-provide_your_document_details/tr-show"
        )
    }

    override fun trackErrorPopupShown() {
        analytics.trackShow(
            "ty-ui/pg-mobile/p-qcm_lanterel/o-verification_flow/o-provide_your_document_details/o-popup_error/tr-show"
        )
    }

    override fun trackSubmitClick() {
        analytics.trackClick("ty-ui/pg-mobile/p-qcm_lanterel/o-verification_flow/o-provide_your_document_details/m-submit_button/tr-click")
    }
}

/*
 * Sends the phone collection screen's analytics: a show event when the screen is shown and a click
 * event for the continue button, each under a fixed path.
 */
package kyc.phone

import analytics.Analytics

/**
 * Implementation of [PhoneCollectionTracking] interface.
 */
class PhoneCollectionTracker(val analytics: Analytics) : PhoneCollectionTracking {

    override fun trackScreenShown() {
        analytics.trackShow("ty-ui/pg-mobile/p-kyc_flow/o-phone_number_collection/tr-show")
    }

    override fun trackContinueClicked() {
        analytics.trackClick("ty-ui/pg-mobile/p-kyc_flow/o-phone_number_collection/m-continue_button/tr-click")
    }
}

package kyc

import analytics.Analytics as EventAnalytics
import androidx.lifecycle.MutableLiveData

/**
 * Starts the identity scan, which runs on the scan service's web page: [openUrl] takes the page for
 * the screen to open, and its opening is reported through [analyticsHelper].
 */
class KycJumioHandler : app.kyc.jumio.KycJumioHandler {

    val analyticsHelper = AnalyticsHelper()

    /** The page of the scan to open; null until one is started. */
    val openUrl = MutableLiveData<String?>()

    /** Whether the scan can be used; set to false once its start failed. */
    val jumioEnabled = MutableLiveData<Boolean>()

    /** The analytics the scan reports through. */
    class AnalyticsHelper {
        val analytics: EventAnalytics = EventAnalytics
    }
}

package com.quavenor.promo_centre.data

import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * The server's promo toast popup that asks for analytics is reported by the promo centre's analytics
 * (PromoCentreAnalyticsImpl, which the popups' promo-centre injection hands): a success is the popup's success event.
 */
@RunWith(RobolectricTestRunner::class)
class PromoToastPopupReportsPopupSuccessTest {

    @Test
    fun successToastIsReported() {
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        WebSocketHandler.handleText("""{"name":"popup-triggered","msg":{"code":"promo-toast-4","trigger":"promo",""" +
            """"response":{"format":"PROMO_TOAST","anchor":null,"params":{"title_text":"Won {title_placeholder_1}",""" +
            """"title_placeholder_1":"10","is_error":"false","send_analytics":"true"}}}}""", false)
        ShadowLooper.idleMainLooper()

        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event promo_popup-success ") })
    }
}

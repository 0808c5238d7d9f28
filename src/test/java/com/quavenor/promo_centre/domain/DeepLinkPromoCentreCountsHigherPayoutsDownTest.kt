/*
 * Turns on the promo-centre and promo-codes features, opens the promo centre with a deep link in
 * the trade room, and reads PromoCentreLanteRelViewModel with the trade fragment as owner. It then
 * answers get-promo-codes with one HIGHER_PAYOUTS promo that started an hour ago and ends three
 * and a half hours from now. It keeps answering until the model holds a higher-payouts value and
 * marks the centre unread. The hours shown must be "03".
 */
package com.quavenor.promo_centre.domain

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenPromoCentre
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.promo_centre.ui.trade_room.PromoCentreLanteRelViewModel
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The promo centre's trade-room model counts the server's higher-payouts promo down and marks the centre unread. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkPromoCentreCountsHigherPayoutsDownTest {

    @Test
    fun higherPayoutsPromoCountsDown() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply {
                put("promo-centre", Feature("promo-centre", "enabled", null, null))
                put("promo-codes", Feature("promo-codes", "enabled", null, null))
            }
        )
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val trade = checkNotNull(room.get().tradeFragment())
        trade.deepLinkManager.post(OpenPromoCentre(null))
        ShadowLooper.idleMainLooper()
        val model = ViewModelProvider(trade).get(PromoCentreLanteRelViewModel::class.java)

        runCatching { answerRequest("get-balances", """[{"id":12,"type":1,"amount":100,"currency":"USD"}]""") }
        val now = System.currentTimeMillis() / 1000
        // Example: 3 × 3600 + 1800 seconds is 3 h 30 m left, so the hours are 3, padded to two
        // digits as "03". The assertion also requires that the remaining minutes do not round this
        // up to "04".
        val end = now + 3 * 3600 + 1800
        val promos = """[{"id":5,"code":"HP","type":"HIGHER_PAYOUTS","kinds":[],"startTime":${now - 3600},"endTime":$end}]"""
        val deadline = System.currentTimeMillis() + 10_000
        // The request is answered on every pass, and runCatching lets a pass go on when that call
        // throws; the ten-second deadline caps the loop.
        while ((model.higherPayouts.value?.isPresent() != true || model.hasUnread.value != true) && System.currentTimeMillis() < deadline) {
            runCatching { answerRequest("get-promo-codes", promos) }
            ShadowLooper.idleMainLooper()
        }
        room.destroy() // lets the model go, with its hold on the app's balances

        assertEquals("03", model.higherPayouts.value?.get()?.hours)
        assertEquals(true, model.hasUnread.value)
    }
}

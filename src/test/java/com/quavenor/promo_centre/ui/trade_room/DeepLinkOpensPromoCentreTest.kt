/*
 * Loads the promo-centre and promo-codes features as enabled and builds the room. It then posts an
 * OpenPromoCentre deep link to the trade fragment's deepLinkManager, and after one looper turn
 * expects the left panel's isOpen to be true.
 */
package com.quavenor.promo_centre.ui.trade_room

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenPromoCentre
import com.quavenor.fragment.leftpanel.LeftPanelViewModel
import com.quavenor.hor.app.IQHorApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A promo-centre deep link that reaches the trade room opens the left panel, where the promo centre is, while the feature is on. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensPromoCentreTest {

    @Test
    fun deepLinkOpensThePromoCentre() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply {
                put("promo-centre", Feature("promo-centre", "enabled", null, null))
                put("promo-codes", Feature("promo-codes", "enabled", null, null))
            }
        )
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        // The link carries null and is handled within one idle of the main looper. The panel's
        // state is read from LeftPanelViewModel indexed by the room activity.
        trade.deepLinkManager.post(OpenPromoCentre(null))
        ShadowLooper.idleMainLooper()

        assertEquals(true, LeftPanelViewModel[room].isOpen.value)
    }
}

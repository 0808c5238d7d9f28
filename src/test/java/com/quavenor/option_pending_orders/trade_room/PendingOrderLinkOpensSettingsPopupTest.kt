/*
 * Robolectric test that a shared pending-order link opens exactly one order settings popup in the
 * trade room. It turns on "dev-pending-orders-options", stores asset 76, builds an order an hour
 * ahead with activeId 76 and turns it into a link with UrlPendingOrderLinkBuilder.
 * LanteRelActivity is started with an ACTION_VIEW intent for that link, and the main looper is
 * idled for up to five seconds until an EllaTorOrderSettingsFragment appears. The popup is
 * dismissed at the end.
 */
package com.quavenor.option_pending_orders.trade_room

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.passcode.FeatureStore
import app.dispatch.AssetRepository
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrder
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderDirection
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderStatus
import com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pending.link.UrlPendingOrderLinkBuilder
import java.math.BigDecimal

/** A shared pending-order link, with pending orders on and the order's asset known, opens the order settings popup in the trade room. */
@RunWith(RobolectricTestRunner::class)
class PendingOrderLinkOpensSettingsPopupTest {

    @Test
    fun linkOpensOrderSettings() {
        val features = SnapshotStateMap<String, Feature>()
        // The map is built first and then loaded into the store; with this flag the activity
        // handles pending-order links.
        features["dev-pending-orders-options"] = Feature("dev-pending-orders-options", "enabled", null, null)
        (CoreServices.features() as FeatureStore).load(features)
        // The stored asset's id 76 matches activeId in the order below.
        AssetRepository.insertAsset(Asset(76, InstrumentType.DIGITAL_INSTRUMENT, name = "EUR/USD")).blockingAwait()
        // Starting one hour ahead, ending ten minutes after that.
        val start = System.currentTimeMillis() + 3_600_000L
        val order = EllaTorOrder(
            "o1", 1L, 2L, InstrumentType.DIGITAL_INSTRUMENT, 1, EllaTorOrderStatus.QUEUED, null, null,
            EllaTorOrderDirection.CALL, BigDecimal.TEN, BigDecimal("1250.5"), start, start + 600_000L, 60_000L, start - 1L, activeId = 76L,
        )
        val link = UrlPendingOrderLinkBuilder(Config.getInstance()).buildLink(order)

        val room = Robolectric.buildActivity(LanteRelActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val deadline = System.currentTimeMillis() + 5_000L
        var shown: List<EllaTorOrderSettingsFragment> = emptyList()
        // Sleeps only while nothing is found, so the loop ends on the first round that sees the
        // popup.
        while (shown.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            shown = room.supportFragmentManager.fragments.filterIsInstance<EllaTorOrderSettingsFragment>()
            if (shown.isEmpty()) Thread.sleep(20)
        }
        // Exactly one must be shown; a second popup for the same link would fail here.
        assertEquals(1, shown.size)
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

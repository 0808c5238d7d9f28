/*
 * Robolectric test that opens the trade room from a shared pending-order link and checks the state
 * behind the settings popup. It turns on "dev-pending-orders-options", stores the asset the order
 * names, builds the link with UrlPendingOrderLinkBuilder and starts LanteRelActivity with an
 * ACTION_VIEW intent for it. It then polls up to five seconds for an EllaTorOrderSettingsFragment
 * with a view. The view model's state must be the Create variant, carrying the order's direction
 * and quote.
 */
package com.quavenor.option_pending_orders.settings.ui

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
import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pending.link.UrlPendingOrderLinkBuilder
import java.math.BigDecimal

/** The settings popup a shared pending-order link opens gets its model from the component's settings factory, for the linked order's state. */
@RunWith(RobolectricTestRunner::class)
class PendingOrderSettingsPopupShowsLinkedOrderTest {

    @Test
    fun popupModelHoldsTheLinkedOrder() {
        (CoreServices.features() as FeatureStore).load(SnapshotStateMap<String, Feature>().apply {
            put("dev-pending-orders-options", Feature("dev-pending-orders-options", "enabled", null, null))
        })
        // Asset 7802 is the id the order below names in activeId; blockingAwait makes sure it is
        // stored before the link is opened.
        AssetRepository.insertAsset(Asset(7802, InstrumentType.DIGITAL_INSTRUMENT, name = "GBP/USD")).blockingAwait()
        // The order's times are one hour and one hour ten minutes ahead, so it lies in the future
        // while the test runs.
        val start = System.currentTimeMillis() + 3_600_000L
        val order = EllaTorOrder(
            "o2", 1L, 2L, InstrumentType.DIGITAL_INSTRUMENT, 1, EllaTorOrderStatus.QUEUED, null, null,
            EllaTorOrderDirection.PUT, BigDecimal.TEN, BigDecimal("1.25"), start, start + 600_000L, 60_000L, start - 1L, activeId = 7802L,
        )
        // The link is built from the app's Config, so the activity parses the same scheme and host
        // it was made with.
        val link = UrlPendingOrderLinkBuilder(Config.getInstance()).buildLink(order)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val end = System.currentTimeMillis() + 5_000L
        var popup: EllaTorOrderSettingsFragment? = null
        // Loops while no popup is found or its view is not created yet, until the five-second
        // limit.
        while (popup?.view == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
            popup = room.supportFragmentManager.fragments.filterIsInstance<EllaTorOrderSettingsFragment>().firstOrNull()
        }
        // The cast throws ClassCastException if the popup was set up in any state other than
        // EllaTorOrderSettingsCreate.
        val state = checkNotNull(popup).viewModel.state as EllaTorOrderSettingsState.EllaTorOrderSettingsCreate
        // The order's direction is PUT, so isCall must be false.
        assertEquals(false, state.isCall)
        // quote is nullable and !! throws on null; it must equal the order's BigDecimal 1.25
        // within 1e-9.
        assertEquals(1.25, state.quote!!, 1e-9)
        // Closes the popup so it does not stay shown for later tests.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

/*
 * Opens the activity from a shared link for a queued pending order and checks that the settings
 * popup shows that order's rows. The link is built from the order. The popup's Compose slot table
 * is then read by reflection, and its strings are searched for the expected row texts.
 */
package velroto

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.AbstractComposeView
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import pending.link.UrlPendingOrderLinkBuilder
import java.math.BigDecimal

/** The settings popup that a shared pending-order link opens shows the order's rows (first-commit VelroToPopupMapper). */
@RunWith(RobolectricTestRunner::class)
class PendingOrderSettingsPopupShowsOrderRowsTest {

    @Test
    fun popupShowsTheOrdersRows() {
        (CoreServices.features() as FeatureStore).load(SnapshotStateMap<String, Feature>().apply {
            put("dev-pending-orders-options", Feature("dev-pending-orders-options", "enabled", null, null))
        })
        // blockingAwait waits until asset 7803 is stored, so the popup opened below for activeId
        // 7803 can name it EUR/CHF.
        AssetRepository.insertAsset(Asset(7803, InstrumentType.DIGITAL_INSTRUMENT, name = "EUR/CHF")).blockingAwait()
        // Start is one hour ahead (3,600,000 ms), and the order ends 600,000 ms (ten minutes)
        // after it.
        val start = System.currentTimeMillis() + 3_600_000L
        val order = EllaTorOrder(
            "o4", 1L, 2L, InstrumentType.DIGITAL_INSTRUMENT, 1, EllaTorOrderStatus.QUEUED, null, null,
            EllaTorOrderDirection.PUT, BigDecimal.TEN, BigDecimal("0.95"), start, start + 600_000L, 60_000L, start - 1L, activeId = 7803L,
        )
        val link = UrlPendingOrderLinkBuilder(Config.getInstance()).buildLink(order)
        val room = Robolectric.buildActivity(LanteRelActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        try {
            val end = System.currentTimeMillis() + 5_000L
            var popup: EllaTorOrderSettingsFragment? = null
            // Polls for at most 5 s, idling the main looper and sleeping 20 ms on each pass. If no
            // popup has a view by then, checkNotNull below throws.
            while (popup?.view == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(); Thread.sleep(20)
                popup = room.supportFragmentManager.fragments.filterIsInstance<EllaTorOrderSettingsFragment>().firstOrNull()
            }
            ShadowLooper.idleMainLooper()
            // The popup's view must be an AbstractComposeView, whose private composition field
            // holds the Composition. The !! fails when no composition has been made yet.
            val composition = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(checkNotNull(popup).view)!!
            fun groups(group: CompositionGroup): List<CompositionGroup> = listOf(group) + group.compositionGroups.flatMap { groups(it) }
            // getSlotStorage$runtime is the JVM name of an internal getter. The groups helper
            // flattens each group with all its descendants, and only the String values in their
            // slot data are kept.
            val shown = (composition.javaClass.getMethod("getSlotStorage\$runtime").invoke(composition) as CompositionData).compositionGroups
                .flatMap { groups(it) }.flatMap { it.data }.filterIsInstance<String>()
            // The assert message lists every string found, so a failure shows what the popup held.
            assertTrue(shown.toString(), "Orders text" in shown)
            assertTrue(shown.toString(), "Asset: EUR/CHF" in shown)
            assertTrue(shown.toString(), "Direction: Put" in shown)
        } finally {
            PopupRepositoryImpl.instance.dismissCurrentDialog()
        }
    }
}

/*
 * Turns a queued digital pending order into a share link and lets the package manager pick the
 * activity for it as a browsable VIEW intent. It then launches that activity with the same intent.
 * The check is that the trade fragment's deep-link actions carry exactly one matching
 * OpenEllaTorOrder.
 */
package com.quavenor.deeplink.data

import android.content.Intent
import android.net.Uri
import com.quavenor.activity.LanteRelActivity
import com.quavenor.config.Config
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrder
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderDirection
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pending.link.UrlPendingOrderLinkBuilder
import java.math.BigDecimal

/** A shared pending-order link opens in the trade room, and reaches the room as that order's action. */
@RunWith(RobolectricTestRunner::class)
class PendingOrderLinkReachesTradeRoomTest {

    @Test
    fun sharedLinkReachesTheTradeRoom() {
        // Only some of these values reach the expected action: the instrument type, activeId 76L
        // (expected as 76), the price BigDecimal("1250.5") (expected as 1250.5) and the three
        // numbers right after the price, which come back unchanged.
        val order = EllaTorOrder(
            "o1", 1L, 2L, InstrumentType.DIGITAL_INSTRUMENT, 1, EllaTorOrderStatus.QUEUED, null, null,
            EllaTorOrderDirection.PUT, BigDecimal.TEN, BigDecimal("1250.5"),
            1_900_000_000_000L, 1_900_000_600_000L, 60_000L, 1_800_000_000_000L, activeId = 76L,
        )
        val link = UrlPendingOrderLinkBuilder(Config.getInstance()).buildLink(order)

        // The system opens the link in the activity whose filter takes it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // With no flags, resolveActivity returns null when no manifest filter takes the link, and
        // the !! then fails the test before any activity is built.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(LanteRelActivity::class.java.name, target.name)
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java, intent).create().start()
        // The TestObserver is attached after start and before postCreate, so an action sent from
        // postCreate on is recorded; assertValue below passes only if exactly one such action
        // equals the expected one.
        val received = controller.get().tradeFragment()!!.deepLinkManager.actions.test()
        controller.postCreate(null)

        received.assertValue(
            OpenEllaTorOrder(InstrumentType.DIGITAL_INSTRUMENT, 76, false, 1250.5, 1_900_000_000_000L, 1_900_000_600_000L, 60_000L)
        )
    }
}

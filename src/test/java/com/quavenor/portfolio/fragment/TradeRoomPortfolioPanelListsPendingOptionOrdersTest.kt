/*
 * Checks that, with pending option orders on, the small portfolio panel lists the pending orders
 * of the selected balance and that tapping a row copies a link. Balance 31 is selected before the
 * room is built, and the get-balances request is answered. The pending options list is polled
 * until it holds two orders, and their instrument types must be binary, then digital. The first
 * row is tapped, and the clipboard text must start with the pending-order link for the binary
 * type. Whatever balance was selected before is selected again at the end, even when the test
 * fails.
 */
package com.quavenor.portfolio.fragment

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import app.chat.passcode.FeatureStore
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.portfolio.component.adapter.OptionsPendingAdapter
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/**
 * With pending option orders on, the trade room's small portfolio panel lists the orders that the pending orders
 * service keeps on the selected balance (its two sample orders), and a tap on a row copies the order's link.
 */
@RunWith(RobolectricTestRunner::class)
class TradeRoomPortfolioPanelListsPendingOptionOrdersTest {

    @Test
    fun panelListsTheOrdersAndARowCopiesItsLink() {
        (CoreServices.features() as FeatureStore).load(SnapshotStateMap<String, Feature>().apply {
            // The pending option orders flag plus the binary and digital types; both types are
            // expected in the list.
            listOf("dev-pending-orders-options", "binary", "digital").forEach { put(it, Feature(it, "enabled", null, null)) }
        })
        // The selected balance is the app's: another test's may be kept, so this one is selected, and given back after.
        val before = BalanceMediatorImpl.instance.getBalanceData()
        try {
            // Balance 31 of type 1 holding 500 USD, the same balance the get-balances answer below
            // reports.
            BalanceMediatorImpl.instance.select(MarginalBalanceData(Balance(31L, 1, BigDecimal(500), "USD"), Currency(name = "USD")))
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // Another test may already have answered the balances request, so a missing request is
            // ignored.
            runCatching { answerRequest("get-balances", """[{"id":31,"type":1,"amount":500,"currency":"USD"}]""") }
            val list = checkNotNull(room.tradeFragment()).requireView().findViewById<ViewGroup>(TradeFragment.MICRO_PORTFOLIO_CONTAINER_ID)
                .getChildAt(0).findViewById<RecyclerView>(com.quavenor.R.id.pendingOptions)
            val adapter = list.adapter as OptionsPendingAdapter
            val end = System.currentTimeMillis() + 10000
            // Polls for up to 10 s without failing on its own: on a timeout, the type check below
            // fails.
            while (adapter.items.size < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
            }
            assertEquals(listOf(InstrumentType.BINARY_INSTRUMENT, InstrumentType.DIGITAL_INSTRUMENT), adapter.items.map { it.instrumentType })

            // Needs row 0 to be laid out; checkNotNull fails the test if it isn't.
            checkNotNull(list.findViewHolderForAdapterPosition(0)).itemView.performClick()
            val clip = (room.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
            assertTrue(clip, clip.startsWith("https://api.broker.example/v1/multi-links/option-pending-order?instrument_type=binary&"))
        } finally {
            // When no balance was selected before, nothing is restored.
            before?.let { BalanceMediatorImpl.instance.select(MarginalBalanceData(it.balance, it.currency)) }
        }
    }
}

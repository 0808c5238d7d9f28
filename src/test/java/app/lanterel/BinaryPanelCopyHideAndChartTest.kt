/*
 * Opens a binary asset in the trade room and works three parts of its right panel. A tap on the
 * amount puts that amount's text on the clipboard. Two taps on the panel, one second apart, first
 * collapse its top and bottom parts and then show them again. A candle message fed to
 * WebSocketHandler for the open asset ends up as the small chart's tag. Each test uses its own
 * asset id.
 */
package app.lanterel

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import app.chart.ChartData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import panel.DefaultRightPanelDelegate
import java.time.Duration

/** The binary panel's copy, hide/show and small chart (first-commit CopyClickListener, Hide/ShowPanelClickListener, ChartDataObserver, PriceUpdateTask). */
@RunWith(RobolectricTestRunner::class)
class BinaryPanelCopyHideAndChartTest {

    /**
     * Returns the activity and the panel that the instrument fragment's DefaultRightPanelDelegate
     * holds. The casts throw if the opened asset did not produce that fragment and delegate.
     */
    private fun openPanel(id: Int): Pair<LanteRelActivity, BinaryRightPanelFragment> {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())
        // The second argument is passed as true, as in every test here. Idling afterwards lets the
        // tab's fragments attach.
        TabHelper.getInstance().openAsset(Asset(id, InstrumentType.BINARY_INSTRUMENT, name = "EURGBP"), true)
        ShadowLooper.idleMainLooper()
        val instrument = trade.childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        return room to (instrument.delegate as DefaultRightPanelDelegate).panel
    }

    @Test
    fun tapOnTheAmountCopiesIt() {
        val (room, panel) = openPanel(7601)
        val amount = checkNotNull(panel.binding).panel.copyTarget
        amount.performClick()
        val clipboard = room.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's first item must hold exactly the text shown in the amount view.
        assertEquals(amount.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun tapsOnThePanelHideAndShowIt() {
        val (_, panel) = openPanel(7602)
        val part = checkNotNull(panel.binding).panel
        part.root.performClick()
        assertEquals(View.GONE, part.collapsibleTop.visibility)
        assertEquals(View.GONE, part.collapsibleBottom.visibility)
        // This puts one second of clock time between the two taps. The second tap must then bring
        // both parts back.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        part.root.performClick()
        assertEquals(View.VISIBLE, part.collapsibleTop.visibility)
        assertEquals(View.VISIBLE, part.collapsibleBottom.visibility)
    }

    @Test
    fun quoteIsDrawnInTheSmallChart() {
        val (_, panel) = openPanel(7603)
        val chart = checkNotNull(panel.binding).panel.chartView
        // The message is handled as if it came from the socket. Its active_id 7603 matches the
        // opened asset.
        WebSocketHandler.handleText("""{"name":"candle-generated","msg":{"active_id":7603,"size":1,"at":1000000000,"close":0.8512,"bid":0.851,"ask":0.8514}}""", false)
        // This waits up to about one second (50 tries of 20 ms) for the chart to get a tag.
        repeat(50) { if (chart.tag == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        // Only the candle's close, 0.8512, is expected in the chart data; bid and ask are not.
        assertEquals(ChartData(listOf(0.8512)), chart.tag)
    }
}

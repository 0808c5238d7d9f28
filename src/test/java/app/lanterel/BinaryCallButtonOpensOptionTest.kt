/*
 * Taps a turbo asset in the asset list and answers the listing request so that the binary panel
 * gets an expiration. It picks the third expiration in the picker, raises the amount twice and
 * presses call. The outgoing "open-option" message is then read from WebSocketHandler's private
 * pending queue. Its body must carry the asset id, the picked expiration in seconds and the raised
 * amount.
 */
package app.lanterel

import android.view.ViewGroup
import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.rightpanel.binary.BinaryExpirationDialog
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import com.quavenor.service.tapAssetInList
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import panel.DefaultRightPanelDelegate
import java.util.Queue

/**
 * A turbo asset tapped in the asset list opens as the binary options' listing (get-initialization-data) gives it: its
 * panel offers the listing's expirations, and its call button sends open-option with the asset, the expiration picked
 * and the amount set.
 */
@RunWith(RobolectricTestRunner::class)
class BinaryCallButtonOpensOptionTest {

    /**
     * This reads the static field "pending" by reflection on each access, so every poll sees the
     * live queue. Entries are taken to be the outgoing messages' JSON strings.
     */
    private val pending get() = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    /**
     * This polls for up to 5 seconds, idling the main looper and sleeping 20 ms per pass. It
     * returns quietly on timeout, so the assertions that follow report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun callButtonSendsOpenOption() {
        dropRequests("get-initialization-data"); dropRequests("open-option")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        tapAssetInList(room, """{"assetId":1864,"instrumentType":"TURBO_INSTRUMENT","name":"GBPUSD"}""")
        // Epoch seconds, given as the listing's startTime so that its expirations lie from now on.
        val now = System.currentTimeMillis() / 1000
        answerRequest("get-initialization-data", """{"turbo":{"assets":{"1864":{"assetId":1864,"instrumentType":"TURBO_INSTRUMENT",""" +
            """"name":"GBPUSD","deadline":30,"commission":18,"option":{"expTime":60,"count":5,"startTime":$now,"specials":{}}}}}}""")
        ShadowLooper.idleMainLooper()
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        // The listing's assets take their brand images (get-brand-icons), asked for when this app has none yet.
        waitFor { answerSent("get-brand-icons", "{}"); ((instrument.delegate as? DefaultRightPanelDelegate)?.panel?.expiration ?: 0L) != 0L }
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        // runCatching lets the test go on if answering get-balances throws.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }

        val binding = checkNotNull(panel.binding)
        binding.selectableButton.performClick()
        ShadowLooper.idleMainLooper()
        val picker = room.supportFragmentManager.findFragmentByTag(BinaryExpirationDialog.TAG) as BinaryExpirationDialog
        // At least three items are needed because the third one is picked.
        waitFor { picker.adapter.items.size >= 3 }
        // Milliseconds. For example, 120_000 here must arrive as 120 in "expired", hence the
        // division by 1000 below.
        val picked = picker.adapter.items[2].expiration.time
        (picker.requireView() as ViewGroup).getChildAt(2).performClick()
        waitFor { panel.expiration == picked }
        // Two plus clicks add one each, so a deal amount of 1.0 is expected to be sent as 3.0.
        val amount = panel.dealAmount + 2.0
        binding.plus.performClick(); binding.plus.performClick()
        binding.callButton.performClick()
        waitFor { pending.any { "\"open-option\"" in it as String } }

        // single fails if no "open-option" message or more than one is queued. The fields checked
        // sit under msg.body.
        val body = JsonParser.parseString(pending.map { it as String }.single { "\"open-option\"" in it }).asJsonObject
            .getAsJsonObject("msg").getAsJsonObject("body")
        assertEquals(1864, body.get("active_id").asInt)
        assertEquals(picked / 1000, body.get("expired").asLong)
        assertEquals(amount, body.get("price").asDouble, 0.0)
        dropRequests("open-option")
    }
}

/*
 * Opens a blitz asset's tab through TabHelper and clicks the panel's selectable button to get the
 * BlitzExpirationFragment. It waits until the picker's root has one child and clicks that child,
 * then expects the panel's expiration label to show the picked duration. Last, the call button
 * must put an "open-option" message with expiration_size 30 into WebSocketHandler's pending queue.
 * Polling with waitFor is used wherever the UI or the queue may change only after several looper
 * passes.
 */
package com.quavenor.instrument.expirations.blitz

import android.view.ViewGroup
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import panel.DefaultRightPanelDelegate
import java.util.Queue

/** A blitz panel's expiration button opens the duration picker; the picked duration shows on the panel and the call button buys an option of that size. */
@RunWith(RobolectricTestRunner::class)
class BlitzCallButtonOpensOptionForPickedDurationTest {

    /**
     * Idles the main looper until done() is true or 5 s pass. It never fails by itself, so a
     * timeout shows up in the next assertion or cast.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
    }

    @Test
    fun pickedDurationIsShownAndBought() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        TabHelper.getInstance().openAsset(TurboBinaryAsset(1870, InstrumentType.BLITZ_INSTRUMENT, name = "EURUSD"), true)
        ShadowLooper.idleMainLooper()
        val instrument = checkNotNull(room.tradeFragment()).childFragmentManager.findFragmentByTag(InstrumentFragment.TAG) as InstrumentFragment
        // The cast assumes the instrument's delegate is a DefaultRightPanelDelegate; checkNotNull
        // on its binding fails early if the panel has no view yet.
        val panel = (instrument.delegate as DefaultRightPanelDelegate).panel
        val binding = checkNotNull(panel.binding)
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }

        binding.selectableButton.performClick()
        ShadowLooper.idleMainLooper()
        // The picker is looked up by its TAG on the activity's fragment manager, so it must have
        // been added there with that tag.
        val picker = room.supportFragmentManager.findFragmentByTag(BlitzExpirationFragment.TAG) as BlitzExpirationFragment
        // The picker's root must hold exactly one child, the only duration offered, which
        // getChildAt(0) then clicks.
        waitFor { (picker.requireView() as ViewGroup).childCount == 1 }
        (picker.requireView() as ViewGroup).getChildAt(0).performClick()
        waitFor { binding.expirationValue.text.isNotEmpty() }
        // The label must equal this exact string, so a change to the duration's text format breaks
        // the check.
        assertEquals("30 common second title short", binding.expirationValue.text.toString())

        binding.callButton.performClick()
        // pending is a private static field, read by reflection; get(null) works only because it
        // is static. Each entry is cast to String, so an entry of another type would throw
        // ClassCastException.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        waitFor { pending.any { "\"open-option\"" in it as String } }
        // Both parts must be found in the same message, so an option request of another size does
        // not pass.
        assertTrue(pending.any { "\"open-option\"" in it as String && "\"expiration_size\":30" in it })
        // Sends an unsuccessful reply for the open-option request before the test ends.
        answerRequest("open-option", """{"isSuccessful":false,"message":"closed"}""")
    }
}

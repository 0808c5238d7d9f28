/*
 * Sends a trading-tip event for instrument 7 into the websocket handler while the trade room is
 * open. It then expects exactly one GarviVikInfoDialog in the fragment tree, with 7 as its
 * ARG_INSTRUMENT argument. all lists each fragment followed by its children, so the dialog is
 * found at any depth.
 */
package app.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.garvivik.GarviVikInfoDialog
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The server's trading tip opens, over the trade room, the margin trading tip of its instrument. */
@RunWith(RobolectricTestRunner::class)
class TradingTipEventOpensTipDialogTest {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun tradingTipOpensItsDialog() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Idling first runs the room's startup work before the event comes in.
        ShadowLooper.idleMainLooper()

        WebSocketHandler.handleText("""{"name":"trading-tip","msg":{"instrument":7}}""", false)
        ShadowLooper.idleMainLooper()
        // single() fails on zero dialogs or on more than one.
        val dialog = all(room.supportFragmentManager).filterIsInstance<GarviVikInfoDialog>().single()
        // getInt returns 0 for a missing key, so a missing argument also fails against 7.
        assertEquals(7, dialog.requireArguments().getInt(GarviVikInfoDialog.ARG_INSTRUMENT))
        // Completes the tip's popup so it does not stay open in the shared repository.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

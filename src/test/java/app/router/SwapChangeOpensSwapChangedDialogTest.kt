/*
 * Delivers a forex swaps-changed event for active id 1 to the websocket handler while the trade
 * room is open, then finds the single SwapChangedDialog anywhere in the fragment tree. The check
 * reads the dialog's SwapChangePopup argument stored under "arg.popup" and expects its only swap
 * to carry asset id 1. This shows that the event's active_id reached the dialog's argument as the
 * swap's assetId.
 */
package app.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import com.quavenor.swap.changed.SwapChangedDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The server's change of the forex swaps opens, over the trade room, the dialog that tells of it. */
@RunWith(RobolectricTestRunner::class)
class SwapChangeOpensSwapChangedDialogTest {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun swapChangeOpensItsDialog() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Idling first runs the room's startup work before the event arrives.
        ShadowLooper.idleMainLooper()

        WebSocketHandler.handleText("""{"name":"swaps-changed","msg":{"instrument_type":"forex","swaps":[{"active_id":1,"short_rate":-0.0125,"long_rate":0.004}]}}""", false)
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one such dialog exists at any depth.
        val dialog = all(room.supportFragmentManager).filterIsInstance<SwapChangedDialog>().single()
        // The !! fails when the argument is missing, and single() fails when the popup holds no
        // swap or more than one.
        assertEquals(1, dialog.requireArguments().getParcelable<com.quavenor.popups_api.SwapChangePopup>("arg.popup")!!.swaps.single().assetId)
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

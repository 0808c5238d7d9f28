/*
 * Sends a whats-new event with dialog_type "margin-trading" into the websocket handler while the
 * trade room is open. It then expects exactly one WhatsNewTypeDialog in the fragment tree,
 * carrying that same type as its ARG_DIALOG_TYPE string argument. all lists each fragment with its
 * descendants, so the dialog is found at any depth.
 */
package app.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import whatsnewtype.WhatsNewTypeDialog

/** The server's what's-new notice opens, over the trade room, the what's-new dialog of its type. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewEventOpensWhatsNewDialogTest {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun whatsNewOpensItsDialog() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Idling first runs the room's startup work before the event comes in.
        ShadowLooper.idleMainLooper()

        WebSocketHandler.handleText("""{"name":"whats-new","msg":{"dialog_type":"margin-trading"}}""", false)
        ShadowLooper.idleMainLooper()
        // single() fails on zero dialogs or on more than one anywhere in the tree.
        val dialog = all(room.supportFragmentManager).filterIsInstance<WhatsNewTypeDialog>().single()
        // getString returns null for a missing key, which also fails the equality check.
        assertEquals("margin-trading", dialog.requireArguments().getString("ARG_DIALOG_TYPE"))
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

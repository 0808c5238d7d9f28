/*
 * Checks that a server popup anchored to MOBILE_LEGAL_UPDATE opens a legal-update fragment in the
 * room, and that a tap on it logs an analytics event and removes it. The popup arrives as a text
 * message passed straight to the web socket handler. The fragment can sit under any level of child
 * fragment managers, so a local function gathers them all.
 */
package legal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The server's legal-update popup opens over the room; a tap on it accepts the update (tracked) and closes it. */
@RunWith(RobolectricTestRunner::class)
class LegalUpdatePopupAcceptClosesItTest {

    @Test
    fun tapAcceptsAndCloses() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The message names the popup-triggered event with code "legal-7" and the legal-update
        // anchor.
        WebSocketHandler.handleText("""{"name":"popup-triggered","msg":{"code":"legal-7","trigger":"login",""" +
            """"response":{"format":null,"anchor":"MOBILE_LEGAL_UPDATE","params":{}}}}""", false)
        ShadowLooper.idleMainLooper()

        // Collects fragments depth-first through every child fragment manager, since the popup
        // fragment's host level is not fixed.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // Exactly one legal-update fragment must be present; a tap on its root view is the accept.
        all(room.supportFragmentManager).filterIsInstance<LegalUpdateFragment>().single().requireView().performClick()
        ShadowLooper.idleMainLooper()

        // The accept is tracked as a button_pressed event for legal-update_accept in the
        // "Analytics" log.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event button_pressed:legal-update_accept") })
        assertTrue(all(room.supportFragmentManager).none { it is LegalUpdateFragment })
        // The popup repository is shared app-wide, so any dialog it still holds is dismissed
        // before the next test.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

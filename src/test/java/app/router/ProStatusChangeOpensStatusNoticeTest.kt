/*
 * Checks that the server's pro-trader application status update brings up the status notice. The
 * test clears earlier state for the status request, opens the trade room and answers its status
 * request with pending, then confirms that there is no notice. It then feeds the websocket handler
 * an update event saying approved and expects a notice somewhere in the fragment tree. all
 * flattens every fragment of a manager and its children, so the notice is found at any depth.
 */
package app.router

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.ixvelin.IxveLinApplicationStatusNoticeFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The server's update of the pro-trader application, from pending to approved, opens its status notice over the trade room. */
@RunWith(RobolectricTestRunner::class)
class ProStatusChangeOpensStatusNoticeTest {

    /**
     * Each fragment comes before its own descendants; a manager with no fragments yields an empty
     * list, which ends the recursion.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun approvedApplicationOpensItsNotice() {
        // Earlier rooms' status requests (kept, unanswered) are dropped, so this room asks the server itself.
        ServerRequest.forget("get-pro-trader-application-status")
        dropRequests("get-pro-trader-application-status")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The pending answer sets the starting state, in which no notice may be shown yet.
        answerRequest("get-pro-trader-application-status", """{"status":"pending"}""")
        ShadowLooper.idleMainLooper()
        assertNull(all(room.supportFragmentManager).firstOrNull { it is IxveLinApplicationStatusNoticeFragment })

        // The update passes through the same text handler that socket frames use, carrying
        // approved as the new status.
        WebSocketHandler.handleText("""{"name":"pro-trader-application-status-updated","msg":{"status":"approved"}}""", false)
        ShadowLooper.idleMainLooper()
        assertTrue(all(room.supportFragmentManager).any { it is IxveLinApplicationStatusNoticeFragment })
        // Completes the notice's popup so it does not stay open in the shared repository.
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

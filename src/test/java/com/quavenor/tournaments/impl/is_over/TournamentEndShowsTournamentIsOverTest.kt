/*
 * Sends a finished status for tournament 6901 over the websocket, answers the tournament and
 * winners requests, then searches the room's whole fragment tree until a TournamentIsOverDialog
 * appears and reads its state argument as a win. Both request names go through dropRequests before
 * the status event, and are answered only after it. The finally block runs even when an assertion
 * fails: it idles, dismisses the matching popup while it runs and forgets the kept answers for
 * both names.
 */
package com.quavenor.tournaments.impl.is_over

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.popups_api.TournamentsIsOverWinPopup
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The end of a tournament the user won a place in shows, over the trade room, that it is over and the prize. */
@RunWith(RobolectricTestRunner::class)
class TournamentEndShowsTournamentIsOverTest {

    /**
     * Depth-first list of every fragment under fm, each followed by its own children, so a dialog
     * added to a nested child manager is found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun finishedTournamentShowsItsPrize() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        try {
            dropRequests("get-tournament")
            dropRequests("get-tournament-winners")
            WebSocketHandler.handleText("""{"name":"tournament-status-changed","msg":{"tournament_id":6901,"status":"finished"}}""", false)
            answerRequest("get-tournament", """{"id":6901,"name":"Weekend Cup","status":"finished","currency":"USD","is_registered":true}""")
            val userId = CoreServices.account().userId
            // The user's id is second in user_ids, and the expected prize is the one keyed "2"
            // (250.0), shown with the tournament's currency as "250 USD".
            answerRequest("get-tournament-winners", """{"tournament_id":6901,"user_ids":[1,$userId],"status":"finished","prizes":{"1":500.0,"2":250.0}}""")

            val end = System.currentTimeMillis() + 5000
            // Up to five seconds, idling the main looper and sleeping 20 ms a round so work on
            // other threads can deliver before the next check.
            while (all(room.supportFragmentManager).none { it is TournamentIsOverDialog } && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            val dialog = all(room.supportFragmentManager).filterIsInstance<TournamentIsOverDialog>().single()
            // The cast throws ClassCastException if the dialog holds any state other than a win.
            val state = dialog.requireArguments().getParcelable<TournamentIsOverState>("KEY_STATE") as TournamentIsOverYouWin
            assertEquals("Weekend Cup", state.title)
            assertEquals("250 USD", state.prize)
        } finally {
            // The user closes it (again if an earlier test's room told it too), and the tournament's kept answers go.
            repeat(10) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                // The running popup is matched by the id of a TournamentsIsOverWinPopup built from
                // the same tournament id, title and prize.
                if (PopupRepositoryImpl.instance.isRunning(TournamentsIsOverWinPopup(6901, "Weekend Cup", "250 USD").id)) PopupRepositoryImpl.instance.dismissCurrentDialog()
            }
            ServerRequest.forget("get-tournament")
            ServerRequest.forget("get-tournament-winners")
        }
    }
}

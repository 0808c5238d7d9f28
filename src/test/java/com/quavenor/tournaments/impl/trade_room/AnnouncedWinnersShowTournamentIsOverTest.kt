/*
 * Sends a finished status for tournament 6902 and answers the tournament request, but the winners
 * arrive as a tournament-winners-changed websocket event instead of a request answer. The user is
 * third in user_ids while prizes holds only key "1", so the dialog's state is expected to be a
 * plain TournamentIsOver, not a win. The finally block dismisses the matching popup, drops the
 * winners request name again and then forgets both kept answers.
 */
package com.quavenor.tournaments.impl.trade_room

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.popups_api.TournamentsIsOverPopup
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.tournaments.impl.is_over.TournamentIsOver
import com.quavenor.tournaments.impl.is_over.TournamentIsOverDialog
import com.quavenor.tournaments.impl.is_over.TournamentIsOverState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The room's tournaments model, made by the tournaments' component, takes the winners that the
 * tournament service announces: the end of a tournament the user played
 * without a prize shows that it is over.
 */
@RunWith(RobolectricTestRunner::class)
class AnnouncedWinnersShowTournamentIsOverTest {

    /**
     * Depth-first list of every fragment under fm, each followed by its children, so the dialog is
     * found in any nested fragment manager.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun announcedWinnersShowTheEnd() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        try {
            dropRequests("get-tournament")
            dropRequests("get-tournament-winners")
            WebSocketHandler.handleText("""{"name":"tournament-status-changed","msg":{"tournament_id":6902,"status":"finished"}}""", false)
            answerRequest("get-tournament", """{"id":6902,"name":"Night Cup","status":"finished","currency":"USD","is_registered":true}""")
            val userId = CoreServices.account().userId
            // Three winners, the user last; only place "1" has a prize, so the user played without
            // one.
            WebSocketHandler.handleText("""{"name":"tournament-winners-changed","msg":{"tournament_id":6902,"user_ids":[1,2,$userId],"status":"finished","prizes":{"1":500.0}}}""", false)

            val end = System.currentTimeMillis() + 5000
            // Polls up to five seconds, idling the main looper and sleeping 20 ms so other threads
            // can deliver the event's results.
            while (all(room.supportFragmentManager).none { it is TournamentIsOverDialog } && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            val dialog = all(room.supportFragmentManager).filterIsInstance<TournamentIsOverDialog>().single()
            // The cast throws ClassCastException if the dialog's state is of another
            // TournamentIsOverState type.
            val state = dialog.requireArguments().getParcelable<TournamentIsOverState>("KEY_STATE") as TournamentIsOver
            assertEquals("Night Cup", state.title)
        } finally {
            repeat(10) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                // The popup is matched by the id of a TournamentsIsOverPopup built from the
                // tournament id and title only.
                if (PopupRepositoryImpl.instance.isRunning(TournamentsIsOverPopup(6902, "Night Cup").id)) PopupRepositoryImpl.instance.dismissCurrentDialog()
            }
            // The winners request name is dropped once more before both names' kept answers are
            // forgotten.
            dropRequests("get-tournament-winners")
            ServerRequest.forget("get-tournament")
            ServerRequest.forget("get-tournament-winners")
        }
    }
}

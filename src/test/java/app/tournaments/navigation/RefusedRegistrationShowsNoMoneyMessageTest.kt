/*
 * Opens the details of tournament 35 through a deep link posted to the trade fragment, then
 * answers the tournament request so that the register button becomes visible. It taps "Register",
 * answers the registration with a refusal, and waits until the latest toast reads "Tournament no
 * money". answer uses reflection to read WebSocketHandler's private pending queue. It matches a
 * request by its name and tournament id and replies with that request's request_id, so each reply
 * pairs with a request the app actually sent. Waiting rests on one five-second deadline, and the
 * toast wait runs for up to five seconds past it.
 */
package app.tournaments.navigation

import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenTournaments
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.tapComposedText
import com.quavenor.tournaments.impl.details.TournamentDetailsFragment
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.Queue

/** A registration the server refuses shows the tournaments' no-money message over the details (TournamentRegistrationErrorFunction -> ShowMessageAction). */
@RunWith(RobolectricTestRunner::class)
class RefusedRegistrationShowsNoMoneyMessageTest {

    @Test
    fun refusedRegistrationShowsMessage() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The deep link is posted through the trade fragment's deep link manager, and idling runs
        // the navigation it causes.
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenTournaments(35L))
        ShadowLooper.idleMainLooper()
        // single() requires exactly one details fragment directly in the activity's manager.
        val details = room.supportFragmentManager.fragments.filterIsInstance<TournamentDetailsFragment>().single()
        // Using the fragment as the owner gives the view model kept in that fragment's store,
        // whose button state is polled below.
        val model = ViewModelProvider(details).get(TournamentDetailsRootViewModel::class.java)
        answer("get-tournament", "tournament", """{"id":35,"status":"registration","participants_count":3,"max_participants":50}""")
        val end = System.currentTimeMillis() + 5000
        // Idles until the button state is visible or five seconds have passed; end is reused as
        // the base of the toast wait.
        while (!model.button.value.isVisible && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        tapComposedText(details.requireView(), "Register")
        // msg is spliced in raw after "msg":, so {"message":"refused"},"status":4000 becomes msg
        // {"message":"refused"} with a top-level status of 4000 beside it in the reply.
        answer("register-tournament", "register-tournament", """{"message":"refused"},"status":4000""")
        // Sleeps 20 ms and idles between checks, until up to five seconds after end.
        while (ShadowToast.getTextOfLatestToast() != "Tournament no money" && System.currentTimeMillis() < end + 5000) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals("Tournament no money", ShadowToast.getTextOfLatestToast())
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
    }

    /** Answers the app's request [name] for tournament 35, once sent, with the message [reply] carrying [msg]. */
    private fun answer(name: String, reply: String, msg: String) {
        // The field is static, so get(null) reads it; each element is later cast to String and
        // parsed as a JSON request.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Each pass parses the queue afresh and takes the first request whose msg.name equals
            // name and whose text contains "tournament_id":35. Requests with another name or
            // tournament are skipped.
            val request = pending.map { JsonParser.parseString(it as String).asJsonObject }.firstOrNull {
                it.getAsJsonObject("msg").get("name").asString == name && it.toString().contains("\"tournament_id\":35")
            }
            if (request != null) {
                // request_id is copied from the matched request, and msg is inserted without
                // escaping, so the caller's text must be valid JSON at that spot.
                WebSocketHandler.handleText("""{"name":"$reply","request_id":"${request.get("request_id").asString}","msg":$msg}""", false)
                return
            }
            // Idling and sleeping between scans give the app time to send the request that is
            // being waited for.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Reached only after five seconds with no matching request in the queue.
        throw AssertionError("no $name request for tournament 35 was sent")
    }
}

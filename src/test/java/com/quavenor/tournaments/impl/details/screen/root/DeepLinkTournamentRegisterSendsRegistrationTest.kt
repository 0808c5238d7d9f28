/*
 * Opens tournament 34's details by deep link and replies to the queued get-tournament with a
 * tournament in registration, with 12 of 50 participants. It waits for the root view model's
 * button to become visible. The Register tap is checked only by a register-tournament request
 * appearing in WebSocketHandler's pending queue, and that request is never answered. Both lookups
 * go through waitFor, which reads the queue by reflection.
 */
package com.quavenor.tournaments.impl.details.screen.root

import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenTournaments
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.tapComposedText
import com.quavenor.tournaments.impl.details.TournamentDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * The details of a free tournament open for registration, opened by a deep link, show its
 * statistics and a register button whose click sends the registration of that tournament.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTournamentRegisterSendsRegistrationTest {

    @Test
    fun registerButtonSendsTheRegistration() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenTournaments(34L))
        ShadowLooper.idleMainLooper()
        val details = room.supportFragmentManager.fragments.filterIsInstance<TournamentDetailsFragment>().single()
        val model = ViewModelProvider(details).get(TournamentDetailsRootViewModel::class.java)

        val request = waitFor("get-tournament")
        // request_id is copied from the queued request, so the reply carries that request's id.
        WebSocketHandler.handleText(
            """{"name":"tournament","request_id":"${request.get("request_id").asString}","msg":{"id":34,"status":"registration","participants_count":12,"max_participants":50}}""", false
        )
        val end = System.currentTimeMillis() + 5000
        // Idles until the button is visible or 5000 ms pass; the next two checks read the state
        // the reply produced.
        while (!model.button.value.isVisible && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertEquals(12, model.statistics.value.participantsCount)
        assertEquals(false, model.isLoading.value)

        tapComposedText(details.requireView(), "Register")
        waitFor("register-tournament")
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
    }

    /** The app's pending request [name] for tournament 34, once it is sent. */
    private fun waitFor(name: String): com.google.gson.JsonObject {
        // The static pending field is read once, and the same queue object is scanned again on
        // every pass.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Each pass parses every queued entry again and returns the first whose msg.name
            // matches and whose text has tournament_id 34. Otherwise it idles, sleeps 20 ms and
            // tries again, for up to 5000 ms.
            pending.map { JsonParser.parseString(it as String).asJsonObject }.firstOrNull {
                it.getAsJsonObject("msg").get("name").asString == name && it.toString().contains("\"tournament_id\":34")
            }?.let { return it }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        throw AssertionError("no $name request for tournament 34 was sent")
    }
}

/*
 * Opens tournament 21's details by deep link and finds the get-tournament request the app queued
 * in WebSocketHandler's private pending queue. It feeds back a reply carrying that request's
 * request_id. It then idles until the details' title fills in with the league name from the reply.
 */
package com.quavenor.tournaments.impl.details

import com.google.gson.JsonParser
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenTournaments
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/** The tournament details opened by a deep link load that tournament from the tournament service and show its league name. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTournamentDetailsShowsItsNameTest {

    @Test
    fun detailsShowTheLoadedTournamentsName() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenTournaments(21L))
        ShadowLooper.idleMainLooper()
        val details = room.supportFragmentManager.fragments.filterIsInstance<TournamentDetailsFragment>().single()

        // Reflection reads the static pending field, and each entry is parsed as a JSON string.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        // single fails if no queued get-tournament for id 21 is found, or if more than one is.
        val request = pending.map { JsonParser.parseString(it as String).asJsonObject }
            .single { it.getAsJsonObject("msg").get("name").asString == "get-tournament" && it.toString().contains("\"tournament_id\":21") }
        WebSocketHandler.handleText(
            """{"name":"tournament","request_id":"${request.get("request_id").asString}","msg":{"id":21,"league_name":"Spring Cup"}}""", false
        )
        val end = System.currentTimeMillis() + 5000
        // No sleep here: the main looper is idled until the title is non-empty or 5000 ms pass.
        while (details.title.value.isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        assertEquals("Spring Cup", details.title.value)
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

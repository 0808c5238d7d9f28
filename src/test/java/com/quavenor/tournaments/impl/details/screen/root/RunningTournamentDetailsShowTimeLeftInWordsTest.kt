/*
 * Posts a deep link for tournament 64 to the trade room, idles so the details fragment exists, and
 * only then answers the tournament request with a running status and an end time a fixed span from
 * now. It then polls the details root view model until its time text resolves to something, and
 * compares those words.
 */
package com.quavenor.tournaments.impl.details.screen.root

import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenTournaments
import com.quavenor.service.answerRequest
import com.quavenor.tournaments.impl.details.TournamentDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A running tournament's details show the time left to its end in days, hours and minutes (first-commit `DurationText`). */
@RunWith(RobolectricTestRunner::class)
class RunningTournamentDetailsShowTimeLeftInWordsTest {

    @Test
    fun detailsShowTheTimeLeftInWords() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenTournaments(64L))
        ShadowLooper.idleMainLooper()
        val details = room.supportFragmentManager.fragments.filterIsInstance<TournamentDetailsFragment>().single()
        // End time in epoch seconds: now plus 86,400 (one day), 7,200 (two hours), 300 (five
        // minutes) and 30 seconds, which the assertion expects as "1 day 2 hours 5 minutes".
        val endTime = System.currentTimeMillis() / 1000 + 86_400 + 2 * 3_600 + 5 * 60 + 30
        answerRequest("get-tournament", """{"id":64,"league_name":"Autumn Cup","status":"in_progress","start_time":1,"end_time":$endTime}""")
        val root = ViewModelProvider(details).get(TournamentDetailsRootViewModel::class.java)
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds of real time, idling the main looper each round, while the
        // resolved text is still empty.
        while (root.time.value.text.resolve(details.resources).isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        assertEquals("1 day 2 hours 5 minutes", root.time.value.text.resolve(details.resources).toString())
        // PopupRepositoryImpl.instance is a single app-wide object, so whatever dialog is current
        // is closed here.
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

package com.quavenor.tournaments.impl.details

import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenTournaments
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A tournament deep link that reaches the trade room shows that tournament's details popup over the room. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkOpensTournamentDetailsTest {

    @Test
    fun deepLinkShowsTheTournamentDetails() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        val trade = checkNotNull(room.tradeFragment())

        trade.deepLinkManager.post(OpenTournaments(7L))
        ShadowLooper.idleMainLooper()

        val details = room.supportFragmentManager.fragments.filterIsInstance<TournamentDetailsFragment>().single()
        assertEquals(7L, details.requireArguments().getLong("TOURNAMENT_ID_KEY"))
        // The user closes it, so the app-wide popup queue is free for the next room.
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

/*
 * Opens tournament 9's details by deep link and presses back through the activity's dispatcher. It
 * checks that the number of details fragments goes from one to zero, and clears the popup queue at
 * the end.
 */
package com.quavenor.tournaments.impl.details.screen.root

import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenTournaments
import com.quavenor.tournaments.impl.details.TournamentDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Back on the tournament details runs the screen's close (the navigator's close command) and the details go. */
@RunWith(RobolectricTestRunner::class)
class BackOnTournamentDetailsClosesThemTest {

    @Test
    fun backClosesTheDetails() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenTournaments(9L))
        ShadowLooper.idleMainLooper()
        // There is exactly one details fragment before back, so the drop to zero below comes from
        // the press.
        assertEquals(1, room.supportFragmentManager.fragments.filterIsInstance<TournamentDetailsFragment>().size)

        room.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()

        assertEquals(0, room.supportFragmentManager.fragments.filterIsInstance<TournamentDetailsFragment>().size)
        // Runs even though back has already removed the details.
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
    }
}

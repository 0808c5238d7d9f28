/*
 * Opens tournament 83's details and answers get-tournament so that the register button shows, then
 * taps Register. While register-tournament is unanswered, the button's inProgress flag must be on.
 * Once it is answered with an empty object, the flag must be off. idleUntil drives the main looper
 * between each step.
 */
package com.quavenor.tournaments.impl.details.screen.root

import androidx.lifecycle.ViewModelProvider
import com.quavenor.activity.LanteRelActivity
import com.quavenor.deeplink.data.OpenTournaments
import com.quavenor.service.answerRequest
import com.quavenor.service.tapComposedText
import com.quavenor.tournaments.impl.details.TournamentDetailsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The register button of a free tournament's details is busy (and takes no second click) while the
 * registration it sent runs, and free again once the server has answered it.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterButtonIsBusyUntilAnsweredTest {

    @Test
    fun registerButtonIsBusyWhileTheRegistrationRuns() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenTournaments(83L))
        ShadowLooper.idleMainLooper()
        val details = room.supportFragmentManager.fragments.filterIsInstance<TournamentDetailsFragment>().single()
        val model = ViewModelProvider(details).get(TournamentDetailsRootViewModel::class.java)

        answerRequest("get-tournament", """{"id":83,"status":"registration","participants_count":3,"max_participants":20}""")
        idleUntil { model.button.value.isVisible }
        tapComposedText(details.requireView(), "Register")
        // idleUntil gives up silently after 5000 ms, so the assertion below is what fails if the
        // flag never turns on.
        idleUntil { model.button.value.inProgress }
        assertTrue(model.button.value.inProgress)

        answerRequest("register-tournament", "{}")
        // The empty answer is enough to end the in-progress state.
        idleUntil { !model.button.value.inProgress }
        assertFalse(model.button.value.inProgress)
        app.popup.PopupRepositoryImpl.instance.dismissCurrentDialog()
    }

    /**
     * Idles the main looper with no sleep until done returns true or 5000 ms pass; it never
     * throws.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
    }
}

/*
 * Turns on the options-onboarding feature and calls dropRequests for get-currencies-list. It then
 * builds the room, waits for the practice trade dialog's view and answers the request with an
 * error. Next it waits for the interface tour fragment whose first text starts with "1/4", checks
 * its title and Finish button, clicks Finish and waits until no tour fragment is left. finally
 * dismisses the current popup, removes both onboarding-shown prefs and clears the loaded features.
 */
package com.quavenor.interface_onboarding.ui.onboarding

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.chat.passcode.FeatureStore
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.data.prefs.GeneralOnboardingUserPrefs
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeDialog
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The options onboarding's practice trade asks for the currencies' deal amounts; when the server refuses, the
 * practice gives way to the interface tour, which shows its first step, and Finish closes it.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeTradeFailureOpensInterfaceTourTest {

    /**
     * Polls find until it returns non-null or eight seconds pass. The first call runs before any
     * idling, so a value that is already there returns at once; on timeout it returns null.
     */
    private fun <T> waitFor(find: () -> T?): T? {
        val end = System.currentTimeMillis() + 8_000L
        var found = find()
        while (found == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20); found = find()
        }
        return found
    }

    @Test
    fun refusedAmountsOpenTheTour() {
        val features = CoreServices.features() as FeatureStore
        features.load(SnapshotStateMap<String, Feature>().apply {
            put("options-onboarding", Feature("options-onboarding", "enabled", null, null))
        })
        val prefs = GeneralOnboardingUserPrefs(CoreServices.account().userId())
        try {
            // Both calls come before the activity is built, so they are in place before the room
            // starts.
            ServerRequest.forget("get-currencies-list")
            dropRequests("get-currencies-list")
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // The error is answered only after the practice dialog has a view, so the refusal
            // arrives while that dialog is up.
            waitFor { room.supportFragmentManager.fragments.filterIsInstance<EvleLioTradeDialog>().firstOrNull()?.view }
            answerRequest("get-currencies-list", """{"message":"unavailable"},"status":5000""")
            // Only a tour already showing its first step is accepted; if waitFor times out with
            // null, the cast throws.
            val tour = waitFor { room.supportFragmentManager.fragments.filterIsInstance<InterfaceOnboarding>().firstOrNull()
                ?.view?.takeIf { ((it as LinearLayout).getChildAt(0) as TextView).text.startsWith("1/4") } } as LinearLayout
            assertEquals("1/4 assets", (tour.getChildAt(0) as TextView).text.toString())
            (tour.getChildAt(3) as Button).also { assertEquals("Finish", it.text) }.performClick()
            // takeIf turns false into null, so waitFor keeps polling until no tour fragment is
            // left.
            waitFor { room.supportFragmentManager.fragments.none { it is InterfaceOnboarding }.takeIf { it } }
            assertTrue(room.supportFragmentManager.fragments.none { it is InterfaceOnboarding })
        } finally {
            // These resets run even when an assertion fails, so the next test starts without this
            // popup, the shown flags or the enabled feature.
            PopupRepositoryImpl.instance.dismissCurrentDialog()
            prefs.remove("options_onboarding_shown")
            prefs.remove("interface_onboarding_shown")
            features.clear()
        }
    }
}

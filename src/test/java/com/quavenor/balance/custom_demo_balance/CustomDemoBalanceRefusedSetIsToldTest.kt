/*
 * Turns on the "custom-demo-balance" feature, authenticates the socket and opens the balances menu
 * from the trade fragment's balance button. It answers the balance list with a real balance and a
 * type 4 one, then taps the custom practice hint to open the amount screen. Tapping OK and
 * answering "change-balance" with a refusal must raise the "Custom practice balance error" toast.
 * The finally block removes the composed screen before destroying the activity, then clears the
 * features, closes the socket and restores the saved auth token.
 */
package com.quavenor.balance.custom_demo_balance

import android.view.View
import auth.AuthManager
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.balance.custom_demo_balance.ui.amount_input.CustomDemoBalanceFragment
import com.quavenor.balancemenu.ui.fragment.HorBalancesMenuFragment
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.tapComposedText
import androidx.compose.runtime.snapshots.SnapshotStateMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The custom practice balance screen's button sets the practice balance to the amount shown ("change-balance"); when the
 * server refuses, the screen says so (first-commit BoundLambdaFunction kind 7) and stays open.
 */
@RunWith(RobolectricTestRunner::class)
class CustomDemoBalanceRefusedSetIsToldTest {

    @Test
    fun refusedSetShowsTheError() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // The token is saved so the finally block can put it back after the authenticated messages
        // below.
        val token = AuthManager.token
        features.load(SnapshotStateMap<String, Feature>().apply {
            // The default amount of 20000 lies inside the 100 to 50000 range, so the OK tap sends
            // an amount the screen accepts.
            put("custom-demo-balance", Feature("custom-demo-balance", "enabled",
                JsonParser.parseString("""{"min_amount":100,"max_amount":50000,"default_amount":20000}"""), null))
        })
        // Authentication is handled before the activity is built, so the room starts signed in.
        WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        try {
            val room = controller.get()
            checkNotNull(room.tradeFragment()).balanceButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(HorBalancesMenuFragment::class.java.name) as HorBalancesMenuFragment
            // The close and the fresh authenticated message come after the menu exists and before
            // the get-balances answer.
            WebSocketHandler.close()
            WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
            // The room's usual real balance (id 11, USD), which later tests' rooms find as the app's listed one.
            answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"},
                {"id":932,"type":4,"amount":10000,"currency":"USD"}]""")
            ShadowLooper.idleMainLooper()
            // The hint is tapped without checking its visibility; the single() below fails if the
            // screen did not open.
            menu.requireView().findViewById<View>(R.id.customDemoHint).performClick()
            ShadowLooper.idleMainLooper()
            val screen = room.supportFragmentManager.fragments.filterIsInstance<CustomDemoBalanceFragment>().single()

            // Taps the composed text equal to the platform's "OK" string.
            tapComposedText(screen.requireView(), room.getString(android.R.string.ok))
            // The answer carries a refusal message and status 4000, which should end in the error
            // toast checked next.
            answerRequest("change-balance", """{"message":"refused"},"status":4000""")
            ShadowLooper.idleMainLooper()
            assertEquals("Custom practice balance error", ShadowToast.getTextOfLatestToast())
        } finally {
            // The screen's text field, left composed, would hold up the app's one recomposer in the next tests: it goes first.
            controller.get().supportFragmentManager.run {
                // commitNow removes the fragment at once, before the activity is paused, stopped
                // and destroyed.
                fragments.filterIsInstance<CustomDemoBalanceFragment>().forEach { beginTransaction().remove(it).commitNow() }
            }
            ShadowLooper.idleMainLooper()
            controller.pause().stop().destroy()
            features.clear()
            WebSocketHandler.close()
            AuthManager.token = token
        }
    }
}

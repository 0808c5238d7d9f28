/*
 * Turns on the "custom-demo-balance" feature, authenticates, opens the balances menu and answers
 * the balance list with a real and a type 4 balance. It checks that the custom practice hint is
 * visible and that tapping it opens the amount screen. The screen's composed text is then read out
 * of its composition's slot table and must contain the feature's default amount and range. The
 * finally block removes that screen before destroying the activity, then clears the features,
 * closes the socket and restores the auth token.
 */
package com.quavenor.balance.custom_demo_balance

import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.AbstractComposeView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * With the "custom-demo-balance" feature on, the balances menu shows the custom practice balance hint once the practice
 * balance is listed (first-commit CallbackDispatcher kind 10); a tap on it opens the screen that sets the practice
 * balance, showing the feature's default amount and range (params read by first-commit FragmentArgumentSupplier kind 2).
 */
@RunWith(RobolectricTestRunner::class)
class CustomDemoHintOpensCustomDemoBalanceTest {

    @Test
    fun hintOpensTheCustomPracticeBalanceScreen() {
        val features = (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
        // Saved so the finally block can restore it after the authenticated messages change it.
        val token = AuthManager.token
        features.load(SnapshotStateMap<String, Feature>().apply {
            put("custom-demo-balance", Feature("custom-demo-balance", "enabled",
                JsonParser.parseString("""{"min_amount":100,"max_amount":50000,"default_amount":10000}"""), null))
        })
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
            answerRequest("get-balances", """[{"id":921,"type":1,"amount":310.5,"currency":"EUR"},
                {"id":922,"type":4,"amount":10000,"currency":"EUR"}]""")
            ShadowLooper.idleMainLooper()

            val hint = menu.requireView().findViewById<View>(R.id.customDemoHint)
            // The hint should be visible once the balance list holds the type 4 entry (id 922).
            assertEquals(View.VISIBLE, hint.visibility)
            hint.performClick()
            ShadowLooper.idleMainLooper()
            val screen = room.supportFragmentManager.fragments.filterIsInstance<CustomDemoBalanceFragment>().single()
            // Reads AbstractComposeView's private composition field by reflection; this fails if
            // screen.view is not a compose view.
            val composition = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(screen.view)!!
            // Flattens a group and all of its nested groups depth first into one list.
            fun groups(group: CompositionGroup): List<CompositionGroup> = listOf(group) + group.compositionGroups.flatMap { groups(it) }
            // Calls the internal slot-storage getter by its JVM name, then gathers every String
            // found in any group's data.
            val shown = (composition.javaClass.getMethod("getSlotStorage\$runtime").invoke(composition) as CompositionData).compositionGroups
                .flatMap { groups(it) }.flatMap { it.data }.filterIsInstance<String>()
            // default_amount 10000 shows as "10000.0", the number formatted as a double.
            assertTrue(shown.toString(), "10000.0" in shown)
            // The range is shown as min and max joined by " - ": 100 and 50000 give "100.0 -
            // 50000.0".
            assertTrue(shown.toString(), "100.0 - 50000.0" in shown)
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

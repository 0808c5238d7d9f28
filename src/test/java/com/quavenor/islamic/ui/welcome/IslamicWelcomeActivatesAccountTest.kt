package com.quavenor.islamic.ui.welcome

import android.view.View
import androidx.fragment.app.Fragment
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.islamic.ui.activate.IslamicActivateDialog
import com.quavenor.islamic.ui.activation_result.SolnoLioResultDialog
import com.quavenor.islamic.ui.menu_tooltip.IslamicMenuTooltipDialog
import com.quavenor.menu.MenuFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Closing the islamic account's welcome offers the activation; its button sends it, and the
 * server's answer (the account switched on) shows the activation's result, which a tap closes once the
 * account is asked anew.
 */
@RunWith(RobolectricTestRunner::class)
class IslamicWelcomeActivatesAccountTest {

    /** The dialog [T] once it shows, or null after some seconds; [each] runs at each look (such as answering what it waits for). */
    private inline fun <reified T : Fragment> LanteRelActivity.await(each: () -> Unit = {}): T? {
        for (i in 0 until 250) {
            each()
            ShadowLooper.idleMainLooper()
            supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun welcomeActivationShowsItsResult() {
        dropRequests("get-islamic-commission")
        dropRequests("activate-islamic-account")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        try {
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            answerRequest("get-islamic-account", """{"status":"DISABLED","hidden_items":[]}""")
            var row: View? = null
            for (i in 0 until 250) {
                // The room and the menu each ask the account: one asked later than the other is answered while the row is awaited.
                answerSent("get-islamic-account", """{"status":"DISABLED","hidden_items":[]}""")
                ShadowLooper.idleMainLooper()
                row = menu.requireView().findViewWithTag("islamic-account")
                if (row != null) break
                Thread.sleep(20)
            }
            checkNotNull(row).performClick()
            ShadowLooper.idleMainLooper()
            answerRequest("get-islamic-commission", """{"percent":0.5}""")
            checkNotNull(room.await<IslamicWelcomeDialog>()).requireView().performClick()

            val activate = checkNotNull(room.await<IslamicActivateDialog>())
            answerSent("get-islamic-commission", """{"percent":0.5}""")
            activate.requireView().findViewWithTag<View>("activate").performClick()
            answerRequest("activate-islamic-account", """{"status":"ENABLED","hidden_items":[]}""")
            answerRequest("get-islamic-account", """{"status":"ENABLED","hidden_items":[]}""")

            // The activation's tooltip check asks the account once the activation is answered: the request answered
            // just above may be the welcome's, so the account is answered while the result is awaited.
            val result = checkNotNull(room.await<SolnoLioResultDialog> { answerSent("get-islamic-account", """{"status":"ENABLED","hidden_items":[]}""") })
            assertTrue(result.requireArguments().getBoolean("isIslamicActive"))
            assertTrue(room.supportFragmentManager.fragments.none { it is IslamicActivateDialog })
            // The account asked anew is on, so the result closes and the app's popups go on.
            result.requireView().performClick()
            answerRequest("get-islamic-account", """{"status":"ENABLED","hidden_items":[]}""")
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                if (room.supportFragmentManager.fragments.none { it is SolnoLioResultDialog }) break
                Thread.sleep(20)
            }
            assertTrue(room.supportFragmentManager.fragments.none { it is SolnoLioResultDialog })
            // The account now on, the menu's tooltip shows next (CallbackDispatcher kind 12); back closes it.
            checkNotNull(room.await<IslamicMenuTooltipDialog>())
            room.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
        } finally {
            ServerRequest.forget("get-islamic-commission")
        }
    }
}

/*
 * Robolectric test that walks from the trade room's menu to the push and e-mail notification
 * screen and toggles one subscription group. It answers "get-subscriptions" twice: once with no
 * categories for the settings list, then with one "Trading" category holding group 5 for the push
 * screen. Tapping that group's switch must queue a "set-subscription" message with group_id 5 and
 * enabled true, read from WebSocketHandler's private "pending" queue. After the server's empty
 * answer, the first item in the screen's view model must be checked.
 */
package com.quavenor.notifications.pushemail

import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.listeners.NotificationItem
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.menu.MenuFragment
import com.quavenor.notifications.NotificationSettingsFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/** The menu's notifications row, then the push row of the settings, lists the groups of the user's subscriptions as the server gives them; a group's switch sends its change. */
@RunWith(RobolectricTestRunner::class)
class MenuNotificationsSwitchSendsSubscriptionTest {

    @Test
    fun switchSendsSetSubscription() {
        // Both request names are dropped before the activity starts; unlike the calls tests, they
        // are not dropped again at the end.
        dropRequests("get-subscriptions")
        dropRequests("set-subscription")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        checkNotNull(waitFor { menu.requireView().findViewWithTag("PushNotifications") }).performClick()
        // The first answer feeds the settings list; "calls":false and no flag load mean only the
        // list's base rows are expected.
        answerRequest("get-subscriptions", """{"calls":false,"enabled":true,"categories":[]}""")
        val list = room.supportFragmentManager.findFragmentByTag(NotificationSettingsFragment::class.java.name) as NotificationSettingsFragment
        // Position 0 is the Push row; tapping it opens NotificationsFragment, which asks for
        // "get-subscriptions" again.
        checkNotNull(waitFor { (list.requireView() as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }).performClick()
        ShadowLooper.idleMainLooper()
        // Group 5 starts disabled, so the switch at position 0 starts unchecked.
        answerRequest("get-subscriptions", """{"calls":false,"enabled":true,"categories":[{"name":"Trading","groups":[{"id":5,"title":"Price alerts","description":"When an asset reaches a price","enabled":false}]}]}""")

        val screen = room.supportFragmentManager.findFragmentByTag(NotificationsFragment::class.java.name) as NotificationsFragment
        val row = checkNotNull(waitFor { (screen.requireView() as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView })
        // One tap turns group 5 from disabled to enabled.
        row.findViewById<Switch>(R.id.toggle).performClick()
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val sent = pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }.single { it.get("name").asString == "set-subscription" }
        // Matches substrings of the message's JSON text instead of parsing its body; on failure,
        // the message text is the assert's message.
        assertTrue(sent.toString(), sent.toString().contains("\"group_id\":5") && sent.toString().contains("\"enabled\":true"))
        // An empty object is enough for the view model to keep the new state, which the next
        // assert checks on its items.
        answerRequest("set-subscription", "{}")
        ShadowLooper.idleMainLooper()
        assertEquals(true, (screen.viewModel.items.value!!.first() as NotificationItem).isChecked)
    }

    /**
     * Same polling as in the settings test but with 100 rounds, so it gives up after about two
     * seconds and returns null.
     */
    private fun waitFor(find: () -> View?): View? {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            find()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}

/*
 * Robolectric tests that drive the trade room's menu into the notification settings list and check
 * its rows and the calls switch. Each test turns on the "settings-notification-calls" feature,
 * opens the menu, taps the "PushNotifications" row and answers "get-subscriptions" by hand through
 * answerRequest. The first test checks the three row titles, reads the queued "set-subscription"
 * message out of WebSocketHandler's private "pending" queue and taps the Push row. The second test
 * answers "set-subscription" with an error and waits for the switch to go back to checked. The
 * feature store and the two request names are reset in finally blocks, so one test does not leak
 * into the next.
 */
package com.quavenor.notifications

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import app.chat.passcode.FeatureStore
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.menu.MenuFragment
import com.quavenor.notifications.pushemail.NotificationsFragment
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.Queue

/**
 * The menu's notifications row opens the notification settings: Push, E-mail and, with the calls feature on, Calls with
 * its switch as the user's subscriptions answer it, whose change is sent ("set-subscription", calls); a tap on Push opens the push and e-mail settings.
 */
@RunWith(RobolectricTestRunner::class)
class MenuNotificationSettingsListsRowsTest {

    @Test
    fun listShowsRowsAndPushOpensNotifications() {
        val features = CoreServices.features() as FeatureStore
        // With this flag loaded the list has a third row, Calls, which is what makes the item
        // count 3 below.
        features.load(SnapshotStateMap<String, Feature>().apply { put("settings-notification-calls", Feature("settings-notification-calls", "enabled", null, null)) })
        // The same two dropRequests calls run again in the finally block, so each test starts and
        // ends in the same state for these request names.
        dropRequests("get-subscriptions")
        dropRequests("set-subscription")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // checkNotNull throws IllegalStateException if the activity has no trade fragment yet,
            // failing the test before any click.
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            // Runs the main-thread tasks the click posted, so the menu fragment is attached before
            // it is looked up by tag.
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            checkNotNull(waitFor { menu.requireView().findViewWithTag("PushNotifications") }).performClick()
            // "calls":true here is what the switch on the third row must show as checked.
            answerRequest("get-subscriptions", """{"calls":true,"enabled":true,"categories":[]}""")

            val list = room.supportFragmentManager.findFragmentByTag(NotificationSettingsFragment::class.java.name) as NotificationSettingsFragment
            val recycler = list.requireView() as RecyclerView
            // Waits for position 2, the last of the three rows, so all rows are laid out before
            // they are read by index.
            checkNotNull(waitFor { recycler.findViewHolderForAdapterPosition(2)?.itemView })
            assertEquals(3, recycler.adapter!!.itemCount)
            val rows = (0..2).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
            // Titles are compared in adapter order against the strings of the three resource ids,
            // resolved through the activity.
            assertEquals(listOf(2132085437, 2132083628, 2132085266).map { room.getString(it) }, rows.map { it.findViewById<TextView>(R.id.title).text.toString() })
            val calls = rows[2].findViewById<Switch>(R.id.toggle)
            assertTrue(calls.visibility == View.VISIBLE && calls.isChecked)
            // The switch starts checked, so one click turns it off and the queued request must
            // carry calls = false.
            calls.performClick()
            // "pending" is read as a static field, which is why get takes null; its entries are
            // JSON strings whose "msg" object holds "name" and "body".
            val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
            // single fails if no "set-subscription" message was queued or if more than one was.
            val sent = pending.map { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg") }.single { it.get("name").asString == "set-subscription" }
            assertEquals(false, sent.getAsJsonObject("body").get("calls").asBoolean)

            // rows[0] is the Push row, per the title order checked above.
            rows[0].performClick()
            // The fragment transaction started by the tap is committed only once the main looper
            // runs.
            ShadowLooper.idleMainLooper()
            assertNotNull(room.supportFragmentManager.findFragmentByTag(NotificationsFragment::class.java.name) as NotificationsFragment?)
        } finally {
            // Clears the calls flag loaded at the start of the test.
            features.clear()
            dropRequests("get-subscriptions")
            dropRequests("set-subscription")
        }
    }

    @Test
    fun refusedCallsSwitchIsTurnedBack() {
        val features = CoreServices.features() as FeatureStore
        features.load(SnapshotStateMap<String, Feature>().apply { put("settings-notification-calls", Feature("settings-notification-calls", "enabled", null, null)) })
        dropRequests("get-subscriptions")
        dropRequests("set-subscription")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            checkNotNull(waitFor { menu.requireView().findViewWithTag("PushNotifications") }).performClick()
            answerRequest("get-subscriptions", """{"calls":true,"enabled":true,"categories":[]}""")
            val list = room.supportFragmentManager.findFragmentByTag(NotificationSettingsFragment::class.java.name) as NotificationSettingsFragment
            val recycler = list.requireView() as RecyclerView
            // The tap turns the checked calls switch off and sends "set-subscription", which is
            // answered just below.
            checkNotNull(waitFor { recycler.findViewHolderForAdapterPosition(2)?.itemView }).findViewById<Switch>(R.id.toggle).performClick()

            // The server does not save the change: the calls row shows the user's calls as they still are.
            answerRequest("set-subscription", """{"message":"unavailable"},"status":5000""")
            // Looks the row up again on each call instead of keeping the view, and gives null
            // while position 2 has no bound holder.
            val calls = { recycler.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<Switch>(R.id.toggle)?.isChecked }
            // Up to 250 rounds of idling and 20 ms sleeps, about five seconds; the loop stops as
            // soon as the switch is checked again.
            for (i in 0 until 250) {
                ShadowLooper.idleMainLooper()
                if (calls() == true) break
                Thread.sleep(20)
            }
            // A null here means the row never came back into view within the wait, and the assert
            // fails.
            assertEquals(true, calls())
        } finally {
            features.clear()
            dropRequests("get-subscriptions")
            dropRequests("set-subscription")
        }
    }

    /**
     * Idles the main looper, tries find and sleeps 20 ms, up to 250 times; it returns the first
     * non-null view, or null after about five seconds, which callers turn into an
     * IllegalStateException with checkNotNull.
     */
    private fun waitFor(find: () -> View?): View? {
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            find()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}

/*
 * Walks from the trade room's menu into the security screen and its active sessions page, feeding
 * canned server answers at each step. Both tests first turn on the menu-security-settings feature,
 * set an account and a known global session id, and drop pending requests so the later answers
 * meet fresh ones. The first test checks the list order and that a confirmed terminate removes a
 * row. The second recreates the sessions view after a termination and counts queued terminate
 * messages. The private helpers search view trees depth first and poll the main looper.
 */
package com.quavenor.menu.security

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.connect.http.HttpClient
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.menu.MenuFragment
import com.quavenor.security.activesessions.ActiveSessionsViewModel
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The security screen's Active sessions row lists the server's sessions, this device's first; a row's terminate control, confirmed, ends that session and drops its row. */
@RunWith(RobolectricTestRunner::class)
class ActiveSessionsListsAndTerminatesSessionsTest {

    @Test
    fun listsSessionsAndTerminatesOne() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("menu-security-settings", Feature("menu-security-settings", "enabled", null, null)) }
        )
        CoreApp.setAccount(IQAccount(userId = 7003L))
        // The current session id is saved for the finally block, then replaced by "ssid-this", the
        // id of the Android entry in the sessions answer below.
        val ssid = HttpClient.globalSessionId
        HttpClient.globalSessionId = "ssid-this"
        try {
            // Dropping these three requests first means the answers below meet requests sent by
            // this test's screens.
            dropRequests("get-customer-steps")
            dropRequests("get-user-sessions")
            dropRequests("terminate-user-session")
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            // The menu's rows wait for the identity check's steps (unless an earlier menu has them): answered while waiting.
            waitFor(menu.requireView()) {
                // Sent inside the lambda, so the answer is given again on every look until the
                // Security row appears.
                answerSent("get-customer-steps", """[{"step_type":"KYC_QUESTIONNAIRE","step_state":"NOT_STARTED"}]""")
                it.findViewWithTag("Security")
            }.performClick()
            ShadowLooper.idleMainLooper()
            // The security activity is built from the intent that the Security row's tap started,
            // so it gets that intent's extras.
            val security = Robolectric.buildActivity(SecurityActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val root = security.window.decorView
            waitFor(root) { it.findViewWithTag("ACTIVE_SESSIONS") }.performClick()
            // Listed as Web, Android, iOS; only the Android entry carries the id set as the global
            // session.
            answerRequest("get-user-sessions", """{"sessions":[
                {"ssid":"ssid-old","lastActivity":"2026-11-02T08:00:00Z","platform":"Web","ip":"10.0.0.3","device":"Firefox"},
                {"ssid":"ssid-this","lastActivity":"2026-12-19T09:00:00Z","platform":"Android","ip":"10.0.0.1","device":"Pixel 7"},
                {"ssid":"ssid-new","lastActivity":"2026-12-18T20:00:00Z","platform":"iOS","ip":"10.0.0.2","device":"iPhone"}]}""")
            // Waits until the RecyclerView shows all three rows as child views; fewer children
            // means rows are still pending.
            val list = waitFor(root) { view -> findList(view)?.takeIf { it.childCount == 3 } } as RecyclerView
            // This device's Android session comes first, then iOS before Web, matching the later
            // lastActivity first. Each row's platform text is read from platform_b9a when that
            // view exists and from platform otherwise.
            assertEquals(listOf("Android", "iOS", "Web"), (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.platform_b9a)?.text?.toString() ?: list.getChildAt(it).findViewById<TextView>(R.id.platform).text.toString() })
            // Tapping the iOS session's row opens the dialog searched for next.
            waitFor(root) { it.findViewWithTag("item:ssid-new") }.performClick()
            // The Terminate control is found by its exact visible text inside the sessions dialog
            // container; tapping it confirms the termination.
            waitFor(root) { (it.findViewById<View>(R.id.sessions_dialog_container) as? android.view.ViewGroup)?.let { box -> findText(box, "Terminate") } }.performClick()
            // An empty object answer is enough for the row to drop, as the next wait shows.
            answerRequest("terminate-user-session", "{}")
            waitFor(root) { findList(it)?.takeIf { list -> list.childCount == 2 } }
            // No view tagged with the terminated ssid is left.
            assertEquals(null, root.findViewWithTag<View>("item:ssid-new"))
        } finally {
            HttpClient.globalSessionId = ssid
            // cookieSsid is reached through the class, not an instance, so it is cleared here to
            // keep it from reaching later tests.
            ActiveSessionsViewModel.cookieSsid = null
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }

    /** A terminated session is not terminated again when the screen's view is made anew (the model keeps the last termination). */
    @Test
    fun newViewSendsNoSecondTermination() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("menu-security-settings", Feature("menu-security-settings", "enabled", null, null)) }
        )
        CoreApp.setAccount(IQAccount(userId = 7003L))
        val ssid = HttpClient.globalSessionId
        HttpClient.globalSessionId = "ssid-this"
        try {
            dropRequests("get-customer-steps")
            dropRequests("get-user-sessions")
            dropRequests("terminate-user-session")
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).menuButton.performClick()
            ShadowLooper.idleMainLooper()
            val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
            waitFor(menu.requireView()) {
                answerSent("get-customer-steps", """[{"step_type":"KYC_QUESTIONNAIRE","step_state":"NOT_STARTED"}]""")
                it.findViewWithTag("Security")
            }.performClick()
            ShadowLooper.idleMainLooper()
            val security = Robolectric.buildActivity(SecurityActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val root = security.window.decorView
            waitFor(root) { it.findViewWithTag("ACTIVE_SESSIONS") }.performClick()
            answerRequest("get-user-sessions", """{"sessions":[
                {"ssid":"ssid-this","lastActivity":"2026-12-19T09:00:00Z","platform":"Android","ip":"10.0.0.1","device":"Pixel 7"},
                {"ssid":"ssid-new","lastActivity":"2026-12-18T20:00:00Z","platform":"iOS","ip":"10.0.0.2","device":"iPhone"}]}""")
            waitFor(root) { it.findViewWithTag("item:ssid-new") }.performClick()
            waitFor(root) { (it.findViewById<View>(R.id.sessions_dialog_container) as? android.view.ViewGroup)?.let { box -> findText(box, "Terminate") } }.performClick()
            answerRequest("terminate-user-session", "{}")
            // Detaching and reattaching with commitNow recreates the fragment's view while the
            // fragment and its view model stay, which is the case this test's doc comment names.
            val sessions = security.supportFragmentManager.fragments.single { it is com.quavenor.security.activesessions.ActiveSessionsFragment }
            security.supportFragmentManager.beginTransaction().detach(sessions).commitNow()
            security.supportFragmentManager.beginTransaction().attach(sessions).commitNow()
            ShadowLooper.idleMainLooper()
            // Reads WebSocketHandler's private static pending queue by reflection and counts
            // messages whose msg.name is terminate-user-session. The expected zero means the
            // answered termination is no longer queued and the new view queued none.
            val sent = (com.quavenor.service.WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as java.util.Queue<*>)
                .count { com.google.gson.JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg").get("name").asString == "terminate-user-session" }
            assertEquals(0, sent)
        } finally {
            // Dropped again so no unanswered sessions or terminate request stays queued for later
            // tests.
            dropRequests("get-user-sessions")
            dropRequests("terminate-user-session")
            HttpClient.globalSessionId = ssid
            ActiveSessionsViewModel.cookieSsid = null
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }

    /**
     * Depth-first search returning the first RecyclerView in the tree, the view itself included,
     * or null if there is none.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly; views of any other kind
     * end their branch with null.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Up to 500 looks, 20 ms apart (about ten seconds), each after a main-looper pass. Throws
     * AssertionError("not shown") if find never returns a view.
     */
    private fun waitFor(root: View, find: (View) -> View?): View {
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            find(root)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown")
    }
}

/*
 * Opens the security screen from the trade room's menu and exercises its settings list and
 * change-password page. Each test turns on the menu-security-settings feature, sets an account and
 * drops pending customer-steps requests. openSecurity then answers those steps while waiting for
 * the menu's Security row, taps the row and builds the security activity from the started intent.
 * The change-password test types into three fields, checks the Analytics log for a focus event per
 * field, saves, and answers with a server error. It then waits for that error's message on the
 * current-password field.
 */
package com.quavenor.menu.security

import android.view.View
import android.widget.EditText
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.CoreApp
import com.quavenor.core.IQAccount
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.menu.MenuFragment
import com.quavenor.security.activesessions.ActiveSessionsFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The menu's Security row opens the security screen, which lists its settings; a row opens its page (active sessions, change password: a tap into each of its fields is tracked). */
@RunWith(RobolectricTestRunner::class)
class SecurityScreenListsItsSettingsTest {

    @Test
    fun securityRowListsSettingsAndOpensActiveSessions() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("menu-security-settings", Feature("menu-security-settings", "enabled", null, null)) }
        )
        CoreApp.setAccount(IQAccount(userId = 7002L))
        try {
            dropRequests("get-customer-steps")
            val security = openSecurity()
            // Both rows must show: the sessions row is kept for the tap, while CHANGE_PASS only
            // has to exist.
            val sessions = waitFor(security, "ACTIVE_SESSIONS")
            assertNotNull(waitFor(security, "CHANGE_PASS"))
            sessions.performClick()
            ShadowLooper.idleMainLooper()
            // The sessions page becomes the fragment in the content view, so it is looked up by
            // android.R.id.content.
            assertTrue(security.supportFragmentManager.findFragmentById(android.R.id.content) is ActiveSessionsFragment)
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }

    @Test
    fun changePasswordShowsTheServersFieldError() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore().load(
            SnapshotStateMap<String, Feature>().apply { put("menu-security-settings", Feature("menu-security-settings", "enabled", null, null)) }
        )
        CoreApp.setAccount(IQAccount(userId = 7002L))
        try {
            dropRequests("get-customer-steps")
            // Dropped so the answer below meets the request this save sends.
            dropRequests("change-password")
            val security = openSecurity()
            waitFor(security, "CHANGE_PASS").performClick()
            ShadowLooper.idleMainLooper()
            type(security, "current_password", "old-secret")
            type(security, "new_password", "new-secret")
            type(security, "repeat_password", "new-secret")
            // Messages are read from Robolectric's captured log under the Analytics tag. Each
            // field's focus must have logged a message starting with "event ", the event name and
            // a space.
            val focused = ShadowLog.getLogsForTag("Analytics").map { it.msg }
            for (event in listOf("security-change-password_current-password", "security-change-password_new-password", "change-password_repeat-password")) {
                assertTrue(event, focused.any { it.startsWith("event $event ") })
            }
            waitFor(security, "save").performClick()
            // The message text in this answer is what the current-password field must show as its
            // error.
            answerRequest("change-password", """{"status":"oldpassword_mismatch","message":"Wrong current password"}""")
            // Up to 500 looks until the current-password field carries an error; the assert below
            // runs either way.
            for (i in 0 until 500) {
                ShadowLooper.idleMainLooper()
                if ((waitFor(security, "current_password") as EditText).error != null) break
                Thread.sleep(20)
            }
            assertEquals("Wrong current password", (waitFor(security, "current_password") as EditText).error?.toString())
        } finally {
            CoreApp.setAccount(IQAccount.EMPTY)
        }
    }

    private fun openSecurity(): SecurityActivity {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).menuButton.performClick()
        ShadowLooper.idleMainLooper()
        val menu = room.supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as MenuFragment
        // The menu's rows wait for the identity check's steps (unless an earlier menu has them): answered while waiting.
        waitFor(menu.requireView(), "Security") { answerSent("get-customer-steps", """[{"step_type":"KYC_QUESTIONNAIRE","step_state":"NOT_STARTED"}]""") }.performClick()
        ShadowLooper.idleMainLooper()
        // Builds the security activity from the intent that the Security row's tap started.
        return Robolectric.buildActivity(SecurityActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
    }

    /** A tap into the field [tag] (focusing it), then typing [text]. */
    private fun type(security: SecurityActivity, tag: String, text: String) {
        val field = waitFor(security, tag) as EditText
        // Focus comes before the text because the focus is what the field's tracking is checked
        // for.
        field.requestFocus()
        field.setText(text)
    }

    /**
     * Searches the security activity's window decor view for the tag.
     */
    private fun waitFor(security: SecurityActivity, tag: String): View = waitFor(security.window.decorView, tag)

    /** The view [tag] under [root], once shown; [each] runs at each look (such as answering what the screen waits for). */
    private fun waitFor(root: View, tag: String, each: () -> Unit = {}): View {
        // Runs each before idling the looper, so an answer given here is handled in the same pass.
        // After 500 looks, 20 ms apart (about ten seconds), it throws AssertionError naming the
        // tag.
        for (i in 0 until 500) {
            each()
            ShadowLooper.idleMainLooper()
            root.findViewWithTag<View>(tag)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no row $tag")
    }
}

/*
 * Fills the welcome form's login page with an email and password and submits it while the login
 * request is held back. It then answers with success and waits for the analytics log line of a
 * system login event.
 */
package app.dispatch2

import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A login that the auth service accepts sends the system event "login" with its value 1 and the server's host. */
@RunWith(RobolectricTestRunner::class)
class AcceptedLoginSendsTheLoginEventTest {

    @Test
    fun acceptedLoginSendsTheLoginEvent() {
        // Holding the request lets answerRequest below supply the reply after the form is
        // submitted.
        dropRequests("login")
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        // Pager page 1 holds the login fields, and the toggle then switches the entry to email.
        form.binding.pager.currentItem = 1
        ShadowLooper.idleMainLooper()
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("ingrid.lund@fjordmail.test")
        form.binding.passwordEdit.setText("login-password")
        form.getSubmitButton().performClick()

        answerRequest("login", """{"code":"success","token":"ssid-ingrid"}""")
        // Matches a line that starts with the event name and value and also carries both the
        // system event type and the connection host.
        val sent = { ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event login value=1.0") && "\"event_type\":\"system\"" in it.msg && "connection_host" in it.msg } }
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // Polls in 20 ms looper steps for up to 5 seconds, since the event may be logged only
        // after several rounds of posted work.
        while (!sent() && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

        assertTrue(sent())
    }
}

/*
 * Submits an e-mail login from the welcome form's second page and answers the pending "login"
 * request with a refusal. It then checks the analytics log. The looper is pumped until the login
 * view model's error state holds a value, for up to five seconds, so the log is read only after
 * the refusal has been handled.
 */
package callbacks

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

/** A login that the auth service refuses sends the "auth-speed" measurement with the refusal's text as its error. */
@RunWith(RobolectricTestRunner::class)
class RefusedLoginTimesItsErrorTest {

    @Test
    fun refusedLoginSendsItsErrorWithTheMeasurement() {
        dropRequests("login")
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        // Index 1 selects the pager's second page. The idle afterwards lets that page show before
        // the toggle is clicked.
        form.binding.pager.currentItem = 1
        ShadowLooper.idleMainLooper()
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("refused.user@example.com")
        form.binding.passwordEdit.setText("wrong-password-1")
        form.getSubmitButton().performClick()

        // The refusal's "message" is the text the assertion expects after "error=".
        answerRequest("login", """{"code":"invalid_credentials","message":"Wrong password"}""")
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // The loop exits on the error state, not on the activity finishing. Either way the
        // assertion follows.
        while (form.viewModel.login.errorState.value == null && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

        // Both conditions must hold on the same log line.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event auth-speed") && "error=Wrong password" in it.msg })
    }
}

/*
 * Fills the welcome form's sign-up page with an email, password and country, ticks the terms and
 * submits while the register request is held back. It then answers with success and waits for a
 * registration log line not marked as a trial.
 */
package app.functions9

import android.widget.CheckBox
import com.quavenor.R
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countries.pickCountry
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A sign-up on the welcome form that the auth service accepts sends "registration" with its value 1, not as a trial. */
@RunWith(RobolectricTestRunner::class)
class SignUpSendsTheRegistrationEventTest {

    @Test
    fun acceptedSignUpSendsTheRegistrationEvent() {
        dropRequests("register")
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        // The pager stays on its starting page, and the terms checkbox below is looked up inside
        // it.
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("maren.holt@fjordmail.test")
        form.binding.passwordEdit.setText("signup-password-2")
        pickCountry(form.binding.countryEdit)
        form.binding.pager.findViewById<CheckBox>(R.id.terms_check_box)!!.performClick() // the sign-up page's terms
        ShadowLooper.idleMainLooper()
        form.getSubmitButton().performClick()

        answerRequest("register", """{"code":"success"}""")
        // is_trial is matched in its JSON form with the value false, so a line for a trial
        // registration does not pass.
        val sent = { ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event registration value=1.0") && "\"is_trial\":false" in it.msg } }
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // Polls in 20 ms looper steps for up to 5 seconds before the assertion.
        while (!sent() && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

        assertTrue(sent())
    }
}

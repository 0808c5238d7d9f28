/*
 * Drives the welcome form through an e-mail sign-up in a Robolectric activity and checks two
 * results: an analytics log line and the stored login. Control passes from the activity to the
 * welcome host fragment and then to its child form, whose binding is filled in and submitted. The
 * test then answers the pending "register" request by hand. It pumps the main looper until the
 * activity finishes or five seconds pass.
 */
package auth

import android.widget.CheckBox
import com.quavenor.R
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.register.email.LoginRepository
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countries.pickCountry
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * A sign-up on the welcome form runs the first-commit e-mail sign-up's steps: its "registration_request" event starts
 * with the request (callbacks6.ActionHandler kind 2) and is sent as done on success (mapping.ActionDispatcher kind 2),
 * and its login is kept (MilaLorMapper kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class SignUpSendsItsRegistrationEventTest {

    @Test
    fun acceptedSignUpSendsItsEventAndKeepsItsLogin() {
        // This runs before the activity is built, so whatever it clears cannot include the request
        // that this sign-up sends.
        dropRequests("register")
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        // The toggle is clicked before the e-mail and password are set, and the stored-login
        // assertion depends on the form reading the e-mail field.
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("ola.dahl@fjordmail.test")
        form.binding.passwordEdit.setText("ola-password")
        pickCountry(form.binding.countryEdit)
        form.binding.pager.findViewById<CheckBox>(R.id.terms_check_box)!!.performClick() // the sign-up page's terms
        // Lets the checkbox click settle before submit.
        ShadowLooper.idleMainLooper()
        form.getSubmitButton().performClick()
        // The answer is given after the submit click, so the request it meets is the one that
        // click sends.
        answerRequest("register", """{"code":"success"}""")
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // Polls in 20 ms slices and stops early once the activity is finishing. On timeout the
        // assertions still run and fail.
        while (!activity.isFinishing && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event registration_request value=1.0") })
        assertEquals("ola.dahl@fjordmail.test", LoginRepository.instance.lastLogin)
    }
}

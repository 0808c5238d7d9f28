/*
 * Fills the welcome onboarding activity's sign-up form in e-mail mode with a five-character
 * password, picks a country and ticks the terms. It expects the submit to show the generic error
 * toast without sending any register request. A six-character password is then submitted, the
 * register request is answered with success, and the test waits for the activity to finish before
 * checking the stored login e-mail. The finally block puts the earlier login_email back, so the
 * shared preference ends as it began.
 */
package auth

import android.widget.CheckBox
import com.quavenor.R
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countries.pickCountry
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The sign-up form refuses a password under six characters before any request (first-commit PasswordCheckCallable),
 * and an accepted sign-up keeps its login for later sign-ins (first-commit AuthStateHandler kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class SignUpChecksPasswordAndKeepsItsLoginTest {

    @Test
    fun shortPasswordIsRefusedAndAcceptedSignUpKeepsTheLogin() {
        // Keeps the earlier value, which may be null, so that finally can restore it.
        val before = PreferencesHolder.prefs.getString("login_email", null)
        try {
            // Drops any register request left queued, so any register request seen later comes
            // from this form.
            dropRequests("register")
            val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
            // The form sits in the welcome fragment's child manager, tagged with its class name;
            // the cast fails if it is missing.
            val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
            form.binding.phoneEmailToggle.performClick()
            form.binding.emailEdit.setText("lene.vik@fjordmail.test")
            // "abc12" has five characters, one short of the six the form accepts; "abc123" below
            // has exactly six.
            form.binding.passwordEdit.setText("abc12")
            pickCountry(form.binding.countryEdit)
            // The !! fails if the pager's shown pages contain no terms check box.
            form.binding.pager.findViewById<CheckBox>(R.id.terms_check_box)!!.performClick() // the sign-up page's terms
            ShadowLooper.idleMainLooper()
            form.getSubmitButton().performClick()
            ShadowLooper.idleMainLooper()
            // The toast must equal the app's generic error string.
            assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast())
            // answerRequest fails when there is no register request to answer, which shows the
            // short password was stopped before any request went out.
            assertTrue(runCatching { answerRequest("register", """{"code":"success"}""") }.isFailure)

            form.binding.passwordEdit.setText("abc123")
            ShadowLooper.idleMainLooper()
            form.getSubmitButton().performClick()
            // This success answer goes to the register request sent by the submit just above.
            answerRequest("register", """{"code":"success"}""")
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
            // Idles in 20 ms steps of looper time for up to five seconds, stopping early once the
            // activity is finishing.
            while (!activity.isFinishing && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // The stored login must equal the e-mail typed into the form.
            assertEquals("lene.vik@fjordmail.test", PreferencesHolder.prefs.getString("login_email", null))
        } finally {
            PreferencesHolder.prefs.putString("login_email", before)
        }
    }
}

/*
 * Fills the same sign-up form, submits it, and answers the register request with a duplicate_email
 * code. It then answers a login request with success and expects the activity to have started
 * LanteRelActivity. The login answer can only go out after the register answer, because the login
 * request follows from it. The register and login queues are both cleared first, so only requests
 * made by this test get answered.
 */
package auth

import android.widget.CheckBox
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countries.pickCountry
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A sign-up that the server answers "duplicate e-mail" logs in with the e-mail and password just typed (RegisterResponseMapper), and the room opens. */
@RunWith(RobolectricTestRunner::class)
class SignUpOfATakenEmailLogsInTest {

    @Test
    fun takenEmailLogsInAndOpensTheRoom() {
        // Dropping both queues keeps leftover requests from being matched by the answers below.
        listOf("register", "login").forEach { dropRequests(it) }
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        // The form sits in the welcome fragment's child manager, tagged with its class name.
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("siri.moe@fjordmail.test")
        form.binding.passwordEdit.setText("signup-password")
        pickCountry(form.binding.countryEdit)
        // The !! fails if the pager's shown pages contain no terms check box.
        form.binding.pager.findViewById<CheckBox>(R.id.terms_check_box)!!.performClick() // the sign-up page's terms
        ShadowLooper.idleMainLooper()
        form.getSubmitButton().performClick()

        // If the duplicate answer led to no login request, the login answer on the next line has
        // nothing to match.
        answerRequest("register", """{"code":"duplicate_email","message":"This e-mail is taken"}""")
        answerRequest("login", """{"code":"success"}""")
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // Idles in 20 ms steps for up to five seconds until the activity is finishing.
        while (!activity.isFinishing && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        // nextStartedActivity gives the first intent the activity started; !! fails if that intent
        // has no component.
        assertEquals(LanteRelActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

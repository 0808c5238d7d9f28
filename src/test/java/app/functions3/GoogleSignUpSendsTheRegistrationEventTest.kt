package app.functions3

import android.widget.CheckBox
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quavenor.R
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.register.social.SocialRegistrationFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countries.pickCountry
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper


/** A social sign-up with a Google account that the server accepts sends "registration" with the social network, not as a trial. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignUpSendsTheRegistrationEventTest {

    @After
    fun signOut() {
        GoogleIdTokenCredential.signedIn = null
        // The check's answer is kept for the process; later tests ask the server again.
        ServerRequest.forget("check-social-auth")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    @Test
    fun acceptedGoogleSignUpSendsTheRegistrationEvent() {
        listOf("exchange-google-token", "check-social-auth", "auth-by-social").forEach { dropRequests(it) }
        // The user taps, so the window is in touch mode: clearing the country field's focus hands it to no other view.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        GoogleIdTokenCredential.signedIn = GoogleIdTokenCredential("g-5283", "google-id-token-5283", "Sigrid", "Moe", null)
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        val buttons = form.binding.welcomeCombineSocialContainer
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { it.contentDescription == "google" }.performClick()
        ShadowLooper.idleMainLooper()
        answerRequest("exchange-google-token", """{"access_token":"app-token-5283"}""")
        // The check's body holds no per-user values, so an earlier sign-in's kept answer may be reused.
        var end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (host.childFragmentManager.findFragmentByTag(SocialRegistrationFragment::class.java.name) == null && System.nanoTime() < end) {
            answerSent("check-social-auth", """{"code":"not_registered","message":"No account"}""")
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        val signUp = host.childFragmentManager.findFragmentByTag(SocialRegistrationFragment::class.java.name) as SocialRegistrationFragment
        pickCountry(signUp.inputField)
        ShadowLooper.idleMainLooper()
        signUp.requireView().findViewById<CheckBox>(R.id.trial_registration_agreement).performClick()
        signUp.submitButton.performClick()

        answerRequest("auth-by-social", """{"code":"success"}""")
        val sent = { ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event registration value=1.0") && "social_type=google" in it.msg && "is_trial=false" in it.msg } }
        end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (!sent() && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

        assertTrue(sent())
    }
}

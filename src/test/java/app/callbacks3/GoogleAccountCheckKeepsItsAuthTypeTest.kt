/*
 * Starts the onboarding activity with a fake Google credential and clicks the Google button. It
 * answers the token exchange and answers the account check as not registered. Once the social
 * registration form appears, the check counts as done, and the trading preferences must hold
 * GOOGLE as auth_type. The @After step clears the credential and the kept check answer, both of
 * which outlive the test.
 */
package app.callbacks3

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.register.social.SocialRegistrationFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A Google sign-in, once the server has checked its account, keeps Google as the way the user signs in. */
@RunWith(RobolectricTestRunner::class)
class GoogleAccountCheckKeepsItsAuthTypeTest {

    @After
    fun signOut() {
        GoogleIdTokenCredential.signedIn = null
        // The check's answer is kept for the process; later tests ask the server again.
        ServerRequest.forget("check-social-auth")
    }

    @Test
    fun checkedGoogleAccountKeepsGoogleAsAuthType() {
        // Leftover requests of these names are cleared, so the answers below reach this test's
        // requests.
        listOf("exchange-google-token", "check-social-auth").forEach { dropRequests(it) }
        // Set before the activity is built, so the sign-in started by the Google button finds this
        // account.
        GoogleIdTokenCredential.signedIn = GoogleIdTokenCredential("g-7302", "google-id-token-7302", "Aud", "Lie", null)
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        // The button is found by its "google" content description; first throws if no child of the
        // container has it.
        val buttons = form.binding.welcomeCombineSocialContainer
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { it.contentDescription == "google" }.performClick()
        // Draining the looper lets the click send the token exchange request before it is
        // answered.
        ShadowLooper.idleMainLooper()

        answerRequest("exchange-google-token", """{"access_token":"app-token-7302"}""")
        // The check's body holds no per-user values, so an earlier sign-in's kept answer may be reused.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // The check is answered on every pass because it may be sent at any time after the token
        // exchange. After five seconds the loop gives up, and the assertion below decides the
        // result.
        while (host.childFragmentManager.findFragmentByTag(SocialRegistrationFragment::class.java.name) == null && System.nanoTime() < end) {
            answerSent("check-social-auth", """{"code":"not_registered","message":"No account"}""")
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }

        // Read with no default, so an auth_type that was never stored gives null and fails the
        // comparison.
        assertEquals("GOOGLE", TradingPrefs.prefs.getString("auth_type", null))
    }
}

package reactions

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.register.social.SocialRegistrationFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A Google sign-in whose account the server does not know sends the "auth-speed" measurement with the check's answer as its error. */
@RunWith(RobolectricTestRunner::class)
class UnknownGoogleAccountTimesItsCheckTest {

    @After
    fun signOut() {
        GoogleIdTokenCredential.signedIn = null
    }

    @Test
    fun unknownAccountSendsTheCheckAnswerWithTheMeasurement() {
        listOf("exchange-google-token", "check-social-auth").forEach { dropRequests(it) }
        GoogleIdTokenCredential.signedIn = GoogleIdTokenCredential("g-6190", "google-id-token-6190", "Tove", "Brekke", null)
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        val buttons = form.binding.welcomeCombineSocialContainer
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { it.contentDescription == "google" }.performClick()
        ShadowLooper.idleMainLooper()

        answerRequest("exchange-google-token", """{"access_token":"app-token-6190"}""")
        // The check's body holds no per-user values, so an earlier sign-in's kept answer may be reused: the check is
        // answered once sent, until the social sign-up that an unknown account gets opens.
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (host.childFragmentManager.findFragmentByTag(SocialRegistrationFragment::class.java.name) == null && System.nanoTime() < end) {
            answerSent("check-social-auth", """{"code":"not_registered","message":"No account"}""")
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }

        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event auth-speed") && "error=No account" in it.msg })
    }
}

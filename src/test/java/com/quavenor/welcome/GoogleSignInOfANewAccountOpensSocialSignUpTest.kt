/*
 * Checks that a Google sign-in for an account the server reports as "not_registered" leads to
 * social registration. A fake signed-in credential is set statically before the activity starts,
 * and then the Google button is clicked. The two requests this starts are answered in order: first
 * the token exchange, then the social-auth check. The registration fragment must carry the Google
 * account's id and names. After a country is picked and the agreement box is ticked, its submit
 * must send auth-by-social.
 */
package com.quavenor.welcome

import android.widget.CheckBox
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quavenor.R
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.register.social.SocialRegistrationFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countries.pickCountry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A Google sign-in whose account the server does not know ("not_registered") opens the social sign-up with that account,
 * whose submit signs up with it (auth-by-social). */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInOfANewAccountOpensSocialSignUpTest {

    /**
     * Resets the static credential and touch mode, so later tests in the same process do not
     * inherit this test's Google account or input mode.
     */
    @After
    fun signOut() {
        GoogleIdTokenCredential.signedIn = null
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    @Test
    fun newGoogleAccountOpensSocialSignUp() {
        listOf("exchange-google-token", "check-social-auth", "auth-by-social").forEach { dropRequests(it) }
        // The user taps, so the window is in touch mode: clearing the country field's focus hands it to no other view.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // The arguments are the social id, the id token and two name parts, followed by null. The
        // id and names are what the assertion below expects to find in the registration fragment's
        // authInfo.
        GoogleIdTokenCredential.signedIn = GoogleIdTokenCredential("g-4471", "google-id-token", "Ilse", "Varga", null)
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        // The Google button is found among the social container's children by its content
        // description, not by its position.
        val buttons = form.binding.welcomeCombineSocialContainer
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { it.contentDescription == "google" }.performClick()
        ShadowLooper.idleMainLooper()

        // The answers follow the order of the flow: the token exchange first, then the social-auth
        // check that answers "not_registered".
        answerRequest("exchange-google-token", """{"access_token":"app-token-4471"}""")
        answerRequest("check-social-auth", """{"code":"not_registered","message":"No account"}""")
        ShadowLooper.idleMainLooper()
        val signUp = host.childFragmentManager.findFragmentByTag(SocialRegistrationFragment::class.java.name) as SocialRegistrationFragment
        // Compares the id and the two names taken from the credential with the values the
        // registration fragment received.
        assertEquals(listOf("g-4471", "Ilse", "Varga"), signUp.authInfo.let { listOf(it.userSocialId, it.firstName, it.lastName) })
        pickCountry(signUp.inputField)
        ShadowLooper.idleMainLooper()
        // The agreement box is ticked before submitting, as the flow requires.
        signUp.requireView().findViewById<CheckBox>(R.id.trial_registration_agreement).performClick()
        signUp.submitButton.performClick()

        answerRequest("auth-by-social", """{"code":"success"}""") // fails unless the submit sent the sign-up
    }
}

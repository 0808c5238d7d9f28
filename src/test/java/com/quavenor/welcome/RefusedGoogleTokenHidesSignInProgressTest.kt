/*
 * Checks that the combined welcome form's progress bar, shown once Google sign-in starts, is
 * hidden again when the server answers the token exchange with an error message instead of an
 * access token. The fake credential is set statically for the test and cleared afterwards.
 */
package com.quavenor.welcome

import android.view.View
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A Google sign-in whose token the server refuses to exchange (exchange-google-token) ends the form's progress. */
@RunWith(RobolectricTestRunner::class)
class RefusedGoogleTokenHidesSignInProgressTest {

    @After
    fun signOut() {
        GoogleIdTokenCredential.signedIn = null
    }

    @Test
    fun refusedTokenHidesProgress() {
        // Called for the exchange request name before the Google button is clicked and the
        // exchange is sent.
        dropRequests("exchange-google-token")
        GoogleIdTokenCredential.signedIn = GoogleIdTokenCredential("g-5823", "bad-id-token", "Oda", "Lind", null)
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        val buttons = form.binding.welcomeCombineSocialContainer
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { it.contentDescription == "google" }.performClick()
        ShadowLooper.idleMainLooper()
        // The bar must be visible between the click and the answer; otherwise the GONE check below
        // would prove nothing.
        assertEquals(View.VISIBLE, form.progressBar.visibility)

        // The answer carries a message and no access_token.
        answerRequest("exchange-google-token", """{"message":"Invalid id token"},"status":4000""")
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, form.progressBar.visibility)
    }
}

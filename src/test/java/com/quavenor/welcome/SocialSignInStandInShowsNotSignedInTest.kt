/*
 * Clicks social sign-in buttons, found by contentDescription in the form's social container, and
 * checks how the form reports a sign-in that ends with nobody signed in. For Google that is a
 * toast and the button state enabled again. For LINE it is the view model's progress and error
 * message plus a toast. Finding buttons by description means their order in the container does not
 * matter.
 */
package com.quavenor.welcome

import androidx.lifecycle.ViewModelProvider
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.social.line.LineAuthViewModel
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A social sign-in button of the welcome form starts its network's sign-in; the SDK stand-in signs no one in, and the form shows so. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInStandInShowsNotSignedInTest {

    @Test
    fun googleButtonShowsNotSignedIn() {
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        val buttons = form.binding.welcomeCombineSocialContainer
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { it.contentDescription == "google" }.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("not signed in with google", ShadowToast.getTextOfLatestToast())
        // After the attempt ends, the Google sign-in reports itself enabled again.
        assertEquals(true, form.viewModel.googleAuth.enabledState.value)
    }

    /** The LINE button runs the sign-in of the form's LINE view model (a first-commit SocialAuthViewModel), which ends not signed in. */
    @Test
    fun lineButtonRunsLineViewModel() {
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        val buttons = form.binding.welcomeCombineSocialContainer
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.first { it.contentDescription == "line" }.performClick()
        // A provider scoped to the form returns the view model held in the form's ViewModelStore,
        // so this is the instance the form uses if it has already asked for it.
        val line = ViewModelProvider(form)[LineAuthViewModel::class.java]
        // Read before idling: progress must already be on from the click itself.
        assertEquals(true, line.progressVisible.value)
        ShadowLooper.idleMainLooper()

        // Both values are read after idling and put in one list, so a failure shows both.
        assertEquals(listOf(false, "not signed in with line"), listOf(line.progressVisible.value, line.errorMessage.value?.resolve(form.resources)))
        assertEquals("not signed in with line", ShadowToast.getTextOfLatestToast())
    }
}

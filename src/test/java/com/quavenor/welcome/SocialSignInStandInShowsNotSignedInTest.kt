package com.quavenor.welcome

import com.quavenor.welcome.combine.WelcomeCombineFragment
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
        assertEquals(true, form.viewModel.googleAuth.enabledState.value)
    }
}

package com.quavenor.welcome

import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The first screen is the sign-up and login form; a login there without the server ends as not
 * signed in: the welcome screen stays and the login shows its failure.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeSignInTest {

    @Test
    fun loginWithoutServerStaysSignedOut() {
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name)
            as WelcomeCombineFragment
        form.binding.pager.currentItem = 1
        ShadowLooper.idleMainLooper()
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("user@example.com")
        form.binding.passwordEdit.setText("secret-password")
        form.getSubmitButton().performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(activity.isFinishing)
        assertNotNull(form.viewModel.login.errorState.value)
    }
}

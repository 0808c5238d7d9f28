/*
 * Opens the welcome activity and moves the combined form's pager to the login page. It then clicks
 * whichever view shows the localized forgot-password text, and checks that the recovery fragment
 * was added to the welcome host's child fragment manager.
 */
package com.quavenor.welcome

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.R
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcome.recover.ForgotPasswordFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The login page's forgot-password link opens the password recovery screen in the welcome flow. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordOpensRecoveryTest {

    @Test
    fun forgotPasswordLinkOpensRecovery() {
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name)
            as WelcomeCombineFragment
        form.binding.pager.currentItem = 1
        ShadowLooper.idleMainLooper()

        val forgot = activity.getString(R.string.forgot_password)
        // Depth-first search of the pager's view tree for the first TextView whose text equals the
        // localized string. It returns null when nothing matches, and the !! below then fails the
        // test.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == forgot -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(form.binding.pager)!!.performClick()
        ShadowLooper.idleMainLooper()

        // The recovery fragment is looked up by its class-name tag in the same child fragment
        // manager that holds the form.
        val shown = host.childFragmentManager.findFragmentByTag(ForgotPasswordFragment::class.java.name)
        assertTrue(shown is ForgotPasswordFragment)
    }
}

/*
 * Submits an e-mail login and answers it with code "verify", then answers the following "verify"
 * request with success. It then waits up to 10 s for VerifyAuthFragment to appear in the host's
 * child fragment manager. Last, it checks that the welcome view model reports no way back. The
 * cleanup in finally runs for the same request names whether the test passes or fails.
 */
package com.quavenor.welcome.combine

import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.WelcomeViewModel
import com.quavenor.welcome.sybefen.VerifyAuthFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A login that the server answers with a request for a second factor shows the code check in place of the login form. */
@RunWith(RobolectricTestRunner::class)
class LoginSecondFactorCheckTakesTheFormsPlaceTest {

    @Test
    fun checkReplacesTheForm() {
        try {
            // Both names are dropped before the activity is built and before any login is sent.
            dropRequests("login")
            dropRequests("verify")
            val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
            val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
            form.binding.pager.currentItem = 1
            ShadowLooper.idleMainLooper()
            form.binding.phoneEmailToggle.performClick()
            form.binding.emailEdit.setText("second@example.com")
            form.binding.passwordEdit.setText("secret-password")
            form.getSubmitButton().performClick()

            // The replies are given in this order: the "verify" request follows the login's reply
            // with code "verify".
            answerRequest("login", """{"code":"verify","token":"staged-1","verify_method":"SMS"}""")
            answerRequest("verify", """{"code":"success","token":"check-2","ttl":60}""")
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
            // Idles in 20 ms steps until the check fragment is found or 10 s pass; the assertion
            // below reports a timeout.
            while (host.childFragmentManager.findFragmentByTag(VerifyAuthFragment::class.java.name) == null && System.nanoTime() < end) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            }

            assertNotNull(host.childFragmentManager.findFragmentByTag(VerifyAuthFragment::class.java.name))
            // While the code check is shown, the welcome flow does not allow going back.
            assertFalse(WelcomeViewModel.get(host).canGoBack())
        } finally {
            dropRequests("verify")
            dropRequests("get-two-factor-settings")
            for (name in listOf("login", "verify", "get-two-factor-settings")) ServerRequest.forget(name)
        }
    }
}

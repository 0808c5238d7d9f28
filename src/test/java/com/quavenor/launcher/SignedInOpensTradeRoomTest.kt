/*
 * Submits an email and password on the login page of the welcome flow, answers the login request
 * with success, and steps the looper for up to five seconds until WelcomeOnboardingActivity
 * finishes. The next started intent must target LanteRelActivity. That activity is then built from
 * the intent and must hold a fragment tagged TradeFragment.TAG.
 */
package com.quavenor.launcher

import com.quavenor.activity.LanteRelActivity
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A sign-in on the first screen's login page closes it and opens the trade room with its trade fragment. */
@RunWith(RobolectricTestRunner::class)
class SignedInOpensTradeRoomTest {

    @Test
    fun loggedInGoesToTheTradeRoom() {
        // Called for the login request before anything can send it. The reply comes only from
        // answerRequest after the submit.
        dropRequests("login")
        // Kept so that the token in place before the login can be restored once the wait is over.
        val token = auth.AuthManager.token
        val welcome = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = welcome.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        // The pager is moved and the looper idled before the form is touched, so the login page's
        // fields are in place.
        form.binding.pager.currentItem = 1 // the login page
        ShadowLooper.idleMainLooper()
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("signed.in@fjordmail.test")
        form.binding.passwordEdit.setText("room-password")
        form.getSubmitButton().performClick()

        answerRequest("login", """{"code":"success"}""")
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        // Steps the looper in 20 ms slices. The isFinishing assertion after the loop reports a
        // timeout.
        while (!welcome.isFinishing && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        // Restored before the assertions, so the earlier token is back even when one of them
        // fails.
        auth.AuthManager.token = token

        assertTrue(welcome.isFinishing)
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(LanteRelActivity::class.java.name, next.component!!.className)
        // Built from the started intent itself, so whatever the welcome screen put on it reaches
        // the room.
        val room = Robolectric.buildActivity(LanteRelActivity::class.java, next).setup().get()
        assertNotNull(room.supportFragmentManager.findFragmentByTag(TradeFragment.TAG))
    }
}

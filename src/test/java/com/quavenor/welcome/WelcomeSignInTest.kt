/*
 * Builds the welcome activity, moves the pager to page 1, switches to e-mail, fills in the login
 * and submits it. The login request is found in WebSocketHandler's pending queue after a size
 * snapshot, and its identifier is checked. An invalid_credentials result is then fed back with the
 * same request_id. The test idles until the login error state is set and checks that the activity
 * is still open.
 */
package com.quavenor.welcome

import com.google.gson.JsonParser
import com.quavenor.service.WebSocketHandler
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import java.util.Queue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The first screen is the sign-up and login form; a login there goes to the auth service, and a
 * refusal keeps the user signed out: the welcome screen stays and the login shows its failure.
 */
@RunWith(RobolectricTestRunner::class)
class WelcomeSignInTest {

    @Test
    fun refusedLoginStaysSignedOut() {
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
        // get(null) reads the static queue; the size taken next limits the search to entries added
        // by this login.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val sent = pending.size
        form.getSubmitButton().performClick()

        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        var request: com.google.gson.JsonObject? = null
        // Sleeps without idling the main looper, and the queue is left as it is.
        while (request == null && System.nanoTime() < end) {
            request = pending.drop(sent).map { JsonParser.parseString(it as String).asJsonObject }
                .firstOrNull { it.getAsJsonObject("msg").get("name").asString == "login" }
            if (request == null) Thread.sleep(20)
        }
        assertEquals("user@example.com", request!!.getAsJsonObject("msg").getAsJsonObject("body").get("identifier").asString)
        WebSocketHandler.handleText(
            """{"name":"result","request_id":"${request.get("request_id").asString}","msg":{"code":"invalid_credentials","message":"Wrong password"}}""",
            false
        )
        // This shares end with the request wait above, so both together get 5 s.
        while (form.viewModel.login.errorState.value == null && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

        // Not finishing means the welcome screen stays after the refusal.
        assertFalse(activity.isFinishing)
        assertNotNull(form.viewModel.login.errorState.value)
    }
}

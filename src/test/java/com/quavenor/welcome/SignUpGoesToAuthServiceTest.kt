/*
 * Fills the sign-up page with an e-mail, password, country and accepted terms, then submits it.
 * The test finds the "register" request in WebSocketHandler's pending queue, checks its body and
 * answers it with an invalid_email refusal. It then waits for the registration error state to be
 * set. A single deadline covers both waits.
 */
package com.quavenor.welcome

import android.widget.CheckBox
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.service.WebSocketHandler
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import countries.pickCountry
import java.util.Queue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The sign-up page sends the user's e-mail and country to the auth service; a refusal shows on the page. */
@RunWith(RobolectricTestRunner::class)
class SignUpGoesToAuthServiceTest {

    @Test
    fun refusedSignUpShowsItsError() {
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("new@example.com")
        form.binding.passwordEdit.setText("secret-password")
        pickCountry(form.binding.countryEdit)
        form.binding.pager.findViewById<CheckBox>(R.id.terms_check_box)!!.performClick() // the sign-up page's terms
        ShadowLooper.idleMainLooper()
        // get(null) reads the static queue; its size is taken before the click so that only
        // entries added by this sign-up are searched.
        val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>
        val sent = pending.size
        form.getSubmitButton().performClick()

        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        var request: com.google.gson.JsonObject? = null
        // The loop sleeps 20 ms between scans without idling the main looper, and it leaves the
        // queue unchanged.
        while (request == null && System.nanoTime() < end) {
            request = pending.drop(sent).map { JsonParser.parseString(it as String).asJsonObject }
                .firstOrNull { it.getAsJsonObject("msg").get("name").asString == "register" }
            if (request == null) Thread.sleep(20)
        }
        val body = request!!.getAsJsonObject("msg").getAsJsonObject("body")
        assertEquals("new@example.com", body.get("identifier").asString)
        // The country id is compared as a number with the value the request is expected to carry
        // after pickCountry.
        assertEquals(7L, body.get("country_id").asLong)
        WebSocketHandler.handleText(
            """{"name":"result","request_id":"${request.get("request_id").asString}","msg":{"code":"invalid_email","message":"Not an e-mail"}}""",
            false
        )
        // This reuses end from the request wait, so both waits share one 5 s budget; a slow
        // request leaves less time for the error.
        while (form.viewModel.registration.errorState.value == null && System.nanoTime() < end) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)

        assertNotNull(form.viewModel.registration.errorState.value)
    }
}

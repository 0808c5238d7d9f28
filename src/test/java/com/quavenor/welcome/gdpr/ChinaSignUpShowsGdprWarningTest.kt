/*
 * Runs a sign-up through the welcome form with China as the country. It switches the form to
 * email, fills email and password, sets the country, ticks the terms and submits. It then reads
 * the web socket handler's private queue of outgoing messages to check that no register message is
 * queued until the warning dialog is clicked. Only after that click may the message appear.
 */
package com.quavenor.welcome.gdpr

import android.widget.CheckBox
import com.google.gson.JsonParser
import com.quavenor.R
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.service.WebSocketHandler
import com.quavenor.service.dropRequests
import com.quavenor.welcome.WelcomeFragment
import com.quavenor.welcome.combine.WelcomeCombineFragment
import com.quavenor.welcomeonboarding.WelcomeOnboardingActivity
import java.util.Queue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A sign-up from China shows the personal data warning first; its accept sends the sign-up. */
@RunWith(RobolectricTestRunner::class)
class ChinaSignUpShowsGdprWarningTest {

    @Test
    fun acceptSendsTheSignUp() {
        dropRequests("register")
        // Clears the stored China acceptance, so the warning still appears after another test in
        // the same process has accepted it.
        PreferencesHolder.prefs.remove("gdpr_is_accepted_in_china")
        val activity = Robolectric.buildActivity(WelcomeOnboardingActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentByTag(WelcomeFragment.TAG)!!
        val form = host.childFragmentManager.findFragmentByTag(WelcomeCombineFragment::class.java.name) as WelcomeCombineFragment
        form.binding.phoneEmailToggle.performClick()
        form.binding.emailEdit.setText("li.wei@fjordmail.test")
        form.binding.passwordEdit.setText("signup-password")
        // Called directly rather than through the country picker, which puts the form in the China
        // case without opening a list.
        form.onCountrySelected(Country(id = 94, name = "China", code = "CN"))
        form.binding.pager.findViewById<CheckBox>(R.id.terms_check_box)!!.performClick() // the sign-up page's terms
        ShadowLooper.idleMainLooper()
        form.getSubmitButton().performClick()
        ShadowLooper.idleMainLooper()
        // The submit alone must not queue register, because the warning stands in front of it.
        assertFalse(sent("register"))

        val warning = host.childFragmentManager.fragments.first { it is PreRegistrationGdprWarningDialog }
        // A click on the dialog's root view serves as its accept here.
        warning.requireView().performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(sent("register"))
    }

    /**
     * Reads the private static field pending by reflection; get(null) works only because the field
     * is static, and each element is later cast to a String.
     */
    private val pending = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as Queue<*>

    /**
     * True when any queued message's msg.name equals name; a queued string that is not a JSON
     * object with msg.name throws instead of returning false.
     */
    private fun sent(name: String) =
        pending.any { JsonParser.parseString(it as String).asJsonObject.getAsJsonObject("msg").get("name").asString == name }
}

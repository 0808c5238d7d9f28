/*
 * Robolectric test of the code step's "send again" countdown after a phone sign-up. It reaches the
 * code step the same way as the input test, then stores in the user's CrossLogoutUserPrefs a
 * next-request time 90 seconds ahead. A tap on the resend view is answered with success, and the
 * main looper is idled until the view shows a time starting with "01:". That view must then be
 * disabled while it counts down.
 */
package com.quavenor.phoneconfirmation.confirm

import android.widget.TextView
import com.quavenor.R
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.welcome.signUp
import databinding.PhoneInputBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** After a phone sign-up, the code step's "send again" asks the server again and then counts down the time saved for the next request. */
@RunWith(RobolectricTestRunner::class)
class PhoneCodeResendShowsCountdownTest {

    @Test
    fun resendShowsCountdown() {
        // Called again at the end for both request names this test answers.
        ServerRequest.forget("check-phone")
        val room = signUp { it.binding.phoneInput.numberNational = "+447700900532" }
        val host = room.supportFragmentManager.findFragmentByTag(PhoneNavigatorFragment.TAG) as PhoneNavigatorFragment
        val input = PhoneInputBinding.bind(host.childFragmentManager.fragments.first { it is PhoneInputFragment }.requireView())
        input.phoneEdit.setText("+35799123456")
        input.phoneWithCode.numberNational = "+35799123456"
        input.buttons.buttonLayout.performClick()
        answerRequest("check-phone", """{"code":"success","ttl":60}""")
        ShadowLooper.idleMainLooper()
        val code = host.childFragmentManager.fragments.first { it is PhoneConfirmFragment } as PhoneConfirmFragment
        // 90 seconds ahead reads as 01:30 at first; the regex below accepts 01:20 to 01:39 to
        // allow for the seconds the test takes.
        CrossLogoutUserPrefs.getForCurrentUser().storage.putLong(System.currentTimeMillis() + 90_000, "time_request_phone_confirm")
        val resend = code.requireView().findViewById<TextView>(R.id.resendView)!!
        ServerRequest.forget("get-phone-country")
        resend.performClick()
        answerRequest("get-phone-country", """{"code":"success","ttl":0}""")
        val end = System.currentTimeMillis() + 5000
        // Idles with no sleep until the text starts with "01:" or five seconds pass.
        while (!resend.text.startsWith("01:") && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertTrue(resend.text.toString(), resend.text.matches(Regex("01:[23]\\d")))
        // The view stays disabled for as long as the countdown runs.
        assertFalse(resend.isEnabled)
        ServerRequest.forget("check-phone")
        ServerRequest.forget("get-phone-country")
    }
}

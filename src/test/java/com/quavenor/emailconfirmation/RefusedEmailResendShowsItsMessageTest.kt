/*
 * Clicks the e-mail check's "send again" link after an e-mail sign-up and answers
 * "request-verification" with a refusal code and message. After the main looper is drained, the
 * latest toast must show exactly the service's message.
 */
package com.quavenor.emailconfirmation

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.quavenor.R
import com.quavenor.emailconfirmation.confirm.EmailConfirmFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.signUp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** After an e-mail sign-up, the e-mail check's "send again" link asks the auth service for a new code ("request-verification"); a refusal shows the service's message. */
@RunWith(RobolectricTestRunner::class)
class RefusedEmailResendShowsItsMessageTest {

    @Test
    fun refusedResendShowsTheMessage() {
        val room = signUp { it.binding.phoneEmailToggle.performClick(); it.binding.emailEdit.setText("resend.refused@fjordmail.test") }
        val check = room.supportFragmentManager.fragments.first { it is EmailNavigatorFragment }
            .childFragmentManager.fragments.first { it is EmailConfirmFragment }.requireView()
        val resend = check.findViewById<TextView>(R.id.resendView)!!
        val text = resend.text as Spanned
        // Pending requests of this kind are dropped before the click, so the refusal below meets
        // the request this click sends.
        dropRequests("request-verification")
        text.getSpans(0, text.length, ClickableSpan::class.java).last().onClick(resend)
        // Only the message is expected on screen; the refusal's code string is not checked.
        answerRequest("request-verification", """{"code":"requests_limit_exceeded","message":"Try again later"}""")
        ShadowLooper.idleMainLooper()
        // Reads only the most recent toast, so the refusal must be the last one shown.
        assertEquals("Try again later", ShadowToast.getTextOfLatestToast())
    }
}

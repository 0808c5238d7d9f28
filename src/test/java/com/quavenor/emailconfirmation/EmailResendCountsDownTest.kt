/*
 * Clicks the e-mail check's "send again" link, answers "request-verification" with success and a
 * ttl of 60, then drains the main looper for up to five seconds until the title shows the
 * countdown text. The link is the last clickable span in the resend view's text, invoked directly
 * through its onClick.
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** After an e-mail sign-up, a code sent again ("request-verification") is kept with the time of the next one, which the e-mail check counts down. */
@RunWith(RobolectricTestRunner::class)
class EmailResendCountsDownTest {

    @Test
    fun sentCodeCountsDownToTheNext() {
        val room = signUp { it.binding.phoneEmailToggle.performClick(); it.binding.emailEdit.setText("resend.countdown@fjordmail.test") }
        val check = room.supportFragmentManager.fragments.first { it is EmailNavigatorFragment }
            .childFragmentManager.fragments.first { it is EmailConfirmFragment }.requireView()
        val resend = check.findViewById<TextView>(R.id.resendView)!!
        val title = check.findViewById<TextView>(R.id.titleView)!!
        val text = resend.text as Spanned
        dropRequests("request-verification")
        // onClick is called on the span itself, so the test does not depend on touch positions
        // inside the text.
        text.getSpans(0, text.length, ClickableSpan::class.java).last().onClick(resend)
        answerRequest("request-verification", """{"code":"success","ttl":60}""")
        // matches() needs the whole text to match: a title beginning with 00:01 to 00:05, then "
        // has been sent", then anything.
        val countdown = Regex("00:0[1-5] has been sent.*")
        val end = System.currentTimeMillis() + 5000
        // No sleep here: the loop only drains the main looper until the title matches or five
        // seconds pass.
        while (!title.text.matches(countdown) && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // The title's text is the failure message, so a mismatch shows what was displayed.
        assertTrue(title.text.toString(), title.text.matches(countdown))
    }
}

/*
 * Signs up with an e-mail address and types a code into the e-mail check while the "verify"
 * request is still unanswered, then checks the address is not yet confirmed. Only after "verify"
 * is answered with success does it poll the view model, for up to three seconds, until confirmed
 * turns true. The answer's effect lands a moment later on the main looper, hence the loop of short
 * sleeps and looper drains.
 */
package com.quavenor.emailconfirmation

import com.quavenor.R
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.emailconfirmation.confirm.EmailConfirmFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.signUp
import com.quavenor.widget.otp.OTPCodeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A code typed in the e-mail check after an e-mail sign-up marks the address confirmed only once the auth service accepts
 * it ("verify"), a moment after the answer (first-commit ScreenActionFunction kind 2).
 */
@RunWith(RobolectricTestRunner::class)
class AcceptedEmailCodeMarksAddressConfirmedTest {

    @Test
    fun addressIsConfirmedOnceTheCodeIsAccepted() {
        val room = signUp { it.binding.phoneEmailToggle.performClick(); it.binding.emailEdit.setText("accepted.code@fjordmail.test") }
        val check = room.supportFragmentManager.fragments.first { it is EmailNavigatorFragment }
            .childFragmentManager.fragments.first { it is EmailConfirmFragment }.requireView()
        // Both resets run before the code is typed, so the answer below is matched to the request
        // this code sends.
        ServerRequest.forget("verify")
        dropRequests("verify")
        check.findViewById<OTPCodeView>(R.id.otpView)!!.input.setText("4444444444")
        ShadowLooper.idleMainLooper()
        // assertNotEquals(true) accepts both false and null, since confirmed may still be unset at
        // this point.
        assertNotEquals(true, EmailSelectionViewModel.get(room).confirmed.value)
        answerRequest("verify", """{"code":"success"}""")
        val end = System.currentTimeMillis() + 3000
        // The view model is fetched again on each pass; past the deadline the loop ends and the
        // assertion below reports the failure.
        while (EmailSelectionViewModel.get(room).confirmed.value != true && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(true, EmailSelectionViewModel.get(room).confirmed.value)
    }
}

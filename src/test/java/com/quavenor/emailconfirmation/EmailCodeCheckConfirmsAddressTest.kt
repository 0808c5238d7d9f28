/*
 * Signs up with an e-mail address and types two codes into the e-mail check in turn. The first
 * "verify" answer is a refusal and must make the error view visible; the second is success, after
 * which the view model's confirmed value is polled for up to three seconds until it turns true.
 * Each code is answered right after it is typed, so every answer meets the request that code sent.
 */
package com.quavenor.emailconfirmation

import android.view.View
import android.widget.TextView
import com.quavenor.R
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.emailconfirmation.confirm.EmailConfirmFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.welcome.signUp
import com.quavenor.widget.otp.OTPCodeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** After an e-mail sign-up, a code typed in the e-mail check goes to the auth service ("verify"): a refused one shows the error, an accepted one confirms the address. */
@RunWith(RobolectricTestRunner::class)
class EmailCodeCheckConfirmsAddressTest {

    @Test
    fun acceptedCodeConfirmsTheAddress() {
        val room = signUp { it.binding.phoneEmailToggle.performClick(); it.binding.emailEdit.setText("code.check@fjordmail.test") }
        val check = room.supportFragmentManager.fragments.first { it is EmailNavigatorFragment }
            .childFragmentManager.fragments.first { it is EmailConfirmFragment }.requireView()
        val otp = check.findViewById<OTPCodeView>(R.id.otpView)!!
        // Resets "verify" before the first code, so no earlier request takes the answers below.
        ServerRequest.forget("verify")
        dropRequests("verify")
        otp.input.setText("1111111111")
        // Only the error view's visibility is checked, not the message text.
        answerRequest("verify", """{"code":"invalid_code","message":"Wrong code"}""")
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, check.findViewById<TextView>(R.id.errorView)!!.visibility)
        // A second code typed into the same input after a refusal must send a new request.
        otp.input.setText("2222222222")
        answerRequest("verify", """{"code":"success"}""")
        val end = System.currentTimeMillis() + 3000
        while (EmailSelectionViewModel.get(room).confirmed.value != true && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(true, EmailSelectionViewModel.get(room).confirmed.value)
    }
}

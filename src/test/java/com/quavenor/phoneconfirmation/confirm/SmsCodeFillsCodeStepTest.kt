/*
 * Robolectric test that the code step reads the SMS code through the SMS user-consent flow. After
 * reaching the code step as in the other phone tests, it broadcasts
 * SmsRetriever.SMS_RETRIEVED_ACTION with a consent intent, checks that the activity started that
 * intent for a result, and returns RESULT_OK with an SMS text. The five digits of the text must
 * appear in the code field, and the "confirm-code" success must report the phone to the
 * navigator's result listener.
 */
package com.quavenor.phoneconfirmation.confirm

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.quavenor.R
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.welcome.signUp
import databinding.PhoneInputBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** After a phone sign-up, on the code step, the SMS with the code, read with the user's consent, fills the code in and the server checks it. */
@RunWith(RobolectricTestRunner::class)
class SmsCodeFillsCodeStepTest {

    @Test
    fun smsFillsTheCode() {
        ServerRequest.forget("check-phone")
        ServerRequest.forget("confirm-code")
        val room = signUp { it.binding.phoneInput.numberNational = "+447700900643" }
        val host = room.supportFragmentManager.findFragmentByTag(PhoneNavigatorFragment.TAG) as PhoneNavigatorFragment
        var result: String? = null
        PhoneNavigatorFragment.addResultListener(room.supportFragmentManager, room) { phone, _ -> result = phone }
        val input = PhoneInputBinding.bind(host.childFragmentManager.fragments.first { it is PhoneInputFragment }.requireView())
        input.phoneEdit.setText("+35799123456")
        input.phoneWithCode.numberNational = "+35799123456"
        input.buttons.buttonLayout.performClick()
        answerRequest("check-phone", """{"code":"success","ttl":60}""")
        ShadowLooper.idleMainLooper()
        val code = host.childFragmentManager.fragments.first { it is PhoneConfirmFragment } as PhoneConfirmFragment
        // Only the action of this intent is checked after it comes back from the started activity.
        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        // Sent through the application, so any receiver the code step registered gets it.
        room.application.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        ShadowLooper.idleMainLooper()
        // nextStartedActivityForResult takes the next activity started for a result from
        // Robolectric's record.
        val asked = shadowOf(room).nextStartedActivityForResult
        assertEquals(consent.action, asked.intent.action)
        // The message "Your code: 48213" must yield just 48213 in the code field.
        shadowOf(room).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: 48213"))
        assertEquals("48213", code.requireView().findViewById<EditText>(R.id.otpView)!!.text.toString())
        // The code is sent without typing, so this answer is for the code taken from the SMS.
        answerRequest("confirm-code", """{"code":"success","ttl":0}""")
        ShadowLooper.idleMainLooper()
        assertEquals(code.phone, result)
        ServerRequest.forget("check-phone")
        ServerRequest.forget("confirm-code")
    }
}

/*
 * Robolectric test of the phone confirmation flow after a sign-up by phone. It enters a new phone
 * on the input step, answers "check-phone" with success so the code step opens, then sends a wrong
 * code and a right one. A result listener on PhoneNavigatorFragment records the phone it reports:
 * it must stay null after "invalid_code" and equal the code step's phone after "success".
 */
package com.quavenor.phoneconfirmation

import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.welcome.signUp
import databinding.PhoneInputBinding
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** After a phone sign-up, a phone the server takes (check-phone) moves the flow to its code step; only a code the server accepts (confirm-code) ends the flow with the phone. */
@RunWith(RobolectricTestRunner::class)
class PhoneInputOpensCodeStepTest {

    @Test
    fun acceptedPhoneOpensCodeStep() {
        // signUp returns the activity with PhoneNavigatorFragment shown under its TAG.
        val room = signUp { it.binding.phoneInput.numberNational = "+447700900421" }
        val host = room.supportFragmentManager.findFragmentByTag(PhoneNavigatorFragment.TAG) as PhoneNavigatorFragment
        var result: String? = null
        // The listener is set before any step, so a result from the wrong code would also be seen.
        PhoneNavigatorFragment.addResultListener(room.supportFragmentManager, room) { phone, _ -> result = phone }
        val input = PhoneInputBinding.bind(host.childFragmentManager.fragments.first { it is PhoneInputFragment }.requireView())
        // Both the text field and the number widget get the phone, so the input step reads the
        // same number from either.
        input.phoneEdit.setText("+35799123456")
        input.phoneWithCode.numberNational = "+35799123456"
        input.buttons.buttonLayout.performClick()
        // A "success" answer with ttl 60 moves the host to its code step.
        answerRequest("check-phone", """{"code":"success","ttl":60}""")
        ShadowLooper.idleMainLooper()
        // first throws NoSuchElementException if the code step is not among the host's child
        // fragments.
        val code = host.childFragmentManager.fragments.first { it is PhoneConfirmFragment } as PhoneConfirmFragment
        code.requireView().findViewById<EditText>(com.quavenor.R.id.otpView)!!.setText("11111")
        // The first code is refused, so no result may reach the listener.
        answerRequest("confirm-code", """{"code":"invalid_code","ttl":0}""")
        ShadowLooper.idleMainLooper()
        assertNull(result)
        code.requireView().findViewById<EditText>(com.quavenor.R.id.otpView)!!.setText("12345")
        answerRequest("confirm-code", """{"code":"success","ttl":0}""")
        ShadowLooper.idleMainLooper()
        // The reported phone must be the one the code step holds.
        assertEquals(code.phone, result)
    }
}

/*
 * Checks two kinds of extra field on a wallet method: a required BOOLEAN field drawn as a check
 * box and a PHONE field that needs verification. The deposit route matches the other deposit
 * tests: feature on, deep link, rebuilt deposit activity, answered cashbox, method row clicked,
 * form awaited. Pay is pressed before and after ticking the box, and the started payment's
 * extraParams are checked. Then the phone field is tapped, and the verification navigator opened
 * in the same child fragment manager is walked through number input and code entry. A stubbed
 * verify-billing-phone-code answer completes it, and the navigator ends up closing.
 */
package deposit.constructor.property

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.billing.response.BillingPhoneVerificationRequests
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.dark.constructor.ConstructorDarkFragment
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.phoneconfirmation.BillingPhoneVerification
import com.quavenor.phoneconfirmation.confirm.PhoneConfirmFragment
import com.quavenor.phoneconfirmation.input.PhoneInputFragment
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import com.quavenor.service.answerRequest
import com.quavenor.service.tapComposedText
import databinding.PhoneInputBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import phoneverification.BillingPhoneVerifier
import ui.phonefield.PhoneFieldHolder
import ui.phonefield.PhoneFieldView

/** A method's phone field (first-commit PhoneFieldHolder) shows its code and, tapped, opens the method's phone verification, whose code step checks the code with the billing server; its required check box blocks the payment until ticked. */
@RunWith(RobolectricTestRunner::class)
class DepositPhoneFieldOpensVerificationTest {

    @Test
    fun phoneFieldOpensVerification() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        // Clears a cashbox answer kept from an earlier test so the wallet answer below is the one
        // the methods screen reads.
        ServerRequest.forget("get-cashbox")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("wallet", "EUR"))
        ShadowLooper.idleMainLooper()
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        // Field order in the answer sets the form's child order: "agree" at index 0 and "phone" at
        // index 1.
        answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":7,"name":"wallet","display_name":"Wallet",
            "extra_params":{"fields":[{"name":"agree","title":"I agree","validation_err_msg":"Tick it","required":true,"type":"BOOLEAN"},
            {"name":"phone","title":"Phone","type":"PHONE","default_value":"380","need_verify":true,"codes":[225]}]}}],"ftd":false}""")
        // The deadline is reset for each wait; each loop idles until its view appears or five
        // seconds pass.
        var end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
        end = System.currentTimeMillis() + 5000
        while (perform.subFragment?.view == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // The form's views are read from its root ViewGroup by index, so the index casts below
        // depend on the field order in the cashbox answer.
        val form = perform.subFragment?.requireView() as ViewGroup
        val agree = form.getChildAt(0) as CheckBox
        val phone = form.getChildAt(1).tag as PhoneFieldHolder
        assertTrue(phone.getView() is PhoneFieldView)
        // The holder's text is the field title "Phone", and its value starts as the field's
        // default_value "380" before anything is typed.
        assertEquals("Phone" to "380", phone.text.value to phone.getValue())

        perform.binding.depositAmountEdit.setText("50")
        perform.buttonBinding.depositBottomButton.performClick()
        ShadowLooper.idleMainLooper()
        // The unticked required box stops the payment even with a valid amount set.
        assertNull(DepositPayViewModel.get(perform).paymentStarts.value)
        // The check box shows the field's validation_err_msg as its error.
        assertEquals("Tick it", agree.error.toString())
        agree.isChecked = true
        perform.buttonBinding.depositBottomButton.performClick()
        ShadowLooper.idleMainLooper()
        // Both values go as strings keyed by field name: the box as "true" and the phone as its
        // untouched default "380".
        assertEquals(mapOf("agree" to "true", "phone" to "380"), checkNotNull(DepositPayViewModel.get(perform).paymentStarts.value).extraParams)

        // The phone field opens verification when its composed "Phone" text is tapped, not through
        // an edit.
        tapComposedText(phone.getView(), "Phone")
        val verification = flow.childFragmentManager.findFragmentByTag(PhoneNavigatorFragment.TAG) as PhoneNavigatorFragment
        // The mode is built from the method and field: method id 7, the deposit kind, the field's
        // codes {225}, its need_verify flag and the current value "380".
        assertEquals(BillingPhoneVerification(7, BillingPhoneVerificationRequests.MethodType.DEPOSIT, setOf(225), true, "380"), verification.mode)
        val input = PhoneInputBinding.bind(verification.childFragmentManager.fragments.first { it is PhoneInputFragment }.requireView())
        input.phoneEdit.setText("+380501234567")
        input.phoneWithCode.numberNational = "+380501234567"
        // Pressing the input step's button with a number set moves the navigator on to the code
        // step.
        input.buttons.buttonLayout.performClick()
        ShadowLooper.idleMainLooper()
        val code = verification.childFragmentManager.fragments.first { it is PhoneConfirmFragment } as PhoneConfirmFragment
        // The code step uses the billing verifier, and the verify-billing-phone-code answer below
        // is what it waits for.
        assertTrue(code.viewModel.useCase is BillingPhoneVerifier)
        code.requireView().findViewById<EditText>(com.quavenor.R.id.otpView)!!.setText("12345")
        // An empty JSON object is answered for the code check; idling then lets the navigator
        // react to it.
        answerRequest("verify-billing-phone-code", "{}")
        ShadowLooper.idleMainLooper()
        // After the check passes, the navigator is closing rather than still showing the code
        // step.
        assertTrue(verification.closing)
        // The cashbox answer is forgotten so it does not leak into later tests.
        ServerRequest.forget("get-cashbox")
    }
}

/*
 * Runs a deposit from a deep link to a started payment in Robolectric, and checks how a required
 * text field on the method form gates that payment. The test turns the deposit feature on, opens
 * the trade room and posts a bank/EUR deposit link. It then rebuilds the started activity and
 * walks the navigator's child fragments from the methods list to the perform screen. The cashbox
 * answer gives the method one required IBAN field. Pay is pressed once with the field blank and
 * once filled, and between the presses its hint is opened. DepositPayViewModel's paymentStarts
 * stays null until a payment passes the form's checks.
 */
package deposit.constructor.property

import android.view.ViewGroup
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.dark.constructor.ConstructorDarkFragment
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A method's extra field gets its input in the method form: blank, it blocks the payment with its message; its info icon shows its hint; filled, its value goes with the payment. */
@RunWith(RobolectricTestRunner::class)
class DepositMethodFieldBlocksPaymentUntilFilledTest {

    @Test
    fun requiredFieldBlocksPaymentUntilFilled() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        // Any stored get-cashbox answer is dropped, so the methods screen shows the answer given
        // below and not one left by an earlier test.
        ServerRequest.forget("get-cashbox")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("bank", "EUR"))
        ShadowLooper.idleMainLooper()
        // The room only records the intent that the deep link started, so the deposit activity is
        // built from that intent to get the link's method and currency.
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        // The answer has one method with one field, so the list's first row is that method and the
        // form's first child is the IBAN holder.
        answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":3,"name":"bank","display_name":"Bank",
            "extra_params":{"fields":[{"name":"iban","title":"IBAN","hint":"The account's number","validation_err_msg":"Wrong IBAN","required":true,"type":"STRING_TYPE","min":8}]}}],"ftd":false}""")
        var end = System.currentTimeMillis() + 5000
        // Idles the looper until a row appears or five seconds pass; on timeout getChildAt(0)
        // gives null and the click fails.
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
        end = System.currentTimeMillis() + 5000
        // The method form is added after the row click, so the test waits for the sub-fragment's
        // view before casting it.
        while (perform.subFragment?.view == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val form = perform.subFragment as ConstructorDarkFragment
        val field = (form.requireView() as ViewGroup).getChildAt(0).tag as PayPropertyEditHolder

        // An amount of 50 is set so the amount itself is not what stops the payment; only the
        // blank required field is left to block it.
        perform.binding.depositAmountEdit.setText("50")
        ShadowLooper.idleMainLooper()
        perform.buttonBinding.depositBottomButton.performClick()
        ShadowLooper.idleMainLooper()
        // Still null after the press, so no payment started, and the holder shows the field's
        // validation_err_msg as its error.
        assertNull(DepositPayViewModel.get(perform).paymentStarts.value)
        assertEquals("Wrong IBAN", field.getEditText().error.toString())

        field.getIconView().performClick()
        assertTrue(form.tooltipHelper.isShowing)
        // The form records which holder's hint the tooltip belongs to.
        assertSame(field, form.infoHolder)

        field.getEditText().setText("DE89370400440532013000") // typed into the field
        perform.buttonBinding.depositBottomButton.performClick()
        ShadowLooper.idleMainLooper()
        val start = checkNotNull(DepositPayViewModel.get(perform).paymentStarts.value)
        // The typed value is sent under the field's name, not its title.
        assertEquals("DE89370400440532013000", start.extraParams["iban"])
        // The answer is forgotten again so the next test does not see it.
        ServerRequest.forget("get-cashbox")
    }
}

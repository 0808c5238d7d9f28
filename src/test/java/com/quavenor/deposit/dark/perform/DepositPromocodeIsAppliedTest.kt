/*
 * Checks the promocode block on the deposit's payment screen in two cases: a typed code that is
 * checked and activated, and a typed code the server refuses. Both tests reach the screen through
 * openPaymentScreen and then work only with views found by id in the returned root view. After the
 * apply click, the tests answer the requests in order: balances if it can be answered, then the
 * check, then (for the applied case) the activation. Each result is awaited by idling the main
 * looper until a view's text or error changes, or until five seconds pass.
 */
package com.quavenor.deposit.dark.perform

import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The deposit's payment screen shows the promocode block once a method is picked: the code typed is checked
 * ("get-promo-code") and activated ("activate-promo-code") by its apply button, and the code applied shows.
 */
@RunWith(RobolectricTestRunner::class)
class DepositPromocodeIsAppliedTest {

    @Test
    fun typedPromocodeIsCheckedAndApplied() {
        // The returned view is the payment fragment's root, after the single card method has been
        // picked.
        val block = openPaymentScreen()

        // Typing the code and idling lets the screen react to the text before the apply button is
        // read.
        block.findViewById<EditText>(R.id.promocodeInput).setText("WELCOME50")
        ShadowLooper.idleMainLooper()
        val apply = block.findViewById<TextView>(R.id.promocodeApply)
        // The apply button must already be enabled with "WELCOME50" typed, or the click below
        // would prove nothing.
        assertTrue(apply.isEnabled)
        apply.performClick()
        // runCatching swallows any exception from answering "get-balances", so the test goes on
        // either way.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        // The check ("get-promo-code") is answered before the activation ("activate-promo-code"),
        // the order in which the click is expected to send them.
        answerRequest("get-promo-code", """{"id":60311,"code":"WELCOME50","kinds":[]}""")
        // The activation answer carries the same id and code as the check, with isActive set to
        // true.
        answerRequest("activate-promo-code", """{"id":60311,"code":"WELCOME50","kinds":[],"isActive":true}""")
        val applied = block.findViewById<TextView>(R.id.promocodeApplied)
        val end = System.currentTimeMillis() + 5000
        // Waits until the applied-code view has any text, or until five seconds pass.
        while (applied.text.isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // The applied view is expected to show exactly the code typed, "WELCOME50".
        assertEquals("WELCOME50", applied.text.toString())
        // Runs only when the assertions pass, because it is not in a finally block.
        ServerRequest.forget("get-cashbox")
    }

    /** The input's store keeps the server's refusal of the code typed, shown on the field. */
    @Test
    fun refusedPromocodeShowsTheServersMessage() {
        // The apply button is later looked up from this input's parent, so the button must sit
        // inside that same parent view.
        val input = openPaymentScreen().findViewById<EditText>(R.id.promocodeInput)
        input.setText("WRONG")
        ShadowLooper.idleMainLooper()
        (input.parent as android.view.View).findViewById<TextView>(R.id.promocodeApply).performClick()
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        // This answer carries the refusal text that the field is expected to show as its error.
        answerRequest("get-promo-code", """{"message":"Promocode not found"},"status":4000""")
        val end = System.currentTimeMillis() + 5000
        // The error starts as null; the loop ends once the screen sets it, or after five seconds.
        while (input.error == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // The field's error text must equal the server's message word for word.
        assertEquals("Promocode not found", input.error?.toString())
        ServerRequest.forget("get-cashbox")
    }

    /** Opens the deposit from the room with a card method and picks it: the payment screen's view. */
    private fun openPaymentScreen(): android.view.View {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        // Drops whatever is held for "get-cashbox" before this run's answer is given. Each test
        // forgets it again at its end.
        ServerRequest.forget("get-cashbox")
        // setup() takes the room through create, start and resume, so its trade fragment and
        // deep-link manager exist before the link is posted.
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
        ShadowLooper.idleMainLooper()
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        // Contains one EUR currency and one card method with id 2, so the methods list should get
        // exactly one row.
        answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":2,"name":"card","display_name":"Card"}],"ftd":false}""")
        val end = System.currentTimeMillis() + 5000
        // If no row appears before the deadline, getChildAt(0) returns null and the click throws,
        // failing the calling test.
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // The payment fragment is found by its tag in the navigator's child fragment manager, the
        // one the methods screen also lives in.
        return (flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment).requireView()
    }
}

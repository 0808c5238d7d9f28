/*
 * Checks the two ways a deposit closes without leaving the app: a card invoice answered with no
 * page to open, and a PayPal payment whose token request is answered with null. openPayment takes
 * the deposit from the room's deep link up to a ready payment screen for one named method. results
 * registers a listener for the deposit's result before the pay button is pressed. Each test then
 * types an amount, presses the bottom button, answers one request, and expects the activity to be
 * finishing with exactly one result of the expected success value.
 */
package com.quavenor.deposit.dark.perform

import androidx.compose.runtime.snapshots.SnapshotStateMap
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
 * A deposit that the server takes without a provider's page to open (and that wants no result screen) closes the deposit
 * as successful; a PayPal payment whose token can't be had closes it as unsuccessful.
 */
@RunWith(RobolectricTestRunner::class)
class DepositWithoutProviderPageClosesTest {

    @Test
    fun paymentTakenWithoutProviderPageClosesTheDeposit() {
        // The card method is given id 2 in the cashbox answer that openPayment builds.
        val (deposit, perform) = openPayment("card", 2)
        // The listener is registered before the button is pressed, so a result sent during the
        // flow is recorded.
        val results = results(deposit)
        // Idling after setText lets the screen take in the amount before the button is clicked.
        perform.binding.depositAmountEdit.setText("50")
        ShadowLooper.idleMainLooper()
        perform.buttonBinding.depositBottomButton.performClick()
        ShadowLooper.idleMainLooper()
        // Unlike the invoices in the success and failure tests, this answer has no redirect_url,
        // only an invoice id, which is the case where the deposit should close right away.
        answerRequest("create-invoice", """{"invoice_id":7302}""")
        ShadowLooper.idleMainLooper()
        // isFinishing is true once finish() has been called on the deposit activity.
        assertTrue(deposit.isFinishing)
        // Exactly one result, and it is successful; a duplicate or missing result would fail this
        // equality.
        assertEquals(listOf(true), results)
    }

    @Test
    fun paypalTokenErrorClosesTheDeposit() {
        // The PayPal method gets id 3, so the cashbox answer lists a method named "paypal".
        val (deposit, perform) = openPayment("paypal", 3)
        val results = results(deposit)
        perform.binding.depositAmountEdit.setText("50")
        ShadowLooper.idleMainLooper()
        perform.buttonBinding.depositBottomButton.performClick()
        ShadowLooper.idleMainLooper()
        // The token request is answered with the JSON null, so no token can be read from it.
        answerRequest("get-paypal-token", "null")
        ShadowLooper.idleMainLooper()
        assertTrue(deposit.isFinishing)
        // Exactly one result, and it is unsuccessful.
        assertEquals(listOf(false), results)
    }

    /** What the deposit hands to whoever opened it, as its results come. */
    private fun results(deposit: ProDepositActivity): List<Boolean> = mutableListOf<Boolean>().also { results ->
        deposit.supportFragmentManager.setFragmentResultListener(DepositNavigatorFragment.REQUEST_DEPOSIT_RESULT, deposit) { _, bundle ->
            results += bundle.getBoolean(DepositNavigatorFragment.ARG_DEPOSIT_SUCCESSFUL)
        }
    }

    /**
     * Builds the room, follows its deposit link for the given method in EUR, and answers the
     * cashbox with that method alone under the given id. It then picks the method, waits for the
     * payment screen's subFragment, and returns the deposit activity with its payment fragment.
     */
    private fun openPayment(method: String, id: Int): Pair<ProDepositActivity, DepositPerformDarkFragment> {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        // Forgets "get-cashbox" before answering it, and again at the end of this method, so each
        // test starts and ends with nothing held for it.
        ServerRequest.forget("get-cashbox")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit(method, "EUR"))
        ShadowLooper.idleMainLooper()
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        // The method's name and id come from the arguments through string templates, and "M" is
        // only its display name.
        answerRequest("get-cashbox",
            """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":$id,"name":"$method","display_name":"M"}],"ftd":false}""")
        var end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
        end = System.currentTimeMillis() + 5000
        // The loop waits until the payment fragment's subFragment is set, so the amount field and
        // button are ready before the caller uses them.
        while (perform.subFragment == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // Forgotten here, before the test's own requests, instead of in a finally block.
        ServerRequest.forget("get-cashbox")
        return deposit to perform
    }
}

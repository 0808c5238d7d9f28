/*
 * Sets up the deposit flow for a single paypal method in EUR, opens its payment screen, waits for
 * the form sub-fragment, and presses the pay button with 50 typed. The token request is then
 * answered with a token. The test expects a toast with the refusal text and the pay model's
 * progress back at false. Both 'get-cashbox' and 'get-paypal-token' are forgotten at the start and
 * at the end.
 */
package com.quavenor.deposit.dark.perform

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** A PayPal token answered starts the PayPal checkout; its refusal comes back through the first-commit PayPal error handler and is shown. */
@RunWith(RobolectricTestRunner::class)
class DepositPaypalCheckoutRefusalShowsItsErrorTest {

    @Test
    fun refusedPaypalCheckoutShowsItsError() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        ServerRequest.forget("get-cashbox")
        // Forgetting the token request as well brackets the answer that this test gives to it.
        ServerRequest.forget("get-paypal-token")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("paypal", "EUR"))
        ShadowLooper.idleMainLooper()
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":3,"name":"paypal","display_name":"PayPal"}],"ftd":false}""")
        var end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
        end = System.currentTimeMillis() + 5000
        // The form sub-fragment is waited for before any typing, as in the card payment test.
        while (perform.subFragment == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        perform.binding.depositAmountEdit.setText("50")
        ShadowLooper.idleMainLooper()
        perform.buttonBinding.depositBottomButton.performClick()
        ShadowLooper.idleMainLooper()
        // The token is answered only after the button press, which is the step the test expects to
        // have asked for it.
        answerRequest("get-paypal-token", """{"token":"client-token-1"}""")
        ShadowLooper.idleMainLooper()
        // ShadowToast returns the text of the last toast shown, so the refusal must be the latest
        // one.
        assertEquals("PayPal payment refused", ShadowToast.getTextOfLatestToast())
        // progress is compared with false, so a null value, one never set, also fails.
        assertEquals(false, DepositPayViewModel.get(perform).progress.value)
        ServerRequest.forget("get-cashbox")
        ServerRequest.forget("get-paypal-token")
    }
}

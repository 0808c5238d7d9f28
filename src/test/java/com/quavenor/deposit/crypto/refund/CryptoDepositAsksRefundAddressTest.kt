/*
 * Walks a deposit with a crypto method from the trade room to the payment process. The cashbox
 * answer lists one method, "btc", with "CRYPTO" among its currencies. The pay tap must open
 * RefundAddressFragment and leave DepositPayViewModel's paymentStarts empty. Only after an address
 * is typed and the form's second view is tapped does paymentStarts hold the amount and the
 * address; the invoice answer then brings in DepositPaymentProcessFragment. The try/finally
 * forgets "get-cashbox" even when an assertion fails.
 */
package com.quavenor.deposit.crypto.refund

import android.widget.EditText
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.payment_process.DepositPaymentProcessFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A crypto method (the cashbox lists it with "currencies" holding CRYPTO): the pay button opens the refund address screen
 * in place of the payment, and the address typed there goes with the payment ("create-invoice", "refund_address").
 */
@RunWith(RobolectricTestRunner::class)
class CryptoDepositAsksRefundAddressTest {

    @Test
    fun payButtonOfCryptoMethodAsksRefundAddress() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        ServerRequest.forget("get-cashbox")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("btc", "EUR"))
            ShadowLooper.idleMainLooper()
            val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
            val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
            // ftd is false here, and the method's currencies hold both "FIAT" and "CRYPTO"; the
            // crypto entry is what sends the pay tap to the refund address screen.
            answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":9,"name":"btc","display_name":"Bitcoin","currencies":["FIAT","CRYPTO"]}],"ftd":false}""")
            var end = System.currentTimeMillis() + 5000
            while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            methods.methodsList.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
            end = System.currentTimeMillis() + 5000
            // Waits up to 5000 ms for the payment screen's subFragment before the amount is typed.
            while (perform.subFragment == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

            perform.binding.depositAmountEdit.setText("50")
            ShadowLooper.idleMainLooper()
            perform.buttonBinding.depositBottomButton.performClick()
            ShadowLooper.idleMainLooper()
            // Null right after the pay tap: no payment has started yet, because the refund address
            // is asked for first.
            assertNull(DepositPayViewModel.get(perform).paymentStarts.value)
            val refund = flow.childFragmentManager.findFragmentByTag(RefundAddressFragment.TAG) as RefundAddressFragment
            // The form is read by position: child 0 is the address EditText and child 1 is the
            // view that confirms it, so reordering the layout breaks these casts.
            val form = refund.requireView() as ViewGroup
            (form.getChildAt(0) as EditText).setText("bc1qrefundwallet")
            form.getChildAt(1).performClick()
            ShadowLooper.idleMainLooper()
            // checkNotNull fails the test if confirming the address did not start a payment.
            val start = checkNotNull(DepositPayViewModel.get(perform).paymentStarts.value)
            // The amount typed as "50" comes back as 50.0, compared with zero tolerance.
            assertEquals(50.0, start.params.amount.toDouble(), 0.0)
            // The typed address travels in extraParams under "refund_address", not in params.
            assertEquals("bc1qrefundwallet", start.extraParams["refund_address"])
            answerRequest("create-invoice", """{"invoice_id":7302,"redirect_url":"https://pay.example/invoices/7302"}""")
            ShadowLooper.idleMainLooper()
            // The process screen is looked up only after the looper has handled the invoice
            // answer.
            assertNotNull(flow.childFragmentManager.findFragmentByTag(DepositPaymentProcessFragment.TAG))
        } finally {
            ServerRequest.forget("get-cashbox")
        }
    }
}

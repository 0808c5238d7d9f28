/*
 * Follows a card deposit of 40 past invoice creation to a pending invoice, then checks the waiting
 * screen and the analytics event it logs. The flow is set up as in the other deposit tests. After
 * that, create-invoice and get-invoice-state are answered in turn, and the pending status is what
 * brings the waiting screen. A second pending state is sent with answerSent before the log is
 * read, and the try/finally forgets get-cashbox even when an assert fails. Each wait here is
 * bounded at eight seconds.
 */
package com.quavenor.deposit.waiting

import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import com.quavenor.service.answerSent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * An invoice that the server reports pending opens the waiting screen (first-commit `DepositMultiCallback` kind 4,
 * the router's waiting screen): it says how long the card takes (first-commit `ProcessingTimeText`) and reports
 * itself opened with the invoice's amount (first-commit `SwitchLambda` kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class PendingInvoiceOpensWaitingScreenTest {

    @Test
    fun pendingInvoiceShowsProcessingTimeAndIsTracked() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        ServerRequest.forget("get-cashbox")
        // The try begins after the first forget, so the finally forgets get-cashbox again whether
        // the body passes or throws.
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
            ShadowLooper.idleMainLooper()
            val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
            val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
            answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":2,"name":"card","display_name":"Card"}],"ftd":false}""")
            // The loop ends as soon as the first row appears, so the eight seconds only run out if
            // it never comes.
            var end = System.currentTimeMillis() + 8000
            while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            methods.methodsList.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
            end = System.currentTimeMillis() + 8000
            while (perform.subFragment == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            // The amount 40 comes back twice below: as amount 40 in the invoice state and as
            // value=40.0 in the analytics line.
            perform.binding.depositAmountEdit.setText("40")
            ShadowLooper.idleMainLooper()
            perform.buttonBinding.depositBottomButton.performClick()
            ShadowLooper.idleMainLooper()
            // invoice_id 7345 is also the id that both state answers below name.
            answerRequest("create-invoice", """{"invoice_id":7345,"redirect_url":"https://pay.example/invoices/7345"}""")
            ShadowLooper.idleMainLooper()
            answerRequest("get-invoice-state", """{"invoice_id":7345,"amount":40,"status":"pending"}""")
            end = System.currentTimeMillis() + 8000
            // The waiting screen is added only after the pending state is handled, so its tag is
            // polled instead of read at once.
            while (flow.childFragmentManager.findFragmentByTag(DepositWaitingFragment.TAG) == null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            val waiting = flow.childFragmentManager.findFragmentByTag(DepositWaitingFragment.TAG) as DepositWaitingFragment
            // The waiting screen's root is cast to a TextView and its whole sentence, processing
            // time included, is compared, so any change to the wording fails here.
            assertEquals("Auto approving transactions within time Instantly", (waiting.requireView() as TextView).text.toString())

            // The screen asks the invoice's state again, unless the app reuses the answer it has.
            answerSent("get-invoice-state", """{"invoice_id":7345,"amount":40,"status":"pending"}""")
            ShadowLooper.idleMainLooper()
            // The matching line must start with the event name and value=40.0, which is the 40
            // entered, shown as a double. It must also hold payment_method_id 2, the card's id
            // from the cashbox, and event_type screen_opened; other Analytics lines are ignored.
            assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.startsWith("event deposit-page_in_progress value=40.0") &&
                "\"payment_method_id\":2" in it.msg && "\"event_type\":\"screen_opened\"" in it.msg })
        } finally {
            ServerRequest.forget("get-cashbox")
        }
    }
}

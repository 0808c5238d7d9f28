/*
 * Opens a card payment with cashback and taps the bonus block to reach ChooseBonusFragment. It
 * answers the presets with one 30% offer in EUR and taps the first row once it appears. The choice
 * must then be gone from the flow, and the payment screen must be visible again. The finally step
 * forgets the presets request and resets the shared bonus repository, even when an assertion
 * fails.
 */
package com.quavenor.deposit.dark.bonus

import android.view.ViewGroup
import app.cashback.openCardPaymentWithCashback
import com.quavenor.R
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.service.answerRequest
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import v3.DepositAldaFenComponent

/** A bonus tapped in the deposit's bonus choice brings the user back to the payment screen of the method. */
@RunWith(RobolectricTestRunner::class)
class PickedBonusReturnsToPaymentScreenTest {

    @Test
    fun pickedBonusReturnsToThePaymentScreen() {
        ServerRequest.forget("get-deposit-bonus-presets")
        try {
            val (flow, perform) = openCardPaymentWithCashback()
            val stub = perform.binding.aldaFenPerformStub
            var end = System.currentTimeMillis() + 5000
            // Waits up to 5000 ms for the stub to leave its parent, which shows that the bonus
            // block has been inflated.
            while (stub.parent != null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            // The bonus block takes its stub's place, just before the bonus container.
            val root = perform.binding.root
            root.getChildAt(root.indexOfChild(root.findViewById(R.id.bonus_container)) - 1).performClick()
            ShadowLooper.idleMainLooper()
            val choice = flow.childFragmentManager.findFragmentByTag(ChooseBonusFragment.TAG) as ChooseBonusFragment
            answerRequest("get-deposit-bonus-presets",
                """[{"id":32,"percent":30,"turnoverDays":20,"minDeposit":{"value":10.0,"currency":"EUR"}}]""")
            // Child 1 of the choice's root holds the preset rows; they appear asynchronously after
            // the answer, hence the poll below.
            val rows = (choice.requireView() as ViewGroup).getChildAt(1) as ViewGroup
            end = System.currentTimeMillis() + 5000
            while (rows.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            rows.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            // findFragmentByTag gives null once the choice is removed from the flow's child
            // manager.
            assertNull(flow.childFragmentManager.findFragmentByTag(ChooseBonusFragment.TAG))
            // isVisible on a missing fragment is null, which == true turns into a failure.
            assertTrue(flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG)?.isVisible == true)
        } finally {
            ServerRequest.forget("get-deposit-bonus-presets")
            // The bonus picked stays in the app's one bonus repository: later deposits start without one.
            DepositAldaFenComponent.repository.resetPresets()
        }
    }
}

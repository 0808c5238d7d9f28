/*
 * Both tests reach the bonus choice through openBonusChoice, which opens a card payment with
 * cashback, waits for the bonus block to inflate and taps it. The second test goes on to the bonus
 * FAQ. It answers the presets first with an empty list for the choice, then with one preset for
 * the FAQ, and polls until the FAQ text is filled. Its try/finally forgets
 * "get-deposit-bonus-presets" on both sides of the run.
 */
package com.quavenor.deposit.dark.bonus

import android.view.ViewGroup
import android.widget.TextView
import app.cashback.openCardPaymentWithCashback
import com.quavenor.R
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqDialog
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The payment screen's deposit bonus block opens the bonus choice of the deposit flow. */
@RunWith(RobolectricTestRunner::class)
class DepositBonusBlockOpensBonusChoiceTest {

    @Test
    fun bonusBlockTapOpensBonusChoice() {
        val flow = openBonusChoice()
        // The is check is false on null, so the test fails if no fragment holds the
        // ChooseBonusFragment tag.
        assertTrue(flow.childFragmentManager.findFragmentByTag(ChooseBonusFragment.TAG) is ChooseBonusFragment)
    }

    /** A tap on the choice's bonus text opens the bonus FAQ (DepositRouter.openBonusFaq), which shows the offered bonus's figures. */
    @Test
    fun bonusTextTapOpensBonusFaq() {
        ServerRequest.forget("get-deposit-bonus-presets")
        try {
            val choice = openBonusChoice().childFragmentManager.findFragmentByTag(ChooseBonusFragment.TAG) as ChooseBonusFragment
            // The choice gets an empty preset list, and the preset with figures is sent only once
            // the FAQ is open; child 0 of the choice's root, tapped next, is the bonus text that
            // opens it.
            answerRequest("get-deposit-bonus-presets", "[]")
            (choice.requireView() as ViewGroup).getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            // runCatching swallows whatever answerRequest throws here, so the test goes on whether
            // or not "get-balances" was asked for at this point.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            val faq = choice.requireActivity().supportFragmentManager.findFragmentByTag(AldaFenFaqDialog.TAG) as AldaFenFaqDialog
            answerRequest("get-deposit-bonus-presets",
                """[{"id":32,"percent":30,"turnoverDays":20,"minDeposit":{"value":10.0,"currency":"USD"}}]""")
            val end = System.currentTimeMillis() + 5000
            while ((faq.requireView() as TextView).text.isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            // The text is built from the preset's figures: percent 30, minDeposit 10.0 in USD
            // shown as $10, and turnoverDays 20.
            assertEquals("+30% from \$10, 20 days", (faq.requireView() as TextView).text.toString())
        } finally {
            ServerRequest.forget("get-deposit-bonus-presets")
        }
    }

    private fun openBonusChoice(): DepositNavigatorFragment {
        val (flow, perform) = openCardPaymentWithCashback()
        val stub = perform.binding.aldaFenPerformStub
        val end = System.currentTimeMillis() + 5000
        // The stub leaves its parent once it is inflated, so a null parent means the bonus block
        // is in the layout; the wait lasts at most 5000 ms.
        while (stub.parent != null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // The block takes its stub's place, just before the bonus container.
        val root = perform.binding.root
        // indexOfChild gives -1 if bonus_container is not a direct child of root; index -2 then
        // yields null, and the click throws.
        root.getChildAt(root.indexOfChild(root.findViewById(R.id.bonus_container)) - 1).performClick()
        ShadowLooper.idleMainLooper()
        return flow
    }
}

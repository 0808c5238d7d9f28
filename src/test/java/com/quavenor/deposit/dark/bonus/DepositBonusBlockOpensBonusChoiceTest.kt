package com.quavenor.deposit.dark.bonus

import app.cashback.openCardPaymentWithCashback
import com.quavenor.R
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusFragment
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
        val (flow, perform) = openCardPaymentWithCashback()
        val stub = perform.binding.aldaFenPerformStub
        val end = System.currentTimeMillis() + 5000
        while (stub.parent != null && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // The block takes its stub's place, just before the bonus container.
        val root = perform.binding.root
        root.getChildAt(root.indexOfChild(root.findViewById(R.id.bonus_container)) - 1).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(flow.childFragmentManager.findFragmentByTag(ChooseBonusFragment.TAG) is ChooseBonusFragment)
    }
}

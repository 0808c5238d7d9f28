/*
 * Every test runs through withRefusedBonus. It turns on the "deposit" and "log-apply-bonus"
 * features, opens the deposit for "card" in EUR from the trade room and picks the one preset (id
 * 31) on the bonus choice. It then pays 50 and answers "create-invoice" with invoice 7302 and
 * "apply-deposit-bonus" with a refusal. Once FailedBonusFragment appears in the flow, or the wait
 * ends, the deposit activity and that fragment (or null) go to the given check. The checks cover
 * the screen opening, Back returning to the payment screen, Try again closing the deposit once the
 * bonus is taken, and the "AldaFen" log lines.
 */
package com.quavenor.deposit.dark.bonus

import android.view.ViewGroup
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusFragment
import com.quavenor.deposit.dark.bonus.failed.FailedBonusFragment
import com.quavenor.deposit.dark.methods.MethodsDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import v3.DepositAldaFenComponent

/**
 * A deposit paid with a bonus picked on the bonus choice that the payment screen's bonus block opens
 * ("get-deposit-bonus-presets"): once the server opened the invoice, the app applies the bonus
 * ("apply-deposit-bonus"), and a bonus the server refuses opens the failed-bonus screen of the flow.
 */
@RunWith(RobolectricTestRunner::class)
class RefusedDepositBonusOpensFailedBonusTest {

    /**
     * withRefusedBonus passes null when the failed-bonus screen did not appear within its wait,
     * which is what this check catches.
     */
    @Test
    fun refusedBonusOpensFailedBonusScreen() = withRefusedBonus { _, failed -> assertTrue(failed != null) }

    /** The failed-bonus screen opens on the flow's back stack (first-commit RouterAction kind 0): Back shows the payment screen again. */
    @Test
    fun backOnFailedBonusReturnsToPaymentScreen() = withRefusedBonus { deposit, failed ->
        val screens = failed!!.parentFragmentManager
        // screens is read before Back, while the fragment is still attached to the flow's manager.
        deposit.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // none checks every fragment left in the flow, so any failed-bonus screen still present
        // fails the test.
        assertTrue(screens.fragments.none { it is FailedBonusFragment })
        // == true fails the test if the payment screen is missing or hidden.
        assertTrue(screens.findFragmentByTag(DepositPerformDarkFragment.TAG)?.isVisible == true)
    }

    /** The failed-bonus screen's Try again applies the bonus again (first-commit FailedBonusFragment.TryAgainClickListener); taken, it closes the deposit. */
    @Test
    fun tryAgainAppliesTheBonusAgain() = withRefusedBonus { deposit, failed ->
        failed!!.requireView().findViewById<android.view.View>(R.id.tryAgain).performClick()
        // An empty object answers the second apply; the loop then idles for up to 5000 ms until
        // the deposit activity is finishing.
        answerRequest("apply-deposit-bonus", "{}")
        val end = System.currentTimeMillis() + 5000
        while (!deposit.isFinishing && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        assertTrue(deposit.isFinishing)
    }

    /**
     * With the "log-apply-bonus" feature on, the bonus is logged as ready for the invoice and, taken on Try again, as
     * applied (first-commit AldaFenPresetLogger and AldaFenApplyLogger).
     */
    @Test
    fun bonusApplyIsLogged() = withRefusedBonus { _, failed ->
        failed!!.requireView().findViewById<android.view.View>(R.id.tryAgain).performClick()
        answerRequest("apply-deposit-bonus", "{}")
        ShadowLooper.idleMainLooper()
        val lines = ShadowLog.getLogsForTag("AldaFen").map { it.msg }
        // Both lines carry invoice 7302 from the "create-invoice" answer, and the ready line also
        // carries preset 31 from the presets answer; the text must match exactly.
        assertTrue(lines.contains("Bonus ready for applying, invoiceId=7302, presetId=31") && lines.contains("Bonus was applyed, invoiceId=7302"))
    }

    /**
     * then receives the deposit activity and the first FailedBonusFragment in the flow, or null if
     * none came within the wait; it runs inside the try, so the finally cleanup follows every
     * check, passing or failing.
     */
    private fun withRefusedBonus(then: (ProDepositActivity, FailedBonusFragment?) -> Unit) {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null))
                put("log-apply-bonus", Feature("log-apply-bonus", "enabled", null, null)) })
        ServerRequest.forget("get-cashbox")
        ServerRequest.forget("get-deposit-bonus-presets")
        try {
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            // runCatching lets the test go on whether or not "get-balances" is pending after the
            // room is set up.
            runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
            checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
            ShadowLooper.idleMainLooper()
            val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
            val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
            answerRequest("get-cashbox", """{"currencies":[{"id":2,"name":"EUR","mask":"€%s","type":"fiat"}],"paymentMethods":[{"id":2,"name":"card","display_name":"Card"}],"ftd":false}""")
            var end = System.currentTimeMillis() + 5000
            while (methods.methodsList.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            methods.methodsList.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            val perform = flow.childFragmentManager.findFragmentByTag(DepositPerformDarkFragment.TAG) as DepositPerformDarkFragment
            end = System.currentTimeMillis() + 5000
            // Waits for both the subFragment and the inflated bonus block, since the block is
            // tapped next.
            while ((perform.subFragment == null || perform.binding.aldaFenPerformStub.parent != null) && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            // The bonus block (in its stub's place, just before the bonus container) opens the bonus choice; the user picks the bonus offered.
            val root = perform.binding.root
            root.getChildAt(root.indexOfChild(root.findViewById(R.id.bonus_container)) - 1).performClick()
            ShadowLooper.idleMainLooper()
            val choice = flow.childFragmentManager.findFragmentByTag(ChooseBonusFragment.TAG) as ChooseBonusFragment
            answerRequest("get-deposit-bonus-presets", """[{"id":31,"percent":100,"minDeposit":{"value":10.0,"currency":"EUR"}}]""")
            // Preset rows sit in child 1 of the choice's root and appear only after the answer, so
            // the loop below polls for them.
            val rows = (choice.requireView() as ViewGroup).getChildAt(1) as ViewGroup
            end = System.currentTimeMillis() + 5000
            while (rows.childCount < 1 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            rows.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()
            // Once the pick returns to the payment screen, 50 is typed, which is above the
            // preset's minDeposit of 10.0.
            perform.binding.depositAmountEdit.setText("50")
            ShadowLooper.idleMainLooper()
            perform.buttonBinding.depositBottomButton.performClick()
            ShadowLooper.idleMainLooper()
            // The invoice id 7302 sent here is the one the log lines show.
            answerRequest("create-invoice", """{"invoice_id":7302}""")
            // The apply answer carries the message "Bonus is not available"; handling it is what
            // opens the failed-bonus screen.
            answerRequest("apply-deposit-bonus", """{"message":"Bonus is not available"},"status":4000""")
            end = System.currentTimeMillis() + 5000
            // Polls for up to 5000 ms; if the screen never comes, then still runs and receives
            // null.
            while (flow.childFragmentManager.fragments.none { it is FailedBonusFragment } && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
            then(deposit, flow.childFragmentManager.fragments.filterIsInstance<FailedBonusFragment>().firstOrNull())
        } finally {
            // The picked preset stays in the shared bonus repository, so it is reset here for the
            // tests that follow.
            DepositAldaFenComponent.repository.resetPresets()
            ServerRequest.forget("get-cashbox")
            ServerRequest.forget("get-deposit-bonus-presets")
        }
    }
}

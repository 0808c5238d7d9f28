/*
 * Enables the 'deposit' feature, opens the deposit flow through a deep link on LanteRelActivity,
 * and builds ProDepositActivity from the intent that this activity started. The navigator fragment
 * holds the methods fragment as a child. A cashbox answer with two methods fills that fragment's
 * list, and the test polls the list until both rows exist or five seconds pass.
 */
package com.quavenor.deposit.dark.methods

import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.deeplink.data.OpenDeposit
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.deposit.pro.ProDepositActivity
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.service.answerRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The deposit's method rows (MethodAdapterItemFactory) show a method's minimum deposit and, for a disabled method without a reason, the generic one. */
@RunWith(RobolectricTestRunner::class)
class DepositMethodRowsShowLimitAndReasonTest {

    @Test
    fun rowsShowMinimumDepositAndDisabledReason() {
        (RuntimeEnvironment.getApplication() as IQHorApplication).coreComponent.getFeatureStore()
            .load(SnapshotStateMap<String, Feature>().apply { put("deposit", Feature("deposit", "enabled", null, null)) })
        ServerRequest.forget("get-cashbox")
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // Idling after the post lets work queued on the main looper run before the started intent
        // is read.
        checkNotNull(room.tradeFragment()).deepLinkManager.post(OpenDeposit("card", "EUR"))
        ShadowLooper.idleMainLooper()
        val deposit = Robolectric.buildActivity(ProDepositActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val flow = deposit.supportFragmentManager.findFragmentByTag(DepositNavigatorFragment.TAG) as DepositNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentByTag(MethodsDarkFragment.TAG) as MethodsDarkFragment
        // Wallet has a USD limit with a min of 10, and card is disabled with a reason made only of
        // a space, so one row checks the minimum and the other checks the fallback to the generic
        // reason.
        answerRequest("get-cashbox", """{"currencies":[],"paymentMethods":[{"id":1,"name":"wallet","display_name":"Wallet","limits":{"USD":{"min":10,"max":1000,"minor_units":2}}},{"id":2,"name":"card","display_name":"Card","is_disabled":true,"disabled_reason":" "}],"ftd":false}""")
        val end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        // Each row is a single TextView that holds the display name, a newline and then the
        // minimum, so the min of 10 shows as $10.
        assertEquals("Wallet\nMin deposit text \$10", (methods.methodsList.getChildAt(0) as TextView).text.toString())
        val card = methods.methodsList.getChildAt(1) as TextView
        assertEquals("Card\nPayment method unavailable", card.text.toString())
        // The disabled method's row view must be disabled as well.
        assertFalse(card.isEnabled)
        ServerRequest.forget("get-cashbox")
    }
}

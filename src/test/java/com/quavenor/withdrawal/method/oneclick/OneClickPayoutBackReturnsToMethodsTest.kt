/*
 * Checks that the one-click payout screen's back control returns to the methods list. The cashbox
 * answer has one method and one one-click entry for it, so the list draws two rows. Tapping the
 * second row opens WithdrawOneClickFragment. Tapping the element tagged withdrawalTopBarBack must
 * then put WithdrawMethodsFragment back in the container.
 */
package com.quavenor.withdrawal.method.oneclick

import android.content.Intent
import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.service.answerRequest
import com.quavenor.service.tapComposedTag
import com.quavenor.withdraw.methods.WithdrawMethodsFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The toolbar's back on the one-click payout screen goes back to the methods list (first-commit SwitchLambda kind 15). */
@RunWith(RobolectricTestRunner::class)
class OneClickPayoutBackReturnsToMethodsTest {

    @Test
    fun backLeavesTheOneClickScreen() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-user-payout-settings", "{}")
        // The one-click entry points at the method through method_id 5 and brings its own limit of
        // 10 to 500.
        answerRequest("get-payout-cashbox", """{"methods":[{"id":5,"code":"card","name":"Bank card","logo":"card"}],
            "one_clicks":[{"id":78,"method_id":5,"code":"card","name":"Visa","logo":"card","account":"*1881","type":"PAYOUT_TO_CARD","limit":{"min_amount":10,"max_amount":500}}]}""")
        answerRequest("get-payouts-in-progress", "[]")
        val end = System.currentTimeMillis() + 5000
        // Waits up to 5000 ms for two rows: the one method and the one-click entry.
        while (methods.methodsList.childCount < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // The row at index 1 is tapped; the cast below fails if that row did not open the
        // one-click screen.
        methods.methodsList.getChildAt(1).findViewById<View>(R.id.withdrawMethodContainer)!!.performClick()
        ShadowLooper.idleMainLooper()
        val oneClick = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawOneClickFragment

        // tapComposedTag looks up the back control by the tag withdrawalTopBarBack within the
        // one-click fragment's view.
        tapComposedTag(oneClick.requireView(), "withdrawalTopBarBack")
        assertTrue(flow.childFragmentManager.findFragmentById(R.id.container) is WithdrawMethodsFragment)
    }
}

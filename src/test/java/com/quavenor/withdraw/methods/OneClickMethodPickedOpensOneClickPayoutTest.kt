/*
 * Opens the withdrawal flow with one card method and one one-click entry for it, waits for two
 * rows, and checks the second row's title. Tapping that row puts WithdrawOneClickFragment, a
 * Compose view, in the flow's container. Typing 25 and tapping the withdraw text sends
 * create-payout-one-click, and its success brings WithdrawCompleteFragment. A click on that
 * screen's root then removes the flow fragment from the activity.
 */
package com.quavenor.withdraw.methods

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.service.answerRequest
import com.quavenor.service.tapComposedText
import com.quavenor.service.typeComposedText
import com.quavenor.withdraw.complete.WithdrawCompleteFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdrawal.common.WithdrawActivity
import com.quavenor.withdrawal.method.oneclick.WithdrawOneClickFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * A one-click method tapped on the withdrawal list opens its one-click screen (OneClickContent), whose button asks for the
 * one-click payout; a tap on the done screen closes the withdrawal flow (first-commit ui.handlers.ClickHandler kind 0).
 */
@RunWith(RobolectricTestRunner::class)
class OneClickMethodPickedOpensOneClickPayoutTest {

    @Test
    fun oneClickScreenRequestsThePayout() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment

        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-user-payout-settings", "{}")
        // Method 5 comes first; one-click 77 points to it through method_id, and its limit of 10
        // to 500 takes in the 25 typed later.
        answerRequest("get-payout-cashbox", """{"methods":[{"id":5,"code":"card","name":"Bank card","logo":"card"}],
            "one_clicks":[{"id":77,"method_id":5,"code":"card","name":"Visa","logo":"card","account":"*4242","type":"PAYOUT_TO_CARD","limit":{"min_amount":10,"max_amount":500}}]}""")
        answerRequest("get-payouts-in-progress", "[]")
        val end = System.currentTimeMillis() + 5000
        // Waits for two rows, the method at index 0 and the one-click at index 1, or for 5
        // seconds.
        while (methods.methodsList.childCount < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        val row = methods.methodsList.getChildAt(1)
        // The title joins name and account with a space: Visa and *4242 give "Visa *4242".
        assertEquals("Visa *4242", row.findViewById<TextView>(R.id.withdrawMethodName)!!.text)

        row.findViewById<android.view.View>(R.id.withdrawMethodContainer)!!.performClick()
        ShadowLooper.idleMainLooper()
        val oneClick = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawOneClickFragment
        // The screen is Compose, so its field and button are reached through the compose text
        // helpers rather than view ids.
        assertTrue(oneClick.requireView() is ComposeView)

        typeComposedText(oneClick.requireView(), "25") // the amount field
        // The button is found by its visible text, taken from the app's strings so the match holds
        // in any locale.
        tapComposedText(oneClick.requireView(), withdraw.getString(R.string.withdrawal_withdraw))
        // Answered only after the tap that asks for the payout.
        answerRequest("create-payout-one-click", """{"is_successful":true}""")
        val done = System.currentTimeMillis() + 5000
        // Polls up to 5 seconds until the container holds the done screen.
        while (flow.childFragmentManager.findFragmentById(R.id.container) !is WithdrawCompleteFragment && System.currentTimeMillis() < done) ShadowLooper.idleMainLooper()
        assertTrue(flow.childFragmentManager.findFragmentById(R.id.container) is WithdrawCompleteFragment)

        flow.childFragmentManager.findFragmentById(R.id.container)!!.requireView().performClick() // the done screen closes the flow
        ShadowLooper.idleMainLooper()
        // Passes only once the done screen's click has removed the flow fragment from the
        // activity.
        assertTrue(withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) == null)
    }
}

/*
 * Opens the withdrawal flow with one method and one one-click entry, so the list has two rows. It
 * turns on edit mode and taps the unlink icon on the second row. The confirm dialog is a
 * SimpleDialog in the activity's fragment manager, and its OK text sends unlink-payout-one-click.
 * After the reload, whose answers list only the method, the list must shrink to one row.
 */
package com.quavenor.withdraw.methods

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.service.answerRequest
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdrawal.common.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The methods list's edit button shows the one-click method's unlink icon; the confirmed unlink goes to the server and the list is loaded again without it. */
@RunWith(RobolectricTestRunner::class)
class UnlinkedOneClickMethodLeavesTheListTest {

    @Test
    fun confirmedUnlinkReloadsTheList() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // as Android installs Picasso's, from its manifest
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java)
            .putExtra(WithdrawActivity.EXTRA_SOURCE, WithdrawOpenedSource.SIDEBAR_MENU.name)
        val withdraw = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().get()
        val flow = withdraw.supportFragmentManager.findFragmentByTag(WithdrawNavigatorFragment.TAG) as WithdrawNavigatorFragment
        val methods = flow.childFragmentManager.findFragmentById(R.id.container) as WithdrawMethodsFragment

        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        answerRequest("get-user-payout-settings", "{}")
        // Only ids, method_id and names are given; one-click 77 belongs to method 5 and fills row
        // 1.
        answerRequest("get-payout-cashbox", """{"methods":[{"id":5,"name":"Bank card"}],"one_clicks":[{"id":77,"method_id":5,"name":"Visa","account":"4242"}]}""")
        answerRequest("get-payouts-in-progress", "[]")
        val end = System.currentTimeMillis() + 5000
        while (methods.methodsList.childCount < 2 && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()

        // The idle after this click lets the rows redraw with their unlink icons before one is
        // tapped.
        methods.editButton.performClick()
        ShadowLooper.idleMainLooper()
        methods.methodsList.getChildAt(1).findViewById<View>(R.id.withdrawMethodUnlinkIcon)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = withdraw.supportFragmentManager.findFragmentByTag(SimpleDialog.TAG) as SimpleDialog
        // From the dialog's touchable views, the OK button is picked by its text from the app's
        // strings; single fails if none or more than one match.
        val buttons = (dialog.requireView() as android.view.ViewGroup).let { root -> root.touchables }
        buttons.filterIsInstance<TextView>().single { it.text == withdraw.getString(R.string.ok_text) }.performClick()

        // The unlink is answered first, then the same three list requests as on the first load,
        // this time without the one-click.
        answerRequest("unlink-payout-one-click", "{}")
        answerRequest("get-user-payout-settings", "{}")
        answerRequest("get-payout-cashbox", """{"methods":[{"id":5,"name":"Bank card"}]}""")
        answerRequest("get-payouts-in-progress", "[]")
        // The deadline is the first one plus 5 seconds, so this wait has at most 10 seconds from
        // the first load; it stops as soon as one row is left.
        while (methods.methodsList.childCount > 1 && System.currentTimeMillis() < end + 5000) ShadowLooper.idleMainLooper()
        assertEquals(1, methods.methodsList.childCount)
    }
}

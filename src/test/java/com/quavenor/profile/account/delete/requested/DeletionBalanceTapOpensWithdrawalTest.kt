/*
 * Makes the room show the deletion-requested screen by answering the forget-user status request
 * with WAITING. It then taps the screen's balance view and checks that the started activity is
 * WithdrawActivity with ACCOUNT_DELETION as its source extra. The steps at the end destroy the
 * room, call forget on the status request again and complete the deletion-processing popup for the
 * same date, so later tests start without it.
 */
package com.quavenor.profile.account.delete.requested

import android.view.View
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.core.analytics.entry_source.WithdrawOpenedSource
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.util.DateFormats
import com.quavenor.popups_api.DeletionProcessingPopup
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.withdrawal.common.WithdrawActivity
import app.popup.PopupRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** On the deletion-requested screen of the server's waiting deletion, a tap on the money left opens its withdrawal. */
@RunWith(RobolectricTestRunner::class)
class DeletionBalanceTapOpensWithdrawalTest {

    @Test
    fun tapOnMoneyLeftOpensTheWithdrawal() {
        // Both calls run before the room is built, so the status answer below is given to the
        // request made after them.
        ServerRequest.forget("get-forget-user-status")
        dropRequests("get-forget-user-status")
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val room = controller.get()
        answerRequest("get-forget-user-status", """{"status":"WAITING","deletionDate":1777680000}""")
        // runCatching lets the test go on if answering the balances request throws.
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        var screen: DeletionRequestedFragment? = null
        val end = System.currentTimeMillis() + 5000
        // Loops until the fragment with the screen's tag has a view, or five seconds pass. There
        // is no sleep, so each pass only idles the main looper.
        while (screen?.view == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            screen = room.supportFragmentManager.findFragmentByTag(DeletionRequestedFragment.TAG) as DeletionRequestedFragment?
        }

        checkNotNull(screen).requireView().findViewById<View>(R.id.deletionBalance).performClick()
        ShadowLooper.idleMainLooper()

        val next = shadowOf(room).nextStartedActivity
        assertEquals(WithdrawActivity::class.java.name, next.component!!.className)
        assertEquals(WithdrawOpenedSource.ACCOUNT_DELETION.name, next.getStringExtra(WithdrawActivity.EXTRA_SOURCE))
        controller.destroy()
        ServerRequest.forget("get-forget-user-status")
        // The popup's id is built from the same date text, formatted from the deletion date in
        // milliseconds (the server's seconds times 1000), so completePopup refers to the popup
        // made for that date.
        PopupRepositoryImpl.instance.completePopup(DeletionProcessingPopup(DateFormats.dateTimeFormat.format(1777680000000L), true).id, false).subscribe()
    }
}

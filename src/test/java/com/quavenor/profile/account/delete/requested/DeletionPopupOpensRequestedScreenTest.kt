/*
 * Covers two paths to the deletion-requested screen: a DeletionProcessingPopup shown through
 * PopupRepositoryImpl, and a WAITING status answered for get-forget-user-status. The first test
 * checks that the screen keeps the popup's date text and has a view model. The second compares the
 * screen's date line with deletion_requested_date filled with the server's date as DateFormats
 * formats it. Each test then removes the popup it caused, by dismissCurrentDialog or
 * completePopup, because the repository is reached through one instance that later tests use too.
 */
package com.quavenor.profile.account.delete.requested

import android.widget.TextView
import app.popup.PopupRepositoryImpl
import com.quavenor.R
import com.quavenor.core.data.requests.ServerRequest
import com.quavenor.core.util.DateFormats
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import com.quavenor.activity.LanteRelActivity
import com.quavenor.popups_api.DeletionProcessingPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The deletion-processing popup in the trade room opens the deletion-requested screen, whose model its component makes; the server's waiting deletion shows it with its date. */
@RunWith(RobolectricTestRunner::class)
class DeletionPopupOpensRequestedScreenTest {

    @Test
    fun popupOpensTheScreenWithItsStatus() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        // The show is subscribed to and the looper idled once before the screen is looked up by
        // DeletionRequestedFragment.TAG; the cast fails if the screen was not added.
        PopupRepositoryImpl.instance.showPopup(DeletionProcessingPopup("1 May", true)).subscribe()
        ShadowLooper.idleMainLooper()

        val screen = room.supportFragmentManager.findFragmentByTag(DeletionRequestedFragment.TAG) as DeletionRequestedFragment
        assertEquals("1 May", screen.status.date)
        assertNotNull(screen.viewModel)
        PopupRepositoryImpl.instance.dismissCurrentDialog()
    }

    @Test
    fun waitingDeletionFromTheServerShowsTheScreen() {
        ServerRequest.forget("get-forget-user-status")
        dropRequests("get-forget-user-status")
        val controller = Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        val room = controller.get()
        answerRequest("get-forget-user-status", """{"status":"WAITING","deletionDate":1777593600}""")
        runCatching { answerRequest("get-balances", """[{"id":11,"type":1,"amount":100,"currency":"USD"}]""") }
        var screen: DeletionRequestedFragment? = null
        val end = System.currentTimeMillis() + 5000
        while (screen?.view == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            screen = room.supportFragmentManager.findFragmentByTag(DeletionRequestedFragment.TAG) as DeletionRequestedFragment?
        }

        // The server sends seconds while the formatter takes milliseconds, so 1777593600 × 1000
        // gives the same instant and the expected text matches what the screen formats.
        val date = DateFormats.dateTimeFormat.format(1777593600000L)
        assertEquals(room.getString(R.string.deletion_requested_date, date), checkNotNull(screen).requireView().findViewById<TextView>(R.id.deletionDate).text.toString())
        controller.destroy()
        ServerRequest.forget("get-forget-user-status")
        // An id built from the same formatted date matches the popup for this deletion, which is
        // completed so it is not left over for later tests.
        PopupRepositoryImpl.instance.completePopup(DeletionProcessingPopup(date, true).id, false).subscribe()
    }
}

/*
 * Sends a margin-call message for balance 11 through the WebSocket handler to a started trade room
 * and checks that exactly one margin call notice appears among all nested fragments. The notice
 * keeps the message's instrument type string under its "instrumentName" argument.
 */
package com.quavenor.dialogs.margincall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.popup.PopupRepositoryImpl
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The server's margin call on a margin balance opens, over the trade room, the margin call notice. */
@RunWith(RobolectricTestRunner::class)
class MarginCallOpensMarginCallNoticeTest {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun marginCallOpensItsNotice() {
        val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        try {
            // Equity 52.5 against margin 50; only the instrument type string is checked on the
            // notice.
            WebSocketHandler.handleText("""{"name":"margin-call","msg":{"user_balance_id":11,"equity":52.5,"margin":50,"instrument_type":"margin-forex"}}""", false)
            ShadowLooper.idleMainLooper()
            val notice = all(room.supportFragmentManager).filterIsInstance<MarginCallNoticeFragment>().single()
            assertEquals("margin-forex", notice.requireArguments().getString("instrumentName"))
        } finally {
            // Runs even when an assertion fails, so the shared popup repository is not left
            // holding the notice for a later test.
            PopupRepositoryImpl.instance.dismissCurrentDialog()
        }
    }
}

/*
 * Marks the socket authenticated, opens the room, and checks the connection banner is hidden. It
 * then closes the socket and expects the banner visible. A new accepted authentication must hide
 * it again. The socket is closed and the token restored in finally, since both are app-wide.
 */
package com.quavenor.fragment.trade

import android.view.View
import auth.AuthManager
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The room shows its connection banner while the socket is down and hides it once the server authenticates it again. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomShowsLostConnectionTest {

    @Test
    fun droppedSocketShowsTheBannerUntilItIsBack() {
        val token = AuthManager.token
        try {
            // The socket is authenticated before the room is built, so the banner's first state is
            // the connected one.
            WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
            val trade = checkNotNull(Robolectric.buildActivity(LanteRelActivity::class.java).setup().get().tradeFragment())
            ShadowLooper.idleMainLooper()
            assertEquals(View.GONE, trade.badConnectionView.visibility)

            // Closing the socket is the drop that the banner reacts to.
            WebSocketHandler.close()
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, trade.badConnectionView.visibility)

            // The same accepted-authentication message as at the start brings the connected state
            // back.
            WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
            ShadowLooper.idleMainLooper()
            assertEquals(View.GONE, trade.badConnectionView.visibility)
        } finally {
            WebSocketHandler.close()
            AuthManager.token = token
        }
    }
}

/*
 * Marks the socket authenticated, opens the room, and checks the connection banner is hidden. It
 * then removes the shadow connectivity manager's active network and broadcasts a connectivity
 * change. The banner must become visible. The network, socket and token are put back in finally.
 */
package com.quavenor.fragment.trade

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import auth.AuthManager
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The network that the device loses reaches the socket from the app's start, so the room shows its connection banner. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomShowsLostNetworkTest {

    @Test
    fun lostNetworkShowsTheBanner() {
        val token = AuthManager.token
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is saved before any change so finally can put it back on the shadow.
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        try {
            WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
            val trade = checkNotNull(Robolectric.buildActivity(LanteRelActivity::class.java).setup().get().tradeFragment())
            ShadowLooper.idleMainLooper()
            assertEquals(View.GONE, trade.badConnectionView.visibility)

            // No active network plus a CONNECTIVITY_ACTION broadcast sent from the application
            // mimics the device losing its network.
            connectivity.setActiveNetworkInfo(null)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, trade.badConnectionView.visibility)
        } finally {
            // Restores the saved network before closing the socket, even when an assert fails.
            connectivity.setActiveNetworkInfo(network)
            WebSocketHandler.close()
            AuthManager.token = token
        }
    }
}

/*
 * Sends the socket handler an accepted authentication with a token, opens the room, and checks
 * that no re-login dialog exists yet. It then sends a refused authentication and expects the
 * dialog to be created and showing. Clicking its negative button must close it. The socket is
 * closed and the auth token restored in finally, since both are app-wide.
 */
package com.quavenor.fragment.trade

import android.view.View
import auth.AuthManager
import com.quavenor.R
import com.quavenor.activity.LanteRelActivity
import com.quavenor.service.WebSocketHandler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The server refusing to authenticate the socket of a signed-in user (the session ended) shows the room's re-login dialog. */
@RunWith(RobolectricTestRunner::class)
class RefusedSocketAuthenticationAsksToLogInAgainTest {

    @Test
    fun refusedAuthenticationShowsTheReLoginDialog() {
        val token = AuthManager.token
        try {
            // Marks the user as signed in before the room opens, so the later refusal applies to a
            // signed-in session.
            WebSocketHandler.handleText("""{"name":"authenticated","msg":true,"token":"t-1"}""", false)
            val room = Robolectric.buildActivity(LanteRelActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            assertNull(room.reLoginDialog)

            WebSocketHandler.handleText("""{"name":"authenticated","msg":false}""", false)
            ShadowLooper.idleMainLooper()
            val dialog = checkNotNull(room.reLoginDialog)
            assertTrue(dialog.isShowing)

            // The click alone hides the dialog, since no looper idle runs before the check.
            dialog.findViewById<View>(R.id.reLoginNegativeButton).performClick()
            assertFalse(dialog.isShowing)
        } finally {
            WebSocketHandler.close()
            AuthManager.token = token
        }
    }
}

/*
 * Starts the trade room with the "generate-auto-login-token" request dropped beforehand and
 * answers that request with a token. It then polls, for up to five seconds, the
 * AuthorizedPlatformInitializer log tag for the line that reports the token was generated.
 */
package com.quavenor.activity

import com.quavenor.launcher.initialization.AuthorizedPlatformInitializer
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** The signed-in user's trade room, as it starts, asks the server for the auto-login token of the web pages. */
@RunWith(RobolectricTestRunner::class)
class TradeRoomAsksAutoLoginTokenTest {

    @Test
    fun startAsksForTheToken() {
        dropRequests("generate-auto-login-token")
        Robolectric.buildActivity(LanteRelActivity::class.java).setup()
        // The answer is given after setup, because the room sends the request as it starts.
        answerRequest("generate-auto-login-token", """{"token":"c2Vzc2lvbi10b2tlbg"}""")

        val end = System.currentTimeMillis() + 5000
        // Each round idles the looper and sleeps 20 ms. The log message must match exactly.
        while (ShadowLog.getLogsForTag(AuthorizedPlatformInitializer.TAG).none { it.msg == "Auto Login Token is generated" } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(ShadowLog.getLogsForTag(AuthorizedPlatformInitializer.TAG).any { it.msg == "Auto Login Token is generated" })
    }
}

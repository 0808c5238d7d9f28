/*
 * Checks that when the server answers a token registration with an error status, the messaging
 * service logs exactly one error line under its tag. It also checks that the manager's sending
 * flag is back to false afterwards.
 */
package com.quavenor.push

import com.quavenor.push.fcm.FcmService
import com.quavenor.service.answerRequest
import com.quavenor.service.dropRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** A token that the server refuses to register is logged under the messaging service's tag, and the sync is free again. */
@RunWith(RobolectricTestRunner::class)
class RefusedPushTokenIsLoggedTest {

    @Test
    fun refusedTokenIsLogged() {
        // Clears register-push-token requests that earlier tests left queued, so the answer below
        // reaches only this one.
        dropRequests("register-push-token")
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        val manager = service.pushManager as PushManagerImpl
        service.onNewToken("token-refused")

        // The text is spliced in after "msg":, so the reply becomes
        // "msg":{"message":"refused"},"status":4000, putting status 4000 at the top level.
        answerRequest("register-push-token", """{"message":"refused"},"status":4000""")
        val end = System.currentTimeMillis() + 5000
        // Only each entry's first line is compared, since a logged message may carry further
        // lines.
        fun logged() = ShadowLog.getLogsForTag(FcmService.TAG).map { it.msg.lineSequence().first() }
        while ("Error during saving new FCM token: token-refused" !in logged() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The list must hold exactly this one line: the refusal is logged once and nothing else is
        // logged under the tag.
        assertEquals(listOf("Error during saving new FCM token: token-refused"), logged())
        assertFalse(manager.sending.get())
    }
}
